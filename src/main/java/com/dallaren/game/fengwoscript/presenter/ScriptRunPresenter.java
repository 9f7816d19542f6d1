package com.dallaren.game.fengwoscript.presenter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.fengwoscript.script.model.manager.ScriptManager;
import com.dallaren.game.fengwoscript.ui.ScriptFuncDialog;
import com.dallaren.game.fengwoscript.ui.inf.IScriptRun;

import de.greenrobot.event.EventBus;

/**
 * The floating run button: a drag moves it and it sticks to the right edge where it is let go; a tap
 * stops a running script, or else opens the script window. Its image follows the script's state.
 */
public class ScriptRunPresenter {
    private final IScriptRun view;
    private float downX, downY;
    private int startX, startY, moveX, moveY;
    private boolean moved;
    private float position = 0.5f;

    public ScriptRunPresenter(IScriptRun view) {
        this.view = view;
    }

    private Context ctx() {
        return ((View) view).getContext();
    }

    public void initData() {
        view.updateRunImage(ScriptManager.getInstance().isRunningScript() ? R.drawable.float_script_stop : R.drawable.float_script_run);
        view.showHint();
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(Event.ScriptStatueCallBack e) {
        view.updateRunImage(e.statue == 1 ? R.drawable.float_script_stop : R.drawable.float_script_run);
    }

    public void onEventMainThread(Event.ScriptOnUiUpdateCallBack e) {
        position = e.x;
        view.setFloatViewPosition(position);
    }

    public void initParams(WindowManager.LayoutParams p) {
        moveX = p.x = ScreenUtil.getCurrentScreenWidth1(ctx());
        moveY = p.y = (int) (ScreenUtil.getCurrentScreenHeight1(ctx()) * position);
    }

    public void actionDown1(MotionEvent ev) {
        downX = ev.getRawX();
        downY = ev.getRawY();
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) ((View) view).getLayoutParams();
        startX = moveX = p == null ? 0 : p.x;
        startY = moveY = p == null ? 0 : p.y;
        moved = false;
    }

    public void actionMove1(MotionEvent ev) {
        float dx = ev.getRawX() - downX, dy = ev.getRawY() - downY;
        if (Math.abs(dx) + Math.abs(dy) > ViewConfiguration.get(ctx()).getScaledTouchSlop()) moved = true;
        moveX = startX + (int) dx;
        moveY = startY + (int) dy;
    }

    public void moveWidgetUpdateParams(WindowManager.LayoutParams p) {
        p.x = moveX;
        p.y = moveY;
    }

    public void actionUp1(MotionEvent ev) {
        view.hideHint();
        if (moved) {
            position = Math.max(0, Math.min(1, moveY / (float) ScreenUtil.getCurrentScreenHeight1(ctx())));
            reduction();
        } else if (ScriptManager.getInstance().isRunningScript()) {
            ScriptManager.getInstance().stopScript();
        } else {
            ScriptFuncDialog.showDialog(ctx());
        }
    }

    /** Back to the right edge at the last height fraction. */
    public void reduction() {
        view.setFloatViewPosition(position);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) ((View) view).getLayoutParams();
        if (p != null) {
            moveX = p.x;
            moveY = p.y;
        }
    }
}
