package com.dallaren.game.fengwoscript.ui.inf;

/** A page that sends feedback and shows while it is being sent. */
public interface IScriptFeedBackView {
    void showLoading();

    void hideLoading();
}
