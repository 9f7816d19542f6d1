/*
 * Shows a message after a successful exchange, with a single button that closes it. One static
 * instance is kept: initView finds the text view, initData puts the message into it, and the
 * button calls dismissDialog, which dismisses the instance and clears the static reference.
 */
package com.dallaren.game.fengwo.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;

public class ExchangeSuccessDialog extends CommonDialog implements View.OnClickListener {

    /**
     * The current instance, read by showDialog and cleared by dismissDialog.
     */
    private static  ExchangeSuccessDialog dialog;

    private String msg;
    private TextView content;

    public ExchangeSuccessDialog(Context context,String msg) {
        super(context, R.style.NoTitleDialog);
        this.msg = msg;
    }

    /**
     * An instance still on screen is shown again with the message it was first built with; one closed by the
     * back key is replaced.
     */
    public static void showDialog(Context context,String msg){
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ExchangeSuccessDialog(context,msg);
        }
        dialog.show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.exchange_pay_card_success_dialog_layout);

         content = findViewById(R.id.exchangeSuccessContent);

    }

    @Override
    public void initData() {

        // Uses the content view found in initView, so initView must run before initData.
        content.setText(msg);
    }

    @Override
    public void initListener() {

        findViewById(R.id.exchangeSuccessBtn).setOnClickListener(this);
    }

    /**
     * Expects an instance to exist, since it calls dismiss on the static reference without a
     * check. Clearing the reference afterwards makes the next showDialog build a new dialog.
     */
    public static void dismissDialog(){

        dialog.dismiss();
        dialog = null;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.exchangeSuccessBtn:
                dismissDialog();
                break;
        }
    }
}
