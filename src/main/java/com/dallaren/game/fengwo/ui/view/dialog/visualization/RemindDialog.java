package com.dallaren.game.fengwo.ui.view.dialog.visualization;

import android.content.Context;
import android.view.View;

/** The script settings could not be loaded: retry or cancel. */
public class RemindDialog {
    private static TipDialog dialog;

    public static void showDialog(Context context, View.OnClickListener retry) {
        dismissDialog();
        dialog = new TipDialog(context, "提示", "脚本设置加载失败，请检查网络后重试", "取消", "重试", retry);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
