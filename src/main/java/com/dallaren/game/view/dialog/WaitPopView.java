package com.dallaren.game.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

/** A centred wait popup with a message; backing out of it tells the callback (which stops the request). */
public class WaitPopView extends Dialog {

    public interface IWaitPopCallBack {
        void waitPopCallBack();
    }

    public WaitPopView(Activity activity, String msg, final IWaitPopCallBack callBack) {
        super(activity);
        TextView tv = new TextView(activity);
        tv.setText(msg);
        tv.setPadding(60, 40, 60, 40);
        setContentView(tv);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callBack != null) callBack.waitPopCallBack();
            }
        });
    }
}
