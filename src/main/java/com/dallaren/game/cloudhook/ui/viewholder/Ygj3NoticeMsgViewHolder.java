/*
 * Binds one notice row. swapData stores the notice, shows or hides the row through refresh, fills
 * in the title and time, and makes a tap open the detail screen for that notice. The inflating
 * constructor delegates to the View constructor, which looks up the child views once per holder.
 */
package com.dallaren.game.cloudhook.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.YGJ3NoticeInfo;
import com.dallaren.game.utils.IntentUtil;

/**
 * 通知列表Item
 */
public class Ygj3NoticeMsgViewHolder extends RecyclerView.ViewHolder {

    private YGJ3NoticeInfo data;

    private ImageView itemRedPoint;

    private TextView itemTitle, itemTime;

    public Ygj3NoticeMsgViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.ygj3_notice_msg_item, parent, false));
    }

    public Ygj3NoticeMsgViewHolder(View itemView) {
        super(itemView);
        itemRedPoint = (ImageView) itemView.findViewById(R.id.itemRedPoint);
        itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
        itemTime = (TextView) itemView.findViewById(R.id.itemTime);
    }

    public YGJ3NoticeInfo getData() {
        return data;
    }

    /**
     * With no notice bound, the row is set to GONE so it takes up no space; otherwise it is made
     * visible.
     */
    public void refresh() {
        if (data != null) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    public void swapData(final YGJ3NoticeInfo data) {
        this.data = data;
        this.refresh();
        itemTitle.setText(data.BulletinTitle);
        itemTime.setText(data.CreateTime);
        // The listener captures the notice passed in, and each rebind replaces it, so a recycled
        // row always opens the notice it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.toYGJ3NoticeMsgDetailActivity(view.getContext(), data);
            }
        });
    }

}
