package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.fengwo.bean.LevelingGameInfo;
import com.dallaren.game.fengwo.event.IndexListViewEvent;
import com.dallaren.game.utils.IntentUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

/** The home leveling games: a tap opens the game's auto-play order page (source 1, home) and moves it to the top. */
public class LevelingGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<LevelingGameInfo> mData;

    public LevelingGameAdapter(Context context, List<LevelingGameInfo> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        int p = ScreenUtil.dip2px(mContext, 12);
        tv.setPadding(p, p, p, p);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mData.get(position).AutoPlayGameName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                LevelingGameInfo info = mData.get(pos);
                IntentUtil.toOneKeyHookActivityByTaskPId(mContext, info.SolutionID, 1);
                EventBus.getDefault().post(new IndexListViewEvent.OpenLevelingGameEvent(pos, info));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
