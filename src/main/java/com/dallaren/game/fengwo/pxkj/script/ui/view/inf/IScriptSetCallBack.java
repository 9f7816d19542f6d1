package com.dallaren.game.fengwo.pxkj.script.ui.view.inf;

import android.view.KeyEvent;

/** Told when the settings dialog is cancelled and of its key presses. */
public interface IScriptSetCallBack {
    void cancel();

    void onKeyDown(int keyCode, KeyEvent event);
}
