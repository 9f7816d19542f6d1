package com.dallaren.game.fengwoscript.ui.local;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.cyjh.core.widget.load.inf.ILoadViewState;

/** Pull-to-refresh around a list; the refresh spinner stops when a load ends in any state. */
public class LocalDefaultSwipeRefreshLayout extends SwipeRefreshLayout implements ILoadViewState {
    private View mChild;

    public LocalDefaultSwipeRefreshLayout(Context context) {
        super(context);
    }

    public LocalDefaultSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The scrolling view that decides whether a downward pull refreshes. */
    public void setChildView(View child) {
        mChild = child;
    }

    @Override
    public boolean canChildScrollUp() {
        return mChild != null ? mChild.canScrollVertically(-1) : super.canChildScrollUp();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadSuccess() {
        setRefreshing(false);
    }

    @Override
    public void onLoadComplete() {
        setRefreshing(false);
    }

    @Override
    public void onLoadEmpty() {
        setRefreshing(false);
    }

    @Override
    public void onLoadFailed() {
        setRefreshing(false);
    }
}
