package com.dallaren.game.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.inf.IH5HelpCallBack;

/**
 * The web page screen's WebView with its screen around it (getLayout): the title bar (back, title,
 * help) over the page's frame, and a full-screen frame for a page's video (custom view).
 */
public class HTML5PageWebView extends WebView {
    private final View mLayout;
    private final FrameLayout mFrame;
    private final FrameLayout mCustomFrame;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomCallback;

    public HTML5PageWebView(Context context, final IH5HelpCallBack help) {
        super(context);
        mLayout = LayoutInflater.from(context).inflate(R.layout.html5_page, null);
        mFrame = (FrameLayout) mLayout.findViewById(R.id.h5_web_frame);
        mFrame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCustomFrame = (FrameLayout) mLayout.findViewById(R.id.h5_custom_frame);
        TextView helpTv = (TextView) mLayout.findViewById(R.id.actionbar_header_right_btn1);
        helpTv.setText("帮助");
        helpTv.setVisibility(VISIBLE);
        helpTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                help.tohelp();
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomCallback = callback;
                mCustomFrame.addView(view);
                mCustomFrame.setVisibility(VISIBLE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    public View getLayout() {
        return mLayout;
    }

    /** The frame that holds the page; the load states take its place. */
    public View getFrameLayout() {
        return mFrame;
    }

    /** Back to the first page of the history. */
    public void goBackToHome() {
        WebBackForwardList list = copyBackForwardList();
        if (list.getCurrentIndex() > 0) goBackOrForward(-list.getCurrentIndex());
    }

    public boolean inCustomView() {
        return mCustomView != null;
    }

    public void hideCustomView() {
        if (mCustomView == null) return;
        mCustomFrame.removeView(mCustomView);
        mCustomFrame.setVisibility(GONE);
        mCustomView = null;
        mCustomCallback.onCustomViewHidden();
    }

    /** Back does what the title bar's back does (the page's history, then leave). */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return mLayout.findViewById(R.id.ab_back_rv).performClick();
        }
        return super.onKeyDown(keyCode, event);
    }
}
