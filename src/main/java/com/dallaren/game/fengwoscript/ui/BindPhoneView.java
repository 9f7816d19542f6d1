package com.dallaren.game.fengwoscript.ui;

import android.content.Context;

import com.dallaren.game.fengwoscript.ui.pop.FreeRootBindPhoneView;

/** Bind phone in the script window (the no-root page, which needs no account number). */
public class BindPhoneView extends FreeRootBindPhoneView {
    public BindPhoneView(Context context) {
        super(context, (String) null);
    }
}
