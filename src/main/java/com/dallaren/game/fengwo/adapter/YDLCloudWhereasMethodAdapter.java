package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.dallaren.game.fengwo.bean.YDLHookModeInfo;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.List;

/** The hook modes of a game: name and description. */
public class YDLCloudWhereasMethodAdapter extends CYJHRecyclerAdapter implements IAdapterHelp {

    public YDLCloudWhereasMethodAdapter(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return YDLCloudHookChooseGameChannelAdapter.row(mContext, Gravity.START);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List datas) {
        YDLHookModeInfo info = (YDLHookModeInfo) datas.get(position);
        ((TextView) holder.itemView).setText(info.Name + "\n" + info.Intro);
    }
}
