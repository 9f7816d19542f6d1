package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.cyjh.util.ScreenUtil;
import com.dallaren.game.fengwo.bean.YDLChannelsInfo;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.List;

/** The channel tiles of a game. */
public class YDLCloudHookChooseGameChannelAdapter extends CYJHRecyclerAdapter implements IAdapterHelp {

    public YDLCloudHookChooseGameChannelAdapter(Context context) {
        super(context);
    }

    /** A centred padded text row (also the rows of the other cloud-hook lists). */
    static TextView row(Context context, int gravity) {
        TextView tv = new TextView(context);
        int p = ScreenUtil.dip2px(context, 12);
        tv.setPadding(p, p, p, p);
        tv.setGravity(gravity);
        return tv;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return row(mContext, Gravity.CENTER);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List datas) {
        ((TextView) holder.itemView).setText(((YDLChannelsInfo) datas.get(position)).ChannelName);
    }
}
