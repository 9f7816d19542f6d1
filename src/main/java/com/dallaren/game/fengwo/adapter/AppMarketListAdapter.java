package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.appmarket.adapter.BaseAdapterWithNoData;
import com.dallaren.game.fengwo.bean.TodayServerInfo;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.utils.IntentUtil;

/** The games of a market list (topic, category, welfare page); a tap opens the game's detail. */
public class AppMarketListAdapter extends BaseAdapterWithNoData<TodayServerInfo> {
    private final String mFrom;

    public AppMarketListAdapter(Context context, View.OnClickListener retry, String from) {
        super(context, retry);
        mFrom = from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(context).inflate(R.layout.item_app_market_game, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, TodayServerInfo info) {
        GameHolder h = (GameHolder) holder;
        h.bind(info, mFrom);
        h.desc.setText(info.AppBrief);
        h.action.setText(info.FileSize);
    }

    /** A game row: icon, name, a line about it and an action. */
    public static class GameHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name, desc, action;

        public GameHolder(View v) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.item_game_icon);
            name = (TextView) v.findViewById(R.id.item_game_name);
            desc = (TextView) v.findViewById(R.id.item_game_desc);
            action = (TextView) v.findViewById(R.id.item_game_action);
        }

        void bind(final TodayServerInfo info, final String from) {
            GlideManager.glide(BaseApplication.getInstance(), icon, info.AppIcon, R.drawable.game_image_default_9);
            name.setText(info.AppName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.toAppMarketGameDetailActivity(v.getContext(), info.AppName, (int) info.GameID, from);
                }
            });
        }
    }
}
