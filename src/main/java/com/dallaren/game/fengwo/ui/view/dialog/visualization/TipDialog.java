package com.dallaren.game.fengwo.ui.view.dialog.visualization;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;

/** A title, a message and cancel / confirm (each button only when it has a text); the cloud-hook tip dialogs are made of it. */
public class TipDialog extends CommonDialog {
    private final String title, msg, cancel, confirm;
    private final View.OnClickListener onConfirm;

    public TipDialog(Context context, String title, String msg, String cancel, String confirm, View.OnClickListener onConfirm) {
        super(context, R.style.NoTitleDialog);
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.confirm = confirm;
        this.onConfirm = onConfirm;
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_ydl_confirm);
        ((TextView) findViewById(R.id.dyc_title)).setText(title);
        ((TextView) findViewById(R.id.dyc_msg)).setText(msg);
        button(R.id.dyc_cancel, cancel);
        button(R.id.dyc_confirm, confirm);
    }

    private void button(int id, String text) {
        TextView tv = findViewById(id);
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initListener() {
        findViewById(R.id.dyc_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dyc_confirm).setOnClickListener(onConfirm != null ? onConfirm : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
