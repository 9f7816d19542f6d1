/*
 * Hosts a paged list of newly opened game servers, with a filter button in the header. The base
 * activity's setup hooks share state. initDataBeforView reads the optional ad info from the
 * intent, and initView builds the list and a shared retry listener. initData turns the ad info
 * into the presenter's argument, creates the presenter and starts the first load through an
 * HttpHelper. The presenter reports back through the IView methods, which pass load states to the
 * HttpHelper and rows to the adapter, and onDestroy unregisters the presenter that initData
 * registered.
 */
package com.dallaren.game.fengwo.appmarket.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.adapter.TodayNewServerAdapter;
import com.dallaren.game.fengwo.appmarket.contract.TodayNewServerContract;
import com.dallaren.game.fengwo.appmarket.presenter.TodayNewServerPresenter;
import com.dallaren.game.fengwo.appmarket.view.ListPageView;
import com.dallaren.game.fengwo.appmarket.view.popupwindow.ChooseFilterPopupView;
import com.dallaren.game.fengwo.bean.TodayServerInfo;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.collectdata.CollectDataConstant;

import java.util.List;

public class TodayNewServerActivity extends BaseLocalActionbarActivity implements View.OnClickListener, TodayNewServerContract.IView {

    private RelativeLayout mRlaHead;
    private ImageView backBtn;
    private TextView chooseFilterBtn;
    private ListPageView listPageView;

    private TodayNewServerPresenter mPresenter;
    private TodayNewServerAdapter mAdapter;
    private AdBaseInfo adBaseInfo;

    private HttpHelper mHttpHelper;
    private View.OnClickListener onClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView installs the layout, so this
        // order has to stay.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_today_new_server);
        try {
            // Below API 19 the action bar is hidden directly; any exception here is printed and
            // the screen still opens.
            if (android.os.Build.VERSION.SDK_INT < 19)
                getActionBar().hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initDataBeforView() {
        if (getIntent() != null) {
            // Stays null when the extra is absent, and later steps treat null as having no ad
            // context.
            adBaseInfo = (AdBaseInfo) getIntent().getSerializableExtra("AdBaseInfo");
        }
    }

    @Override
    public void initView() {
        mRlaHead = (RelativeLayout) this.findViewById(R.id.common_head);

        backBtn = (ImageView) this.findViewById(R.id.btn_back);
        chooseFilterBtn = (TextView) this.findViewById(R.id.chooseFilter);
        listPageView = (ListPageView) this.findViewById(R.id.listPageView);
        listPageView.setLinearLayoutManager();

        // The adapter, the empty view and the load helper share this one listener, so a retry from
        // any of them reloads through the presenter. It relies on mPresenter, which is only
        // created in initData.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDataByFilter();
            }
        };

        // Default tracking id for the adapter, replaced by the ad info's From value when the
        // screen was opened from an ad.
        String udId = "今日新服列表-";
        if (adBaseInfo != null) {
            udId = adBaseInfo.From;
        }
        mAdapter = new TodayNewServerAdapter(this, onClickListener, udId);

        listPageView.setAdapter(mAdapter);
        // Scrolling near the end asks the presenter for more rows; no page number is passed from
        // here.
        listPageView.loadMoreData(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                loadDataByFilter();
            }
        }, 5);

    }

    public void loadDataByFilter() {
        mPresenter.loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // The collected-data guid is reset both here and on the system back key, so either
                // way out clears it.
                CollectDataConstant.resetGuidNull();
                finish();
                break;
            case R.id.chooseFilter:
                mPresenter.handleChooseFilterBtn(mRlaHead);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CollectDataConstant.resetGuidNull();
    }

    @Override
    public void initListener() {
        backBtn.setOnClickListener(this);
        chooseFilterBtn.setOnClickListener(this);
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initData() {
        // -1 is passed when there is no ad info, no CommandArgs, or text that is not an integer.
        // For example, "7" gives 7, while "abc" prints the NumberFormatException and keeps -1.
        int commandArgs = -1;
        if (adBaseInfo != null && !TextUtils.isEmpty(adBaseInfo.CommandArgs)) {
            try {
                commandArgs = Integer.parseInt(adBaseInfo.CommandArgs);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        mPresenter = new TodayNewServerPresenter(this, commandArgs);
        // Paired with unregister in onDestroy.
        mPresenter.register();

        //加载数据
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(BaseApplication.getInstance(), listPageView, null, getLoadEmpty(), null, onClickListener), new ILoadData() {
            @Override
            public void loadData(int page) {
                loadDataByFilter();
            }
        });
        // The load helper wraps the list and the empty view with the shared retry listener. Its
        // ILoadData ignores the page argument and simply calls the presenter, and this call starts
        // the first load.
        mHttpHelper.firstdata();
    }

    private View getLoadEmpty() {
        return LoadstatueViewFactory.getNoDataView2(TodayNewServerActivity.this, listPageView, onClickListener);
    }

    /**
     * These four callbacks forward the presenter's load outcome to the HttpHelper so it can update
     * the load-state display.
     */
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

    @Override
    public void setData(List<TodayServerInfo> serverInfoList) {
        mAdapter.addData(serverInfoList);
    }

    @Override
    public void setFilterBtnText(String filterText) {
        chooseFilterBtn.setText(filterText);
    }

    @Override
    public String[] getFilterStringArray() {
        return getResources().getStringArray(R.array.array_choose_filters);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open filter popup through a static call before the presenter is
        // unregistered.
        ChooseFilterPopupView.dismissPopup();
        mPresenter.unregister();
    }
}
