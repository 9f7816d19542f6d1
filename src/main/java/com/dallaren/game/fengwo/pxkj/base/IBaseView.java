package com.dallaren.game.fengwo.pxkj.base;

/** A page that is handed its presenter. */
public interface IBaseView<T> {
    void setPresenter(T presenter);
}
