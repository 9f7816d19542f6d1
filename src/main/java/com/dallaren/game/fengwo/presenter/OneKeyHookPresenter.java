package com.dallaren.game.fengwo.presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallaren.game.view.hook.OneKeyHookView;

/**
 * The one-key hook order page (a web form): the web view's load states go to the view, and the page's
 * "OneKeyHookJsCall.submitSuccess()" reports a submitted order.
 */
public class OneKeyHookPresenter {
    private final OneKeyHookView mView;
    private boolean mFailed;

    public OneKeyHookPresenter(OneKeyHookView view) {
        mView = view;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void setWebViewSetting(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void submitSuccess() {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.showInfo();
                    }
                });
            }
        }, "OneKeyHookJsCall");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mFailed) mView.showErrorView();
                else mView.showResultView();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) mFailed = true;
            }
        });
    }

    /** isReload: false at every call. */
    public void loadWebUrl(String url, boolean isReload) {
        mView.showLoadingView();
        mView.setWebViewUrl(url);
    }
}
