package com.dallaren.game.fengwoscript.ui.adapter;

import android.content.Context;

import com.dallaren.game.fengwo.pxkj.bean.GameScriptInfo;
import com.dallaren.game.fengwo.pxkj.script.ui.adapter.ScriptListAdapter;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.ArrayList;
import java.util.List;

/** The script rows of ScriptListAdapter, filled by the list presenter. */
public class ScriptRecyclerAdapter extends ScriptListAdapter implements IAdapterHelp<GameScriptInfo> {
    private final List<GameScriptInfo> mList;

    public ScriptRecyclerAdapter(Context context) {
        this(new ArrayList<GameScriptInfo>(), context);
    }

    private ScriptRecyclerAdapter(List<GameScriptInfo> list, Context context) {
        super(list, context);
        mList = list;
    }

    @Override
    public void notifyDataSetChanged(List<GameScriptInfo> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }
}
