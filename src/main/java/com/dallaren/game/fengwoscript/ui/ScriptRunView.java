/*
 * Shows a draggable floating run button with an optional hint label. All touch handling and
 * position math on mParams is passed to ScriptRunPresenter, which updates the button image and
 * hint through the IScriptRun callbacks. The presenter is created in initData, registered on
 * attach and unregistered on detach, so it must exist before any touch or layout call.
 */
package com.dallaren.game.fengwoscript.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwoscript.presenter.ScriptRunPresenter;
import com.dallaren.game.fengwoscript.ui.inf.IScriptRun;
import com.dallaren.game.wight.base.ui.dialog.floatview.BaseFloatDragView;

/**
 * 脚本运行按钮
 */
public class ScriptRunView extends BaseFloatDragView implements IScriptRun {
    private ImageView mRunIv;
    private ScriptRunPresenter presenter;
    private TextView mTvHint;

    public ScriptRunView(Context context) {
        super(context);
    }

    @Override
    public void actionDown(MotionEvent ev) {
        // Down, move and up events go to the presenter, which works out the drag on mParams.
        presenter.actionDown1(ev);
    }

    @Override
    public void actionMove(MotionEvent ev) {
        presenter.actionMove1(ev);
    }

    @Override
    public void actionUp(MotionEvent ev) {
        presenter.actionUp1(ev);
    }

    protected void updateViewLayout() {
        // The presenter adjusts mParams before the window update. updateParams and
        // setFloatViewPosition call the base version directly and skip that step.
        presenter.moveWidgetUpdateParams(mParams);
        super.updateViewLayout();
    }

    protected void setParams(WindowManager.LayoutParams params) {
        presenter.initParams(mParams);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.float_run, this);
        mRunIv = (ImageView) findViewById(R.id.btn_run);
        mTvHint = (TextView) findViewById(R.id.tv_run_hint);
    }

    @Override
    public void initData() {
        presenter = new ScriptRunPresenter(this);
        presenter.initData();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.register();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.unregister();
    }

    @Override
    public void setFloatViewPosition(float postion) {
        try {
            // The fraction scales the usable screen height: if that height works out to 1000 px
            // and postion is 0.3, mParams.y becomes 300.
            float y = getYInScreen(getContext(), ScreenUtil.getCurrentScreenHeight1(getContext()));
            mParams.y = (int) (y * postion);
            // x is set to the full current screen width, which puts the button against the right
            // edge.
            mParams.x = ScreenUtil.getCurrentScreenWidth1(getContext());
            super.updateViewLayout();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideTipView() {

    }

    @Override
    public void updateParams() {
        super.updateViewLayout();
    }

    @Override
    public void updateRunImage(int resId) {
        mRunIv.setBackgroundResource(resId);
    }

    @Override
    public void showHint() {
        mTvHint.setVisibility(VISIBLE);
    }

    @Override
    public void hideHint() {
        mTvHint.setVisibility(GONE);
    }

    /**
     * 配置变化后把按钮移回屏幕右侧、垂直居中的位置
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int dip2px = ScreenUtil.dip2px(BaseApplication.getInstance(), 50);
        // If 50 dp is 150 px on a 1080×1920 screen, x becomes 930 and y becomes 960 - 75 = 885.
        mParams.x = ScreenUtil.getCurrentScreenWidth1(BaseApplication.getInstance()) - dip2px;
        mParams.y = ScreenUtil.getCurrentScreenHeight1(BaseApplication.getInstance()) / 2 - dip2px / 2;
        updateViewLayout();
        presenter.reduction();
    }
}
