package com.dallaren.game.js;

import android.webkit.JavascriptInterface;

import com.dallaren.game.activity.Html5PageActivity;

/** What a page's script asks of the web page screen: JsCallAndroid.setTitle / setTitleBarShow / close. */
public class JsCallAndroid extends BaseJsCallAndroid {
    private final Html5PageActivity mActivity;

    /** type 0: the page is in the web page screen (the only caller). */
    public JsCallAndroid(Html5PageActivity activity, int type) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void setTitle(String title) {
        mActivity.setActivityTitle(title);
    }

    @JavascriptInterface
    public void setTitleBarShow(final boolean show) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.setTitleBarShow(show);
            }
        });
    }

    @JavascriptInterface
    public void close() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.exit();
            }
        });
    }
}
