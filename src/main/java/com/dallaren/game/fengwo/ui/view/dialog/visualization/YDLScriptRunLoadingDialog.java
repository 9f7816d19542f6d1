package com.dallaren.game.fengwo.ui.view.dialog.visualization;

import android.content.Context;

/** Shown while the script on the cloud phone starts. */
public class YDLScriptRunLoadingDialog {
    private static TipDialog dialog;

    public static void showDialog(Context context) {
        dismissDialog();
        dialog = new TipDialog(context, "", "脚本启动中，请稍候…", null, null, null);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
