/*
 * Lists StrategyInfo entries, each shown as one large image loaded from its ImgUrl. onCreateView
 * inflates the item layout and createViewHolder caches the image view. onMyBindViewHolder only
 * sets that image; no text or click handling is attached.
 */
package com.dallaren.game.fengwo.pxkj.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.base.BaseAdapter;
import com.dallaren.game.fengwo.pxkj.bean.StrategyInfo;
import com.dallaren.game.tools.glide.GlideManager;

import java.util.List;

public class MainStrategyAdapter extends BaseAdapter {

    public MainStrategyAdapter(Context c) {
        super(c);
    }


    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.pxkj_item_main_strategy_layout, parent, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder v, int position, List datas) {
        ViewHolder viewHolder = (ViewHolder) v;
        // The cast assumes every element in datas is a StrategyInfo. Any other type throws
        // ClassCastException.
        StrategyInfo strategyInfo = (StrategyInfo) datas.get(position);
        // Uses the adapter's mContext instead of the item view's context. pxkj_game_image_default
        // is passed as the fallback drawable.
        GlideManager.glide(mContext, viewHolder.bigIcon, strategyInfo.ImgUrl, R.drawable.pxkj_game_image_default);

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Holds the single ImageView found once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView bigIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            bigIcon = (ImageView) itemView.findViewById(R.id.id_big_icon);
        }
    }
}
