package com.dallaren.game.view.loadview.listview;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dallaren.game.view.loadview.footview.FootView;

/** A list that asks for the next page when its load-more row (the base foot view) comes into sight. */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    private FootView mFoot;
    private IListViewCallBack mCallBack;

    public interface IListViewCallBack {
        void onUpLoad();
    }

    public RefreshListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public void setListViewCallBack(IListViewCallBack callBack) {
        mCallBack = callBack;
    }

    /** Puts foot in the place of the current load-more row; tapping it after a failure retries. */
    public void addBaseFootView(FootView foot) {
        int state = mFoot == null ? FootView.IDLE : mFoot.getState();
        removeFooterView();
        mFoot = foot;
        foot.setState(state == FootView.LOADING ? FootView.IDLE : state);
        foot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFoot.getState() == FootView.FAILED) upLoad();
            }
        });
        addFooterView(foot, null, false);
    }

    /** Removes the load-more row. */
    public void removeFooterView() {
        if (mFoot != null) {
            removeFooterView(mFoot);
            mFoot = null;
        }
    }

    public void setFootState(int state) {
        if (mFoot != null) mFoot.setState(state);
    }

    private void upLoad() {
        if (mCallBack == null) return;
        mFoot.setState(FootView.LOADING);
        mCallBack.onUpLoad();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        if (mFoot != null && mFoot.getState() == FootView.IDLE && total > 0 && first + visible >= total) upLoad();
    }
}
