/*
 * Asks the user to confirm an action through a non-cancelable dialog with confirm and cancel
 * buttons. Confirm passes the choice to FlowWarningCallback; cancel just closes the dialog. One
 * static instance is held until dismissDialog, and dismiss drops the callback reference.
 */
package com.dallaren.game.fengwo.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;

public class FlowWarningDialog extends CommonDialog {

    private static FlowWarningDialog dialog;

    private TextView confirmTv;

    private TextView cancleTv;

    private FlowWarningCallback iCallback;

    public FlowWarningDialog(Context content, FlowWarningCallback iCallback) {
        super(content, R.style.NoTitleDialog);
        this.iCallback = iCallback;
    }

    /**
     * While an instance is held, later calls show it again with the callback it was built with.
     */
    public static void showDialog(Context context,FlowWarningCallback iCallback) {
        if (dialog == null) {
            dialog = new FlowWarningDialog(context, iCallback);
        }
        dialog.show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_flow_warning_layout);
        confirmTv = findViewById(R.id.tv_dfwl_confirm);
        cancleTv = findViewById(R.id.tv_dfwl_cancle);
        // The back key and outside touches are ignored, so the dialog closes only through its two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {

    }

    public static void dismissDialog(){
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The callback reference is dropped on every dismissal, so the dialog holds no reference
        // to it afterwards.
        iCallback = null;
    }

    @Override
    public void initListener() {
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismissDialog because dismiss sets iCallback to null;
                // in the reverse order this line would hit null.
                iCallback.confirmEvent();
                dismissDialog();
            }
        });

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling any callback method.
                dismissDialog();
            }
        });
    }

    public interface FlowWarningCallback {
        void confirmEvent();
        void cancleEvent();
    }
}
