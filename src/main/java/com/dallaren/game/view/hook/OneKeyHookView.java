package com.dallaren.game.view.hook;

/** The one-key hook order page as its presenter drives it. */
public interface OneKeyHookView {
    void showErrorView();

    void showLoadingView();

    void showResultView();

    void setWebViewUrl(String url);

    /** The order was submitted. */
    void showInfo();
}
