package com.dallaren.game.fengwo.ui.dialog;

import android.content.Context;

import com.dallaren.game.wight.base.ui.dialog.floatview.BaseDialog;

/** The app dialogs' base: the same template as BaseDialog. */
public abstract class CommonDialog extends BaseDialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }
}
