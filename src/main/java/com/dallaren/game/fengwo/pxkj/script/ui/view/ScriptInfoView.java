package com.dallaren.game.fengwo.pxkj.script.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.bean.GameScriptInfo;
import com.dallaren.game.fengwo.pxkj.script.ui.presenter.ScriptInfoViewPresenter;
import com.dallaren.game.fengwo.pxkj.script.ui.view.contract.ScriptInfoViewConstract;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.wight.base.ui.BaseView;

import de.greenrobot.event.EventBus;

/** Page of the chosen script: its state while it is checked, downloaded and decoded; run or retry. */
public class ScriptInfoView extends BaseView implements ScriptInfoViewConstract.IScriptInfoViewView, View.OnClickListener {
    private ScriptInfoViewConstract.IScriptInfoViewPresenter mPresenter;
    private TextView mStateTv;
    private TextView mRunBtn;

    public ScriptInfoView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.float_script_info, this);
        mStateTv = (TextView) findViewById(R.id.info_state_tv);
        mRunBtn = (TextView) findViewById(R.id.info_run_btn);
        GameScriptInfo info = CurrOpenAppManager.getInstance().getScriptInfo();
        ((TextView) findViewById(R.id.info_name_tv)).setText(info == null ? "" : info.ScriptName);
    }

    @Override
    public void initData() {
        new ScriptInfoViewPresenter(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.pop_back).setOnClickListener(this);
        mRunBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pop_back) {
            EventBus.getDefault().post(new Event.ScriptFuncCallBack(1));
        } else if (mPresenter.isScriptNull()) {
            mPresenter.load();
        } else {
            mPresenter.startScript();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPresenter.destory();
    }

    @Override
    public void setPresenter(ScriptInfoViewConstract.IScriptInfoViewPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getCurrentContext() {
        return getContext();
    }

    @Override
    public void showLoading() {
        mStateTv.setText(R.string.script_info_loading);
        mRunBtn.setVisibility(GONE);
    }

    @Override
    public void showSuccess() {
        mStateTv.setText(R.string.script_info_ready);
        mRunBtn.setText(R.string.script_run);
        mRunBtn.setVisibility(VISIBLE);
    }

    @Override
    public void showErr() {
        mStateTv.setText(R.string.script_info_failed);
        mRunBtn.setText(R.string.script_retry);
        mRunBtn.setVisibility(VISIBLE);
    }

    @Override
    public void showEmpty() {
        showErr();
    }

    @Override
    public void showComplete() {
    }
}
