package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.bean.StrategyInfo;
import com.dallaren.game.tools.glide.GlideManager;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.List;

/** Cloud-hook events and strategies: picture and title. */
public class YDLCloudHookSplendidAdRcyAdapter extends CYJHRecyclerAdapter implements IAdapterHelp {

    public YDLCloudHookSplendidAdRcyAdapter(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return View.inflate(mContext, R.layout.item_ydl_game, null);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List datas) {
        StrategyInfo info = (StrategyInfo) datas.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_game_name)).setText(info.Title);
        GlideManager.glide(mContext, (ImageView) holder.itemView.findViewById(R.id.item_game_icon), info.ImgUrl,
                R.drawable.fw_new_game_default);
    }
}
