package com.dallaren.game.fengwo.ui.inf;

/** The account insurance screen: the apply area enabled, or disabled with the server's reason. */
public interface IAccountSafeView {
    void showEnableView();

    void showDisableView();

    void setMessage(String msg);
}
