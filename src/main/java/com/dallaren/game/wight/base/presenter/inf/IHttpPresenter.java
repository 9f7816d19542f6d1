package com.dallaren.game.wight.base.presenter.inf;

/** A list presenter: load() the next page, refreshLoad() from the first. */
public interface IHttpPresenter {
    void load();

    void refreshLoad();
}
