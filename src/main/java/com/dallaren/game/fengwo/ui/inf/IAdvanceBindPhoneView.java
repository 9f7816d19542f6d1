package com.dallaren.game.fengwo.ui.inf;

/** A bind-phone page: starts the SMS code countdown once the code is sent. */
public interface IAdvanceBindPhoneView {
    void startCoundDown();
}
