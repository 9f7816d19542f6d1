package com.dallaren.game.wight.base.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;
import com.dallaren.game.wight.base.presenter.inf.IHttpPresenter;
import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

import java.util.List;

/**
 * A pull-to-refresh list with load states, driven by the subclass's presenter. The constructor runs
 * initDataBeforView() (create the presenter, maybe setDefaultLayoutManager), builds the list, then
 * initListener(); the subclass calls firdata() to start.
 */
public abstract class DefaultRecyclerView extends FrameLayout implements IRecyclerLoadView {
    protected LocalDefaultSwipeRefreshLayout mSrfly;
    protected LoadRecyclerView mRecyclerView;
    protected IHttpPresenter mP;
    private RecyclerView.LayoutManager mLayoutManager;
    private IAdapterHelp mAdapter;
    private HttpHelper mHttpHelper;

    public DefaultRecyclerView(Context context) {
        super(context);
        initDataBeforView();
        mSrfly = new LocalDefaultSwipeRefreshLayout(context);
        mRecyclerView = new LoadRecyclerView(context, null);
        mRecyclerView.setLayoutManager(mLayoutManager != null ? mLayoutManager : new LinearLayoutManager(context));
        mSrfly.addView(mRecyclerView);
        mSrfly.setChildView(mRecyclerView);
        addView(mSrfly);
        mP = getIHttpPresenter();
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(context, mSrfly, new OnClickListener() {
            @Override
            public void onClick(View v) {
                firdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                mP.load();
            }
        });
        initListener();
    }

    public void initDataBeforView() {
    }

    public abstract IHttpPresenter getIHttpPresenter();

    public abstract IAdapterHelp getRecyclerViewAdapter();

    public abstract void initListener();

    protected void setDefaultLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public void firdata() {
        mHttpHelper.firstdata();
    }

    /** Shows a loaded list. */
    @SuppressWarnings("unchecked")
    public void addDataToAdapter(List data) {
        getAdapter().notifyDataSetChanged(data);
        onLoadSuccess();
    }

    @Override
    public IAdapterHelp getAdapter() {
        if (mAdapter == null) {
            mAdapter = getRecyclerViewAdapter();
            mRecyclerView.setAdapter((RecyclerView.Adapter) mAdapter);
        }
        return mAdapter;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        return mSrfly;
    }

    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mSrfly.onLoadFailed();
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mSrfly.onLoadEmpty();
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mSrfly.onLoadSuccess();
        mHttpHelper.onLoadSuccess();
    }
}
