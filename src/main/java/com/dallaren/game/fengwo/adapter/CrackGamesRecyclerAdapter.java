package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dallaren.game.fengwo.viewholder.CrackGamesHolder;
import com.dallaren.game.model.TopicInfo;

import java.util.List;

/** The "your games" rows; it shows the list it was given (the presenter's list, edited in place). */
public class CrackGamesRecyclerAdapter extends RecyclerView.Adapter<CrackGamesHolder> {
    private final LayoutInflater mInflater;
    private final List<TopicInfo> mData;

    public CrackGamesRecyclerAdapter(Context context, List<TopicInfo> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    /** Adds the games not shown yet, then redraws. */
    public void addData(List<TopicInfo> data) {
        if (data != mData) {
            for (TopicInfo t : data) {
                if (!mData.contains(t)) mData.add(t);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public CrackGamesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CrackGamesHolder(mInflater, parent);
    }

    @Override
    public void onBindViewHolder(CrackGamesHolder holder, int position) {
        holder.swapData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
