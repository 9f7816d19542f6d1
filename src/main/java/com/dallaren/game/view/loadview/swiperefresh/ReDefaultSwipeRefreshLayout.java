package com.dallaren.game.view.loadview.swiperefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.dallaren.game.view.loadview.footview.FootView;
import com.dallaren.game.view.loadview.listview.RefreshListView;

/** Pull-to-refresh around a RefreshListView; the onLoad* calls end the refresh and set the load-more row. */
public class ReDefaultSwipeRefreshLayout extends SwipeRefreshLayout {
    private RefreshListView mListView;

    public ReDefaultSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ReDefaultSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the list inside. */
    public void init() {
        mListView = new RefreshListView(getContext());
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        mListView.setOnItemClickListener(l);
    }

    public void setUpAndDownRefresh(RefreshListView.IListViewCallBack up, OnRefreshListener down) {
        mListView.setListViewCallBack(up);
        setOnRefreshListener(down);
    }

    public void addHeaderView(View v) {
        mListView.addHeaderView(v);
    }

    public void removeHeadView(View v) {
        if (v != null) mListView.removeHeaderView(v);
    }

    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    @Deprecated
    public RefreshListView getmListView() {
        return mListView;
    }

    public void smoothScrollToIndex(int index) {
        mListView.smoothScrollToPosition(index);
    }

    public void onLoadSuccess() {
        end(FootView.IDLE);
    }

    /** A page that came back refused: tap the row to ask again. */
    public void onLoadEmpty() {
        end(FootView.FAILED);
    }

    public void onLoadFailed() {
        end(FootView.FAILED);
    }

    /** The last page is in: no more loading. */
    public void onLoadComplete() {
        end(FootView.COMPLETE);
    }

    private void end(int footState) {
        setRefreshing(false);
        mListView.setFootState(footState);
    }
}
