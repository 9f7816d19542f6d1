/*
 * Shows a paged list of TodayServerInfo items under a header image, with the query driven by the
 * AdBaseInfo passed in the intent. initView builds the list with a header-wrapping adapter and a
 * load-more callback. initData creates the presenter and the HttpHelper for load-state views. The
 * first load, retry taps, HttpHelper reloads and next-page loads all go through loadDataByFilter
 * to mPresenter.loadData(adBaseInfo). The presenter answers through setData, setHeadData and the
 * onLoad callbacks.
 */
package com.dallaren.game.fengwo.appmarket.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.adapter.AppMarketListAdapter;
import com.dallaren.game.fengwo.adapter.WrapAdapter;
import com.dallaren.game.fengwo.appmarket.contract.AppMarketListContract;
import com.dallaren.game.fengwo.appmarket.presenter.AppMarketListPresenter;
import com.dallaren.game.fengwo.appmarket.view.HeaderImageView;
import com.dallaren.game.fengwo.appmarket.view.ListPageView;
import com.dallaren.game.fengwo.bean.DataInfo;
import com.dallaren.game.fengwo.bean.TodayServerInfo;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.collectdata.CollectDataConstant;

import java.util.ArrayList;
import java.util.List;

public class AppMarketListActivity extends BaseLocalActionbarActivity implements View.OnClickListener, AppMarketListContract.IView, IloadViewResult {


    private AdBaseInfo adBaseInfo;
    private HeaderImageView headerImageView;
    private ImageView backBtn;
    private ListPageView listPageView;
    private AppMarketListAdapter mAdapter;
    private WrapAdapter wrapAdapter;
    private AppMarketListPresenter mPresenter;
    private HttpHelper mHttpHelper;
    private View.OnClickListener onClickListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_app_market_list);
        try {
            // Below API 19 the action bar is hidden explicitly. A null action bar throws inside
            // the try and is only printed.
            if (Build.VERSION.SDK_INT < 19) {
                this.getActionBar().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initDataBeforView() {
        if (getIntent() != null) {
            // adBaseInfo stays null without an intent or extra, and the null is passed to the
            // presenter on every load.
            adBaseInfo = (AdBaseInfo) getIntent().getSerializableExtra("AdBaseInfo");
        }
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        backBtn = (ImageView) findViewById(R.id.btn_back);
        listPageView = (ListPageView) findViewById(R.id.listPageView);
        listPageView.setLinearLayoutManager();
        // Shared retry and reload handler; it must be set before initData passes it to the load
        // helper.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDataByFilter();
            }
        };
        // The adapter's source label is the ad's From field, or a fixed list-page label when no
        // AdBaseInfo was passed.
        mAdapter = new AppMarketListAdapter(this, onClickListener, (adBaseInfo != null ? adBaseInfo.From : "应用列表页面-"));
        wrapAdapter = new WrapAdapter<>(mAdapter);
        headerImageView = new HeaderImageView(this);
        // The header is added to the wrapper, not to mAdapter, so it sits above the list items.
        wrapAdapter.addHeaderView(headerImageView);
        listPageView.setAdapter(wrapAdapter);
        listPageView.loadMoreData(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                loadDataByFilter();
            }
        }, 5);
    }

    /**
     * Single path for the first load, retries and further pages. Only adBaseInfo is passed, with
     * no page number.
     */
    public void loadDataByFilter() {
        mPresenter.loadData(adBaseInfo);
    }

    @Override
    public void onClick(View view) {
        // The back button is the only id handled; it clears the collect-data guid before
        // finishing, like onBackPressed.
        switch (view.getId()) {
            case R.id.btn_back:
                CollectDataConstant.resetGuidNull();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        CollectDataConstant.resetGuidNull();
        super.onBackPressed();
    }

    @Override
    public void initListener() {
        backBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mPresenter = new AppMarketListPresenter(this);
        // Load-state helper bound to listPageView; its loadData callback ignores the page argument
        // and calls loadDataByFilter.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(BaseApplication.getInstance(), listPageView, onClickListener), new ILoadData() {
            @Override
            public void loadData(int page) {
                loadDataByFilter();
            }
        });
        mHttpHelper.firstdata();
    }

    private View getLoadEmpty() {
        return LoadstatueViewFactory.getNoDataView2(this, listPageView, onClickListener);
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
        // An empty result gives the adapter an empty list instead of switching HttpHelper to an
        // empty state.
        mAdapter.addData(new ArrayList<TodayServerInfo>());
        wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void setData(List<TodayServerInfo> serverInfoList) {
        // Notifies wrapAdapter rather than mAdapter, because the RecyclerView is bound to the
        // wrapper.
        mAdapter.addData(serverInfoList);
        wrapAdapter.notifyDataSetChanged();
    }

    private void showNoDataView() {
    }

    @Override
    public void setHeadData(DataInfo dataInfo) {
        headerImageView.setData(dataInfo);
    }
}
