package com.dallaren.game.fengwo.ui.view.dialog.visualization;

import android.content.Context;

/** How the live cloud-phone screen is used. */
public class YDLUseInstructionsDialog {
    private static TipDialog dialog;

    public static void showDialog(Context context) {
        dismissDialog();
        dialog = new TipDialog(context, "使用说明", "点击悬浮图标打开脚本面板，选择脚本并开始离线托管后，可退出画面，云手机会继续挂机。", null, "我知道了", null);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
