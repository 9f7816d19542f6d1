/*
 * Shows a list of script statistics with Android and iOS tabs, pull-to-refresh and paging on
 * scroll, all fed by ScriptStatisticsAllDataPresenter. The presenter gets this activity as its
 * view and calls back into it for the adapter, the load-state view, tab styling and the load-state
 * events. Those events are forwarded to an HttpHelper, which switches between loading, empty,
 * failed and content displays. First loads, retries and next pages all end in presenter.load();
 * only the swipe gesture uses refreshLoad().
 */
package com.dallaren.game.fengwo.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.cyjh.core.widget.recyclerview.ItemClickRecyclerView;
import com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.adapter.DataStatisticsAllDataAdapter;
import com.dallaren.game.fengwo.presenter.ScriptStatisticsAllDataPresenter;
import com.dallaren.game.fengwo.ui.inf.IScrpitStatisticsDetailActivity;
import com.dallaren.game.fengwo.ui.local.DataLoadHelper;
import com.dallaren.game.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;

public class ScriptStatisticsAllDataActivity extends BaseLocalActionbarActivity implements
        IScrpitStatisticsDetailActivity, View.OnClickListener {
    @Override
    public void initDataBeforView() {
        super.initDataBeforView();

    }

    /**
     * Tab labels restyled by changeTab and wired to onClick by initListener.
     */
    private TextView tvTabAndroid;
    private TextView tvTabIos;

    private LoadRecyclerView mRecyclerView;
    private LocalDefaultSwipeRefreshLayout mSrfly;
    private ScriptStatisticsAllDataPresenter mPresenter;
    private DataStatisticsAllDataAdapter adapter;
    /**
     * Created in initData; onCreate calls firstdata() on it, so it must already be set by then or
     * that call throws.
     */
    private HttpHelper mHttpHelper;

    @Override
    public void initView() {
        // These lookups only find views if fw_scriptlist_num is the current content view.
        tvTabAndroid = (TextView) findViewById(R.id.androidTab);
        tvTabIos = (TextView) findViewById(R.id.iosTab);
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(manager);
        // Links the swipe layout to the list it refreshes.
        mSrfly.setChildView(mRecyclerView);

    }

    @Override
    public void initData() {
        this.mPresenter = new ScriptStatisticsAllDataPresenter(this);

        // The DataLoadHelper shows state views inside R.id.parent; its click listener retries by
        // running firstdata() again.
        this.mHttpHelper = new HttpHelper(new DataLoadHelper(getApplicationContext(),
                findViewById(R.id.parent), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.firstdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                // The page number is ignored; paging is left to the presenter.
                mPresenter.load();
            }
        });

    }

    @Override
    public void changeTab(boolean isAndroidTab) {
        // True gives the Android tab its "on" drawable with white text and clears the iOS tab
        // (resource 0 means no background) with the blue text; false mirrors this.
        if (isAndroidTab) {
            tvTabAndroid.setBackgroundResource(R.drawable.fw_tab_item_android_on);
            tvTabAndroid.setTextColor(Color.WHITE);

            tvTabIos.setBackgroundResource(0);
            tvTabIos.setTextColor(Color.parseColor("#0079ff"));
        } else {
            tvTabAndroid.setBackgroundResource(0);
            tvTabAndroid.setTextColor(Color.parseColor("#0079ff"));

            tvTabIos.setBackgroundResource(R.drawable.fw_tab_item_ios_on);
            tvTabIos.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void initListener() {
        tvTabAndroid.setOnClickListener(this);
        tvTabIos.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        mRecyclerView.setOnItemClick(new ItemClickRecyclerView.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int position) {
                mPresenter.itemOnClick(position);
            }
        });
        // Scrolling near the end asks the presenter for the next batch through the same load()
        // used by the first load.
        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                mPresenter.load();
            }
        }, 15);
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture uses refreshLoad() instead of load().
                mPresenter.refreshLoad();
            }
        });

    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_scriptlist_num);
        // Below KitKat the action bar is hidden; any exception, such as when there is no action
        // bar, is only printed.
        try
        {
            //无title
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                getActionBar().hide();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // A non-null bundle means the activity is being recreated, so the application's parameters
        // are set up again first.
        if (savedInstanceState != null)
            BaseApplication.getInstance().initParams();
        mHttpHelper.firstdata();
    }

    @Override
    public IAdapterHelp getAdapter() {
        // The adapter is built and attached to the list on the first call only; later calls return
        // the same instance.
        if (null == adapter) {
            adapter = new DataStatisticsAllDataAdapter(this);
            mRecyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        // The swipe layout serves as the view that shows load states.
        return mSrfly;
    }

    @Override
    public void firdata() {

    }

    @Override
    public void onLoadStart() {
        // Each load event is handed to HttpHelper so it can update the state display.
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

    @Override
    public void onClick(View view) {
        // Tab clicks only notify the presenter; the tab styling is changed by changeTab, not here.
        switch (view.getId()) {
            case R.id.back: {
                exit();
                break;
            }
            case R.id.androidTab: {
                mPresenter.changeTab(true);
                break;
            }
            case R.id.iosTab: {
                mPresenter.changeTab(false);
                break;
            }
        }
    }

    private void exit() {
        finish();

    }
}
