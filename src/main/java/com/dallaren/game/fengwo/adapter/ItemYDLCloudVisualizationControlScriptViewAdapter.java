package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.List;

import de.greenrobot.event.EventBus;

/** The scripts of the game on the cloud phone's script panel; a tap opens the script's settings. */
public class ItemYDLCloudVisualizationControlScriptViewAdapter extends CYJHRecyclerAdapter implements IAdapterHelp {

    public ItemYDLCloudVisualizationControlScriptViewAdapter(Context context) {
        super(context);
        setOnItemClick(new IOnItemCilick() {
            @Override
            public void onItemClick(View view, int position) {
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationDetailsEvent((SZScriptInfo) mData.get(position)));
            }
        });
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
        ((TextView) holder.itemView).setText(((SZScriptInfo) datas.get(position)).ScriptName);
    }
}
