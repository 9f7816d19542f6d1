package com.dallaren.game.fengwo.ui.inf;

/** The web page screen as its presenter drives it. */
public interface IHtml5PageView {
    void loadUrlByType();

    /** Loads the page a finished payment leads to. */
    void setWebViewUrl(String successUrl);

    void onLoadFailed();

    void onLoadSuccess();

    void onLoadComplete();

    void onLoadEmpty();

    void onLoadStart();
}
