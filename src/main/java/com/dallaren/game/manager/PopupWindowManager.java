package com.dallaren.game.manager;

import android.app.Activity;

import com.dallaren.game.view.dialog.WaitPopView;

/** Holds the one wait popup on screen. */
public class PopupWindowManager {
    private static final PopupWindowManager INSTANCE = new PopupWindowManager();
    private WaitPopView mWaitPop;

    public static PopupWindowManager getInstance() {
        return INSTANCE;
    }

    /** Shows msg in the middle of the activity, in place of any popup already shown. */
    public void getWaitPopForCenter(Activity activity, String msg, WaitPopView.IWaitPopCallBack callBack) {
        dismiss();
        if (activity.isFinishing()) return;
        mWaitPop = new WaitPopView(activity, msg, callBack);
        mWaitPop.show();
    }

    public void dismiss() {
        if (mWaitPop != null && mWaitPop.isShowing()) {
            mWaitPop.dismiss();
        }
        mWaitPop = null;
    }
}
