package com.dallaren.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.presenter.AccountSafePresenter;
import com.dallaren.game.fengwo.ui.inf.IAccountSafeView;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.view.ActionBarFactory;

/** Account insurance (账号加保): whether the account may apply, apply (VIP), the applications' progress. */
public class AccountSafe extends BaseLocalActionbarActivity implements IAccountSafeView, View.OnClickListener {
    private AccountSafePresenter mPresenter;
    private View mApply;
    private TextView mMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, "账号加保", null);
    }

    @Override
    public void initView() {
        mApply = findViewById(R.id.account_safe_apply);
        mMsg = (TextView) findViewById(R.id.account_safe_msg);
    }

    @Override
    public void initData() {
        mPresenter = new AccountSafePresenter(this, this);
        mPresenter.initHttpRequest();
    }

    @Override
    public void initListener() {
        mApply.setOnClickListener(this);
        findViewById(R.id.account_safe_schedule).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mApply) mPresenter.applayDeal();
        else mPresenter.toVipInsureScheduleActivity();
    }

    @Override
    public void showEnableView() {
        mApply.setEnabled(true);
        mMsg.setVisibility(View.GONE);
    }

    @Override
    public void showDisableView() {
        mApply.setEnabled(false);
        mMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMessage(String msg) {
        mMsg.setText(msg);
    }
}
