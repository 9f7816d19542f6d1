package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallaren.game.fengwo.appmarket.viewholder.YDLhookManagerViewHolder;
import com.dallaren.game.fengwo.bean.CloudHookManageGameInfo;
import com.dallaren.game.inf.IGunDamCallBack;

import java.util.ArrayList;
import java.util.List;

/** The user's orders on the "my orders" screen; a long press shows every row's delete button. */
public class YDLHookManagerAdapters extends RecyclerView.Adapter<YDLhookManagerViewHolder> implements IGunDamCallBack {
    private final Context mContext;
    private final List<CloudHookManageGameInfo> mData = new ArrayList<>();

    /** addListener: the screen's "add game" action, which its own button runs. */
    public YDLHookManagerAdapters(Context context, View.OnClickListener addListener) {
        mContext = context;
    }

    public void addData(List<CloudHookManageGameInfo> infos) {
        mData.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public void skipCollectItem(int position) {
        notifyDataSetChanged();
    }

    @Override
    public YDLhookManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YDLhookManagerViewHolder(LayoutInflater.from(mContext), parent);
    }

    @Override
    public void onBindViewHolder(YDLhookManagerViewHolder holder, int position) {
        holder.swapData(mData.get(position), mData.size(), position, this);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
