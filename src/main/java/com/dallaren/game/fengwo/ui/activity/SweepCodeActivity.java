package com.dallaren.game.fengwo.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dallaren.game.fengwo.presenter.SweepCodePresenter;
import com.dallaren.game.fengwo.ui.view.dialog.SweepCodeDialog;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.view.ActionBarFactory;

/** The scan page: a script's extraction code typed in SweepCodeDialog (no camera decoder in this build). */
public class SweepCodeActivity extends BaseLocalActionbarActivity {
    private SweepCodePresenter mPresenter;
    private TextView mInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInput = new TextView(this);
        setContentView(mInput);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, "扫一扫", null);
    }

    @Override
    public void initView() {
        mInput.setGravity(Gravity.CENTER);
        mInput.setText("输入提取码");
    }

    @Override
    public void initData() {
        mPresenter = new SweepCodePresenter(this);
        SweepCodeDialog.showDialog(this, mPresenter);
    }

    @Override
    public void initListener() {
        mInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SweepCodeDialog.showDialog(SweepCodeActivity.this, mPresenter);
            }
        });
    }

    @Override
    protected void onDestroy() {
        SweepCodeDialog.dismissDialog();
        super.onDestroy();
    }
}
