/*
 * Shows AppInfo entries as tiles with an icon drawable and a game name. Every tile shares the
 * single click listener given to the constructor. Each tile's root view carries its AppInfo as a
 * tag, so that listener can call getTag() to learn which entry was tapped.
 */
package com.dallaren.game.fengwo.pxkj.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.core.models.AppInfo;

import java.util.List;

public class AddGameHeaderAdapter extends CYJHRecyclerAdapter {

    private View.OnClickListener itemOnclickListener;

    public AddGameHeaderAdapter(Context c,View.OnClickListener onClickListener) {
        super(c);
        itemOnclickListener = onClickListener;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_ydl_recently_game_layout, parent, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder v, int position, List datas) {
        ViewHolder holder = (ViewHolder) v;
        // Assumes each element is an AppInfo with a non-null gameInfo. Otherwise the name lookup
        // throws.
        AppInfo appInfo = (AppInfo) datas.get(position);
        holder.icon.setImageDrawable(appInfo.icon);
        holder.name.setText(appInfo.gameInfo.GameName);
        // The tag and listener are set again on every bind because holders are recycled. A reused
        // view would otherwise report the entry it showed before.
        holder.itemView.setTag(appInfo);
        holder.itemView.setOnClickListener(itemOnclickListener);

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        ViewHolder holder = new ViewHolder(view);
        // Child views are found here rather than in the ViewHolder constructor. This leaves the
        // holder fields empty until createViewHolder fills them.
        holder.icon = (ImageView) view.findViewById(R.id.cloudHookItemIcon);
        holder.name = (TextView) view.findViewById(R.id.cloudHookItemName);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
