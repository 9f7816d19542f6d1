package com.dallaren.game.fengwoscript.ui.inf;

/** The floating run button, as its presenter drives it. */
public interface IScriptRun {
    /** Moves the button to the right edge at this fraction of the screen height. */
    void setFloatViewPosition(float postion);

    void hideTipView();

    void updateParams();

    void updateRunImage(int resId);

    void showHint();

    void hideHint();
}
