package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.tools.glide.GlideManager;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.ArrayList;
import java.util.List;

/** Games (icon and name); each item carries its game as tag and goes to the given click listener. */
public class YDLCloudRecentlyGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements IAdapterHelp<CloudHookChooseGameInfo> {
    private final Context mContext;
    private final View.OnClickListener mListener;
    private List<CloudHookChooseGameInfo> mData = new ArrayList<>();

    public YDLCloudRecentlyGameAdapter(Context context, View.OnClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged(List<CloudHookChooseGameInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(mContext, R.layout.item_ydl_game, null);
        v.setOnClickListener(mListener);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CloudHookChooseGameInfo info = mData.get(position);
        holder.itemView.setTag(info);
        ((TextView) holder.itemView.findViewById(R.id.item_game_name)).setText(info.TopicName);
        GlideManager.glide(mContext, (ImageView) holder.itemView.findViewById(R.id.item_game_icon), info.ImgPath,
                R.drawable.fw_new_game_default);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
