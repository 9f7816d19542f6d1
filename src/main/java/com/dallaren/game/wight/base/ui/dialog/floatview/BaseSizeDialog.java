package com.dallaren.game.wight.base.ui.dialog.floatview;

import android.content.Context;
import android.os.Bundle;

/** BaseDialog whose window size is set by setDialogSize() once the content is in place. */
public abstract class BaseSizeDialog extends BaseDialog {

    public BaseSizeDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogSize();
    }

    public abstract void setDialogSize();
}
