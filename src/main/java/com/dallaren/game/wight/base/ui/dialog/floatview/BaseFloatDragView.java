package com.dallaren.game.wight.base.ui.dialog.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A view that floats over other apps and can be dragged. The constructor runs initView, initData and
 * initListener, then hands the window params to setParams; touches go to actionDown/Move/Up, and each move
 * is applied through updateViewLayout.
 */
public abstract class BaseFloatDragView extends FrameLayout {
    protected WindowManager.LayoutParams mParams;
    private final WindowManager mWm;

    public BaseFloatDragView(Context context) {
        super(context);
        mWm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        initView();
        initData();
        initListener();
        mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        setParams(mParams);
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    protected void setParams(WindowManager.LayoutParams params) {
    }

    public void show() {
        if (getParent() == null) mWm.addView(this, mParams);
    }

    public void dismiss() {
        if (getParent() != null) mWm.removeView(this);
    }

    protected void updateViewLayout() {
        if (getParent() != null) mWm.updateViewLayout(this, mParams);
    }

    /** The highest y the view can take on a screen this high. */
    protected float getYInScreen(Context context, int screenHeight) {
        return screenHeight - getHeight();
    }

    public void actionDown(MotionEvent ev) {
    }

    public void actionMove(MotionEvent ev) {
    }

    public void actionUp(MotionEvent ev) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                actionDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                actionMove(ev);
                updateViewLayout();
                break;
            case MotionEvent.ACTION_UP:
                actionUp(ev);
                break;
        }
        return true;
    }
}
