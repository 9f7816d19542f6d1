// Stand-in for the kaopu core library: puts a loading, empty or failed view in the place of a content view, and back.
package com.kaopu.core.basecontent.loadstate.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadViewHelper {
    protected Context mContext;
    protected View mContentView;
    protected View mLoadingView;
    protected View mEmptyView;
    protected View mFailedView;
    /** Retry on the empty and failed views. */
    protected View.OnClickListener mRetryListener;
    private View mCurrent;

    public LoadViewHelper(Context context, View contentView, View.OnClickListener retryListener) {
        this(context, contentView, null, null, null, retryListener);
    }

    /** A null state view is made by the matching create method when first needed. */
    public LoadViewHelper(Context context, View contentView, View loadingView, View emptyView, View failedView,
                          View.OnClickListener retryListener) {
        mContext = context;
        mContentView = mCurrent = contentView;
        mLoadingView = loadingView;
        mEmptyView = emptyView;
        mFailedView = failedView;
        mRetryListener = retryListener;
    }

    protected View createLoadingView() {
        return new ProgressBar(mContext);
    }

    protected View createEmptyView() {
        return textView("暂无数据");
    }

    protected View createFailedView() {
        return textView("加载失败，点击重试");
    }

    private View textView(String text) {
        TextView v = new TextView(mContext);
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setOnClickListener(mRetryListener);
        return v;
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = createLoadingView();
        }
        show(mLoadingView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = createEmptyView();
        }
        show(mEmptyView);
    }

    public void showFailed() {
        if (mFailedView == null) {
            mFailedView = createFailedView();
        }
        show(mFailedView);
    }

    public void restore() {
        show(mContentView);
    }

    private void show(View v) {
        ViewGroup parent = mCurrent == null ? null : (ViewGroup) mCurrent.getParent();
        if (v == mCurrent || parent == null) {
            return;
        }
        int index = parent.indexOfChild(mCurrent);
        ViewGroup.LayoutParams lp = mCurrent.getLayoutParams();
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        parent.removeViewAt(index);
        parent.addView(v, index, lp);
        mCurrent = v;
    }
}
