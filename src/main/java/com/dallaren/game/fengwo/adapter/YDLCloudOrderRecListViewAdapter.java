package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.dallaren.game.fengwo.bean.CloudHookManageGameInfo;
import com.dallaren.game.fengwo.ui.view.dialog.CloudHookManageDelDialog;

import java.util.List;

/** The orders of one hook type (1 XTH, 2 XBY) in the order switcher; each row can be deleted. */
public class YDLCloudOrderRecListViewAdapter extends CYJHRecyclerAdapter {
    private final int mMethodType;

    public YDLCloudOrderRecListViewAdapter(Context context, List<CloudHookManageGameInfo> infos, int methodType) {
        super(context);
        mData = infos;
        mMethodType = methodType;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.addView(YDLCloudHookChooseGameChannelAdapter.row(mContext, Gravity.START),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView del = YDLCloudHookChooseGameChannelAdapter.row(mContext, Gravity.CENTER);
        del.setText("删除");
        row.addView(del);
        return row;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onMyBindViewHolder(final RecyclerView.ViewHolder holder, int position, final List datas) {
        final CloudHookManageGameInfo info = (CloudHookManageGameInfo) datas.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(info.GameName + "  " + info.OrderID);
        row.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloudHookManageDelDialog.showDialog(v.getContext(), holder.getAdapterPosition(), info.OrderID,
                        info.GameID + "", info.GameName, datas.size(), mMethodType);
            }
        });
    }
}
