/*
 * Fills grid cells with a game's name and icon from a list of GameInfo items. onCreateView
 * supplies the cell layout and createViewHolder wraps it. onMyBindViewHolder then reads the item
 * at the given position and fills that holder.
 */
package com.dallaren.game.fengwo.pxkj.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.base.BaseAdapter;
import com.dallaren.game.fengwo.pxkj.bean.GameInfo;
import com.dallaren.game.tools.glide.GlideManager;

import java.util.List;

public class AddGameAdapter extends BaseAdapter {
    public AddGameAdapter(Context c) {
        super(c);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {

        return LayoutInflater.from(mContext).inflate(R.layout.pxkj_item_add_game_layout, parent, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder v, int position, List datas) {
        // Both casts assume the holder came from createViewHolder and every list element is a
        // GameInfo. Anything else throws ClassCastException.
        AddGameAdapter.ViewHolder viewHolder = (AddGameAdapter.ViewHolder) v;
        GameInfo gameInfo = (GameInfo) datas.get(position);
        viewHolder.gameName.setText(gameInfo.GameName);
        // Loads GameIco through the item's own context, passing fw_new_game_default as the
        // fallback drawable.
        GlideManager.glide(v.itemView.getContext(), viewHolder.gameIcon, gameInfo.GameIco, R.drawable.fw_new_game_default);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        AddGameAdapter.ViewHolder viewHolder = new AddGameAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Looks up the icon and name views once per holder, so binding does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView gameIcon;
        public TextView gameName;

        public ViewHolder(View itemView) {
            super(itemView);
            gameIcon = (ImageView) itemView.findViewById(R.id.id_game_icon);
            gameName = (TextView) itemView.findViewById(R.id.id_game_name);
        }
    }
}
