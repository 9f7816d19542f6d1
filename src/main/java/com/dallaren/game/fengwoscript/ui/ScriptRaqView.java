/*
 * Shows a help page in a WebView inside a floating panel, with a top bar whose right button opens
 * the feedback panel. An HttpHelper wraps the WebView with loading, failed and retry state views,
 * and its load callback simply loads one fixed page address. The WebViewClient marks each page
 * load as started, sets an error flag when a load fails, and on finish reports failure if that
 * flag is set or no network is available, and success otherwise. Links stay inside the WebView,
 * and the back key walks its history. Feedback requests are posted on EventBus as event code 2
 * with a new ScriptFeedBackView.
 */
package com.dallaren.game.fengwoscript.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyjh.util.NetworkUtils;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.fengwoscript.ui.help.ScriptTopRaqViewHelp;
import com.dallaren.game.fengwoscript.ui.inf.IScriptFeedBackView;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.wight.base.ui.BaseView;

import de.greenrobot.event.EventBus;

public class ScriptRaqView extends BaseView implements IScriptFeedBackView, View.OnClickListener {
    private WebView mWebView;
    private ScriptTopRaqViewHelp mTopHelp;
    private HttpHelper mHttpHelper;
    /**
     * Per-load error flag: reset in onPageStarted, set in onReceivedError and read in
     * onPageFinished.
     */
    private boolean isError;

    public ScriptRaqView(Context context) {
        super(context);
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.float_faq, this);
        mWebView = (WebView) findViewById(R.id.vip_ad_webview);
        mTopHelp = new ScriptTopRaqViewHelp(findViewById(R.id.script_top_view));
    }

    @Override
    public void initData() {
        setWebSettings();
        final String title = BaseApplication.getInstance().getString(R.string.pop_faq);
        final String rightStr = BaseApplication.getInstance().getString(R.string.pop_feedback);
        mTopHelp.setData(title, rightStr, ScriptRaqView.this);
        // The state views cover mWebView. The feedback link opens the feedback panel, and any
        // other clickable state view retries through firstdata.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(getContext(), mWebView, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.go_feedback_tv) {
                    EventBus.getDefault().post(new Event.ScriptFuncCallBack(2,
                            new ScriptFeedBackView(getContext())));
                } else {
                    mHttpHelper.firstdata();
                }
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                // The page number is ignored; every first load and retry reloads the same fixed
                // address.
                mWebView.loadUrl("http://www.faq-portal.example/");
            }
        });
        // Runs after setWebSettings, so JavaScript, zoom and cache settings already apply to the
        // first page.
        mHttpHelper.firstdata();
    }

    @Override
    public void initListener() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Follow-up links load in this same WebView, and returning true stops the system
                // from opening another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clearing the flag here keeps an error from an earlier load from marking a later,
                // successful load as failed.
                isError = false;
                mHttpHelper.onLoadStart();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // For example, a load that hits a connection error sets isError, so onPageFinished
                // reports failure and the retry view is shown.
                if (isError) {
                    mHttpHelper.onLoadFailed();
                } else if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    mHttpHelper.onLoadFailed();
                } else {
                    mHttpHelper.onLoadSuccess();
                }
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that request instead of letting it go ahead.
                handler.cancel();
            }
        });
        mWebView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back goes to the previous page while there is history. On the first page it
                    // returns false, so the key event reaches the next handler.
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network even though the app cache is
        // enabled.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(false);
        webSettings.setDatabaseEnabled(false);
        // The page starts at 70 percent scale, and user zoom is off, as set above.
        this.mWebView.setInitialScale(70);
        this.mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        this.mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        this.mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public void onClick(View v) {
        // The top bar's right button opens the same feedback panel as the load helper's feedback
        // link.
        if (v.getId() == R.id.pop_feedback) {
            EventBus.getDefault().post(new Event.ScriptFuncCallBack(2,
                    new ScriptFeedBackView(getContext())));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
