package com.dallaren.game.fengwo.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dallaren.game.fengwo.adapter.TextRowsAdapter;
import com.dallaren.game.fengwo.bean.SweepCodeScriptInfo;
import com.dallaren.game.fengwo.model.SwepCodeRecordModel;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.view.ActionBarFactory;

/** My scripts: the scripts got by scan or extraction code, newest first. */
public class MyScriptActivity extends BaseLocalActionbarActivity {
    private RecyclerView mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = new RecyclerView(this);
        setContentView(mList);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, "我的脚本", null);
    }

    @Override
    public void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        TextRowsAdapter<SweepCodeScriptInfo> adapter = new TextRowsAdapter<SweepCodeScriptInfo>(this) {
            @Override
            protected CharSequence text(SweepCodeScriptInfo s) {
                return s.ScriptName;
            }
        };
        adapter.notifyDataSetChanged(new SwepCodeRecordModel().getRecord());
        mList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
    }
}
