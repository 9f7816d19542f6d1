package com.dallaren.game.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.dallaren.game.R;

/** Outcome of a new-game reservation: reserved, or a phone number must be bound first. */
public class OrderTipDialog extends AlertDialog {

    public OrderTipDialog(Context context, long gameId, boolean success) {
        super(context);
        setMessage(context.getString(success ? R.string.order_tip_success : R.string.order_tip_bind_phone));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
    }
}
