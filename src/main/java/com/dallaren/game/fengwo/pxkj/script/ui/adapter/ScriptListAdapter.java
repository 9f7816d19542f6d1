package com.dallaren.game.fengwo.pxkj.script.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.bean.GameScriptInfo;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.fengwo.pxkj.script.ui.presenter.ScriptFuncPresenter;
import com.dallaren.game.fengwo.pxkj.tools.common.IntentUtil;

import java.util.List;

/**
 * Holds the presenter's list by reference. Whoever changes that list must call
 * notifyDataSetChanged afterwards.
 */
public class ScriptListAdapter extends RecyclerView.Adapter<ScriptListAdapter.ScriptListHolder>{
    private List<GameScriptInfo> szScriptInfos;
    private Context mContext;


    public ScriptListAdapter(List<GameScriptInfo> szScriptInfos,Context mContext) {
        this.szScriptInfos = szScriptInfos;
        this.mContext=mContext;
    }

    @Override
    public ScriptListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ScriptListHolder holder=new ScriptListHolder(LayoutInflater.from(mContext).inflate(R.layout.pxkj_item_script_list_layout,viewGroup,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ScriptListHolder viewHolder, final int i) {
        viewHolder.scriptNameTv.setText(szScriptInfos.get(i).ScriptName);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the list again at click time using the bound position i. The list must not
                // shrink unless the rows are rebound.
                GameScriptInfo szScriptInfo=szScriptInfos.get(i);
                // Stored before the broadcast, because the info presenter reads the chosen script
                // from CurrOpenAppManager in start().
                CurrOpenAppManager.getInstance().setScriptInfo(szScriptInfo);
                IntentUtil.toLocalBradcastForScriptList(ScriptFuncPresenter.MESSAGE_SCRIPT_INFO);

            }
        });
    }

    @Override
    public int getItemCount() {
        return szScriptInfos.size();
    }

    class ScriptListHolder extends RecyclerView.ViewHolder{
        TextView scriptNameTv;
        public ScriptListHolder(View itemView) {
            super(itemView);
            scriptNameTv=(TextView)itemView.findViewById(R.id.id_script_name);
        }
    }
}
