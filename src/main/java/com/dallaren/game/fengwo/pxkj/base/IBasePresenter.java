package com.dallaren.game.fengwo.pxkj.base;

/** A presenter of the virtual-space pages: started when its page shows, destroyed when it goes. */
public interface IBasePresenter {
    void start();

    void destory();
}
