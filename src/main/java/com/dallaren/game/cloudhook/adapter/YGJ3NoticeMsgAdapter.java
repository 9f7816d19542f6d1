package com.dallaren.game.cloudhook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dallaren.game.cloudhook.ui.viewholder.Ygj3NoticeMsgViewHolder;
import com.dallaren.game.fengwo.bean.YGJ3NoticeInfo;

import java.util.ArrayList;
import java.util.List;

/** The bulletins, page after page. */
public class YGJ3NoticeMsgAdapter extends RecyclerView.Adapter<Ygj3NoticeMsgViewHolder> {
    private final Context mContext;
    private final List<YGJ3NoticeInfo> mData = new ArrayList<>();

    public YGJ3NoticeMsgAdapter(Context context) {
        mContext = context;
    }

    public void addData(List<YGJ3NoticeInfo> infos) {
        mData.addAll(infos);
    }

    @Override
    public Ygj3NoticeMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Ygj3NoticeMsgViewHolder(LayoutInflater.from(mContext), parent);
    }

    @Override
    public void onBindViewHolder(Ygj3NoticeMsgViewHolder holder, int position) {
        holder.swapData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
