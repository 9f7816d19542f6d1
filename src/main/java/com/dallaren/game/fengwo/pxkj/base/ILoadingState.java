package com.dallaren.game.fengwo.pxkj.base;

/** The load states a page shows. */
public interface ILoadingState {
    void showLoading();

    void showSuccess();

    void showErr();

    void showEmpty();

    void showComplete();
}
