package com.dallaren.game.fengwo.pxkj.base;

/** The load states a page shows. */
public interface ILoadingState {
    void showLoading();

    /** Pages that leave the loading state only through the other states keep this empty. */
    default void hideLoading() {
    }

    void showSuccess();

    void showErr();

    void showEmpty();

    void showComplete();
}
