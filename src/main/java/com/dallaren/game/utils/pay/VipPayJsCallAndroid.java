package com.dallaren.game.utils.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.JavascriptInterface;

import com.cyjh.util.ToastUtil;
import com.dallaren.game.constants.BroadcastConstants;

import billing.Billing;

/**
 * The web pages' VIP payment: VipPayJsCallAndroid.pay(order, successUrl). A paid order is
 * announced by VIP_PAY_RESULT_RECEIVIER with the page to show next; an unpaid one by a toast.
 */
public class VipPayJsCallAndroid {
    public static final String EXTRA_SUCCESS_URL = "success_url";
    private final Activity mActivity;

    public VipPayJsCallAndroid(Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void pay(String order, String successUrl) {
        if (Billing.pay(mActivity, order)) {
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(
                    new Intent(BroadcastConstants.VIP_PAY_RESULT_RECEIVIER).putExtra(EXTRA_SUCCESS_URL, successUrl));
        } else {
            ToastUtil.showToast(mActivity, "支付未完成");
        }
    }
}
