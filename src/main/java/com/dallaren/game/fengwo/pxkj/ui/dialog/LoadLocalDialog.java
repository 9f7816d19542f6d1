/*
 * Non-cancelable loading dialog showing pxkj_activity_loading, kept as one static instance.
 * showDialog dismisses any existing dialog, then builds and shows a new one for the given context.
 * dismissDialog dismisses it and clears the reference. The context must be an Activity, because
 * dismiss checks whether that activity is finishing.
 */
package com.dallaren.game.fengwo.pxkj.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.core.models.AppData;
import com.dallaren.game.fengwo.pxkj.core.models.PackageAppData;
import com.dallaren.game.wight.base.ui.dialog.floatview.BaseDialog;

public class LoadLocalDialog extends BaseDialog {
    private static LoadLocalDialog dialog;
    private Activity mParentActivity;
    private PackageAppData appModel;

    private int userId;
    private String pkg;
    private AppData appData;

    public LoadLocalDialog(Context context) {
        super(context, R.style.NoTitleDialog);

        this.userId = userId;
        this.pkg = pkg;
        this.appData = appData;
        // The cast throws ClassCastException if the context is not an Activity.
        mParentActivity = (Activity) context;
    }

    public static void showDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadLocalDialog(context);
        } else {
            // The previous dialog is closed and dropped first, so only one loading dialog stays on
            // screen.
            dismissDialog();
            dialog = new LoadLocalDialog(context);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void dismiss() {
        // The window is dismissed only while the parent activity exists and is not finishing.
        if (mParentActivity != null && !mParentActivity.isFinishing())
            super.dismiss();
    }

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back button cannot close it; only dismissDialog or dismiss does.
        setCancelable(false);//是否可以取消，按物理按钮。
    }

    @Override
    public void initView() {
        setContentView(R.layout.pxkj_activity_loading);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

}
