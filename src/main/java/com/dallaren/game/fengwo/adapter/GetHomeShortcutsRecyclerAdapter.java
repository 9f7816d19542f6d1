package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.fengwo.bean.GetHomeShortcutsInfo;
import com.dallaren.game.tools.ad.AdOnClick;

import java.util.ArrayList;
import java.util.List;

/** The home shortcuts row: a tap runs the shortcut's command. */
public class GetHomeShortcutsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<GetHomeShortcutsInfo> mData = new ArrayList<>();

    public GetHomeShortcutsRecyclerAdapter(Context context) {
        mContext = context;
    }

    /** Shows the shortcuts of one answer. */
    public void notifyDataSetChangedAddList(List<GetHomeShortcutsInfo> list) {
        mData.clear();
        if (list != null) mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        int p = ScreenUtil.dip2px(mContext, 10);
        tv.setPadding(p, p, p, p);
        tv.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GetHomeShortcutsInfo info = mData.get(position);
        ((TextView) holder.itemView).setText(info.Title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.From = "首页快捷入口";
                new AdOnClick().adonClick(mContext, info, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
