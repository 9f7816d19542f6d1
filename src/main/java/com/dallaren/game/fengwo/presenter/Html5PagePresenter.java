package com.dallaren.game.fengwo.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallaren.game.constants.BroadcastConstants;
import com.dallaren.game.fengwo.ui.inf.IHtml5PageView;
import com.dallaren.game.utils.pay.VipPayJsCallAndroid;

/** Tells the web page screen how its page loads, and loads the page a finished VIP payment leads to. */
public class Html5PagePresenter {
    private final Context mContext;
    private final IHtml5PageView mView;

    private final BroadcastReceiver mPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mView.setWebViewUrl(intent.getStringExtra(VipPayJsCallAndroid.EXTRA_SUCCESS_URL));
        }
    };

    public Html5PagePresenter(Context context, IHtml5PageView view) {
        mContext = context;
        mView = view;
    }

    public void setWebClient(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            private boolean mLoadFailed;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mLoadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!mLoadFailed) {
                    mView.onLoadSuccess();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mLoadFailed = true;
                mView.onLoadFailed();
            }
        });
    }

    public void register() {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mPayReceiver,
                new IntentFilter(BroadcastConstants.VIP_PAY_RESULT_RECEIVIER));
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mPayReceiver);
    }
}
