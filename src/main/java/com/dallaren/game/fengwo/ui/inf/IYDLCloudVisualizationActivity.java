package com.dallaren.game.fengwo.ui.inf;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

/** The live cloud-phone screen (and its background-video twin) as its presenter drives it. */
public interface IYDLCloudVisualizationActivity {
    String getXBYSessionId();

    void closeActivity(long orderId, int status, int finishType);

    void hideLoadingIv();

    void showUseInstructionsDialog();

    void hideUseInstructionsDialog();

    Context getCurrentContext();

    Intent getCurrentIntent();

    void showErrorTipsDialog();

    RelativeLayout getRootLayout();

    void setScreenState();

    boolean isShowVedio();
}
