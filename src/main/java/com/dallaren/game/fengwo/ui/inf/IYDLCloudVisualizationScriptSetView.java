package com.dallaren.game.fengwo.ui.inf;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The script settings panel of a cloud-hook order. */
public interface IYDLCloudVisualizationScriptSetView {
    void onLoadStart();

    void onLoadFailed();

    void onLoadEmpty();

    void onLoadSuccess();

    void refreshScriptView(LinearLayout scriptLayout);

    View getScriptContainerView();

    void showLoadingView();

    void showEmptyView();

    void showWhiteView();

    void showStartScript();

    void showStopScript();

    Context getCurrentContext();

    TextView getHandlerScriptTv();

    void showScriptRunTouchTips();

    void hide();

    void show();

    View.OnTouchListener getOnToucListener();
}
