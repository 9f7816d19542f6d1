package com.dallaren.game.fengwoscript.ui.local;

import android.content.Context;
import android.view.View;

import com.dallaren.game.R;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewHelper;

/**
 * Load helper with the app's own state views. The failed view also shows the feedback link
 * (R.id.go_feedback_tv), which calls the retry listener with itself as the view.
 */
public class FwScriptLocalLoadHelper extends LoadViewHelper {

    public FwScriptLocalLoadHelper(Context context, View content, View.OnClickListener retry) {
        super(context, content, retry);
    }

    public FwScriptLocalLoadHelper(Context context, View content, View loading, View empty, View failed,
                                   View.OnClickListener retry) {
        super(context, content, loading, empty, failed, retry);
    }

    @Override
    protected View createLoadingView() {
        return LoadstatueViewFactory.getLoadLoadingView(mContext, mContentView);
    }

    @Override
    protected View createEmptyView() {
        return LoadstatueViewFactory.getNoDataView(mContext, mContentView, mRetryListener);
    }

    @Override
    protected View createFailedView() {
        View v = LoadstatueViewFactory.getLoadDefaultFailedView(mContext, mContentView, mRetryListener);
        View feedback = v.findViewById(R.id.go_feedback_tv);
        feedback.setVisibility(View.VISIBLE);
        feedback.setOnClickListener(mRetryListener);
        return v;
    }
}
