package com.dallaren.game.fengwo.ydl.ui.dialog;

import android.content.Context;
import android.view.View;

import com.dallaren.game.fengwo.ui.view.dialog.visualization.TipDialog;

/** Asks before hooking ends; confirm runs the caller's listener. */
public class YDLEndWhereasTipsDialog {
    private static TipDialog dialog;

    public static void showDialog(Context context, View.OnClickListener onConfirm) {
        dismissDialog();
        dialog = new TipDialog(context, "提示", "确定要结束挂机吗？", "取消", "结束挂机", onConfirm);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
