package com.dallaren.game.fengwo.ui.activity.cloud;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.cyjh.core.widget.recyclerview.ItemClickRecyclerView;
import com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.adapter.YDLCloudHookSplendidAdRcyAdapter;
import com.dallaren.game.fengwo.presenter.YDLCloudHookOnHookStrategyPresenter;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudHookOnHookStrategyActivity;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.view.ActionBarFactory;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

/** Hook strategies (fwapp/GameStrategy), paged as the list is scrolled; a tap opens the article. */
public class YDLCloudHookOnHookStrategyActivity extends BaseLocalActionbarActivity implements IYDLCloudHookOnHookStrategyActivity {
    private LocalDefaultSwipeRefreshLayout mSrfly;
    private LoadRecyclerView mRecyclerView;
    private YDLCloudHookSplendidAdRcyAdapter mAdapter;
    private YDLCloudHookOnHookStrategyPresenter mPresenter;
    private HttpHelper mHttpHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_hook_splendid_ad);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.ydl_strategy_title), null);
    }

    @Override
    public void initView() {
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSrfly.setChildView(mRecyclerView);
    }

    @Override
    public void initData() {
        mPresenter = new YDLCloudHookOnHookStrategyPresenter(this, this);
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(this, mSrfly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.firstdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                mPresenter.refreshLoad();
            }
        });
        mHttpHelper.firstdata();
    }

    @Override
    public void initListener() {
        mRecyclerView.setOnItemClick(new ItemClickRecyclerView.IOnItemCilick() {
            @Override
            public void onItemClick(View v, int position) {
                mPresenter.itemOnClick(position);
            }
        });
        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                mPresenter.load();
            }
        }, 2);
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshLoad();
            }
        });
    }

    @Override
    public IAdapterHelp getAdapter() {
        if (mAdapter == null) {
            mAdapter = new YDLCloudHookSplendidAdRcyAdapter(this);
            mRecyclerView.setAdapter(mAdapter);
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
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }
}
