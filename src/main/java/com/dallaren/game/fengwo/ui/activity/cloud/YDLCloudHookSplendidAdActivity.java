/*
 * Shows a vertically scrolling list of ad items for the cloud hook feature, with a back button and
 * a help link in the action bar. Every load request goes to mPresenter.load(): the first load, the
 * retry click, paging and the helper's page callback. Refresh uses refreshLoad() instead. The
 * load-state callbacks (start, failed, empty, success) are forwarded to mHttpHelper, which was
 * built over the swipe layout and an empty view. initView must run before initData and
 * initListener, because both use the views it looks up.
 */
package com.dallaren.game.fengwo.ui.activity.cloud;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.cyjh.core.widget.recyclerview.ItemClickRecyclerView;
import com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.adapter.YDLCloudHookSplendidAdRcyAdapter;
import com.dallaren.game.fengwo.presenter.YDLCloudHookSplendidAdPresenter;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudHookSplendidAdActivity;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;
import com.dallaren.game.tools.collectdata.CollectDataConstant;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.SpacesItemDecoration;
import com.dallaren.game.view.ActionBarFactory;

/**
 * @Summary 云端挂机-小弟精彩广告
 */
public class YDLCloudHookSplendidAdActivity extends BaseLocalActionbarActivity implements IYDLCloudHookSplendidAdActivity {
    /**
     * Also returned by getIILoadViewState, so it serves as the load-state view as well as the list
     * container.
     */
    private LocalDefaultSwipeRefreshLayout mSrfly;
    private LoadRecyclerView mRecyclerView;
    private YDLCloudHookSplendidAdPresenter mPresenter;
    private HttpHelper mHttpHelper;
    /**
     * Shared by the retry click and the empty view's click. It is assigned in initData before
     * getLoadEmpty() reads it.
     */
    private View.OnClickListener onClickListener;
    /**
     * Created lazily in getAdapter and attached to mRecyclerView only on that first call.
     */
    private YDLCloudHookSplendidAdRcyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_hook_splendid_ad);
    }

    @Override
    public void initView() {
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
    }

    @Override
    public void initData() {
        // The activity is passed in both constructor positions.
        mPresenter = new YDLCloudHookSplendidAdPresenter(this,this);
        // 提示点击
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.load();
            }
        };
        // The page number given to loadData is ignored. Paging state is left to the presenter, and
        // every path calls the same load().
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(
                BaseApplication.getInstance(), mSrfly, null, getLoadEmpty(),
                null, onClickListener), new ILoadData() {
            @Override
            public void loadData(final int page) {
                mPresenter.load();
            }
        });
        // Called only once mHttpHelper exists, since that happens in the statement just above.
        mHttpHelper.firstdata();
        LinearLayoutManager llamg_introduction = new LinearLayoutManager(this);
        llamg_introduction.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llamg_introduction);
        SpacesItemDecoration itemspace_introduction = new SpacesItemDecoration(
                6);
        mRecyclerView.addItemDecoration(itemspace_introduction);
        // Hands the recycler view to the swipe layout as its content child.
        mSrfly.setChildView(mRecyclerView);
        // Disabling the layout turns off the user's pull gesture. The refresh listener set in
        // initListener then fires only if refreshing is enabled or triggered some other way.
        mSrfly.setEnabled(false);
    }

    @Override
    public void initListener() {
        mRecyclerView.setOnItemClick(new ItemClickRecyclerView.IOnItemCilick() {
            @Override
            public void onItemClick(View v, int position) {
                mPresenter.itemOnClick(position);
            }
        });
        // Reaching the end of the list requests the next batch through the same load() as the
        // first page.
        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                mPresenter.load();
            }
        }, 100);
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshLoad();
            }
        });
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForSumAct_3(this, getString(R.string.fw_new_events), getString(R.string.fw_new_help), null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击后还原guid
                CollectDataConstant.resetGuidNull();
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the help URL from shared preferences, falling back to the default URL when
                // none is stored.
                String url = SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().HELE_URL, MyValues.getInstance().DEFAULT_HELP_URL);
                IntentUtil.ToWebViewActivity(YDLCloudHookSplendidAdActivity.this, url);
            }
        });
    }

    /**
     * Depends on onClickListener already being assigned, otherwise the empty view would get a null
     * listener.
     */
    private View getLoadEmpty() {
        return LoadstatueViewFactory.getNoDataView2(this, mSrfly, onClickListener);
    }

    @Override
    public IAdapterHelp getAdapter() {
        // Attaching the adapter here means mRecyclerView must already be found by initView. Later
        // calls return the same instance without reattaching it.
        if (adapter == null) {
            adapter = new YDLCloudHookSplendidAdRcyAdapter(this);
            mRecyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        return mSrfly;
    }

    @Override
    public void firdata() {

    }

    @Override
    public void onLoadStart() {
        // These callbacks assume initData has built mHttpHelper.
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
