package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.model.TopicsInfo;
import com.dallaren.game.tools.ad.AdOnClick;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.ArrayList;
import java.util.List;

/** Rows of the activities / topics feed (home feed, hot activities): a tap opens the entry. */
public class HotActivityNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapterHelp<TopicsInfo> {
    private final Context mContext;
    private final List<TopicsInfo> mData = new ArrayList<>();

    public HotActivityNewAdapter(Context context) {
        mContext = context;
    }

    public void addData(List<TopicsInfo> list) {
        if (list != null) mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged(List<TopicsInfo> list) {
        mData.clear();
        addData(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        int p = ScreenUtil.dip2px(mContext, 14);
        tv.setPadding(p, p, p, p);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TopicsInfo info = mData.get(position);
        ((TextView) holder.itemView).setText(info.getSTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new AdOnClick().adFloatAd(mContext, info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
