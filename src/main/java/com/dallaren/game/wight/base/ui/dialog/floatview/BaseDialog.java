package com.dallaren.game.wight.base.ui.dialog.floatview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Dialog template: onCreate runs init(), initDataBeforView(), initView() (which sets the content),
 * initData(), initListener(). Built on a non-Activity context (a service), it opens as an overlay.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        asOverlay(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        asOverlay(context);
    }

    private void asOverlay(Context context) {
        if (!(context instanceof Activity) && getWindow() != null) {
            getWindow().setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initDataBeforView();
        initView();
        initData();
        initListener();
    }

    public void init() {
    }

    public void initDataBeforView() {
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
