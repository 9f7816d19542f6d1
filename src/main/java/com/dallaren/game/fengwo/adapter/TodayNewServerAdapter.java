package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.appmarket.adapter.BaseAdapterWithNoData;
import com.dallaren.game.fengwo.bean.TodayServerInfo;

import de.greenrobot.event.EventBus;

/**
 * New server openings: game, server and opening time. A tap opens the game; the book button posts the
 * opening on EventBus (TodayNewServerPresenter books it).
 */
public class TodayNewServerAdapter extends BaseAdapterWithNoData<TodayServerInfo> {
    private final String mFrom;

    public TodayNewServerAdapter(Context context, View.OnClickListener retry, String from) {
        super(context, retry);
        mFrom = from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return new AppMarketListAdapter.GameHolder(LayoutInflater.from(context).inflate(R.layout.item_app_market_game, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, final TodayServerInfo info) {
        AppMarketListAdapter.GameHolder h = (AppMarketListAdapter.GameHolder) holder;
        h.bind(info, mFrom);
        h.desc.setText(context.getString(R.string.today_server_desc, info.ServerName, info.OpenTime));
        h.action.setText(info.IsOrder == 1 ? R.string.today_server_ordered : R.string.today_server_order);
        h.action.setOnClickListener(info.IsOrder == 1 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(info);
            }
        });
    }
}
