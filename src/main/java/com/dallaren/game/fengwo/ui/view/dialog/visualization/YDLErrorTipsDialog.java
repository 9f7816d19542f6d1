package com.dallaren.game.fengwo.ui.view.dialog.visualization;

import android.content.Context;

/** The cloud phone's connection failed. */
public class YDLErrorTipsDialog {
    private static TipDialog dialog;

    public static void showDialog(Context context) {
        dismissDialog();
        dialog = new TipDialog(context, "提示", "云手机连接异常，请退出画面后重试", null, "我知道了", null);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
