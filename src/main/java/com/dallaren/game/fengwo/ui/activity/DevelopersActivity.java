package com.dallaren.game.fengwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.adapter.TextRowsAdapter;
import com.dallaren.game.fengwo.bean.ScriptDAUInfo;
import com.dallaren.game.fengwo.bean.respone.MyPublicMakedResultInfo;
import com.dallaren.game.fengwo.model.MyPublicMakedModel;
import com.dallaren.game.fengwo.presenter.DataStatisticsPresenter;
import com.dallaren.game.fengwo.presenter.DevelopersPresenter;
import com.dallaren.game.fengwo.ui.inf.IDataStatisticsView;
import com.dallaren.game.fengwo.ui.inf.IDevelopersActivity;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.model.PageInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.view.ActionBarFactory;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

import java.util.ArrayList;
import java.util.List;

/**
 * The developer centre: the data statistics tab (the scripts' daily users, "all data") and my published scripts,
 * both covered unless a logged-in script author.
 */
public class DevelopersActivity extends BaseLocalActionbarActivity implements IDevelopersActivity, IDataStatisticsView,
        View.OnClickListener, IUIDataListener {
    private DevelopersPresenter mPresenter;
    private DataStatisticsPresenter mDataPresenter;
    private final MyPublicMakedModel mPublicModel = new MyPublicMakedModel();
    private final List<SZScriptInfo> mScripts = new ArrayList<>();
    private TextView mTabData, mTabPublic, mTotalDau;
    private View mDataPage, mNoLogin;
    private LoadRecyclerView mPublicList;
    private TextRowsAdapter<SZScriptInfo> mPublicAdapter;
    private HttpHelper mDataHelper;
    private PageInfo mPublicPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developers);
        mPresenter.judgeIsDeveloper();
        mPresenter.checkForIndex(0);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, "开发者中心", null);
    }

    @Override
    public void initView() {
        mTabData = (TextView) findViewById(R.id.dev_tab_data);
        mTabPublic = (TextView) findViewById(R.id.dev_tab_public);
        mTotalDau = (TextView) findViewById(R.id.dev_total_dau);
        mDataPage = findViewById(R.id.dev_data_page);
        mNoLogin = findViewById(R.id.dev_no_login);
        mPublicList = (LoadRecyclerView) findViewById(R.id.dev_public_list);
        mPublicList.setLayoutManager(new LinearLayoutManager(this));
        mPublicAdapter = new TextRowsAdapter<SZScriptInfo>(this) {
            @Override
            protected CharSequence text(SZScriptInfo s) {
                return s.ScriptName;
            }
        };
        mPublicList.setAdapter(mPublicAdapter);
    }

    @Override
    public void initData() {
        mPresenter = new DevelopersPresenter(this);
        mDataPresenter = new DataStatisticsPresenter(this);
        mDataHelper = new HttpHelper(new FwScriptLocalLoadHelper(this, findViewById(R.id.dev_data_layout), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataHelper.firstdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                mDataPresenter.load();
            }
        });
    }

    @Override
    public void initListener() {
        mTabData.setOnClickListener(this);
        mTabPublic.setOnClickListener(this);
        findViewById(R.id.dev_all_data).setOnClickListener(this);
        mPublicList.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                if (mPublicPage != null && mPublicPage.IsLastPage != 1) {
                    mPublicModel.loadData(mPublicPage.CurrentPage + 1, DevelopersActivity.this);
                }
            }
        }, 2);
    }

    @Override
    public void onClick(View v) {
        if (v == mTabData) mPresenter.checkForIndex(0);
        else if (v == mTabPublic) mPresenter.checkForIndex(1);
        else startActivity(new Intent(this, ScriptStatisticsAllDataActivity.class));
    }

    @Override
    public void checkDataStatisticsTab() {
        mTabData.setSelected(true);
        mDataPage.setVisibility(View.VISIBLE);
    }

    @Override
    public void unCheckDataStaticsTab() {
        mTabData.setSelected(false);
        mDataPage.setVisibility(View.GONE);
    }

    @Override
    public void checkMyPublicTab() {
        mTabPublic.setSelected(true);
        mPublicList.setVisibility(View.VISIBLE);
        if (mPublicPage == null && mNoLogin.getVisibility() == View.GONE) mPublicModel.loadData(1, this);
    }

    @Override
    public void unCheckMyPublicTab() {
        mTabPublic.setSelected(false);
        mPublicList.setVisibility(View.GONE);
    }

    @Override
    public void showNoLoginLayout() {
        mNoLogin.setVisibility(View.VISIBLE);
    }

    /** A developer: the statistics load. */
    @Override
    public void hideNoLoginLayout() {
        mNoLogin.setVisibility(View.GONE);
        mDataHelper.firstdata();
    }

    @Override
    public void setDaysDAU(ScriptDAUInfo info) {
        mTotalDau.setText("昨日脚本使用人数：" + info.TotalDAU);
    }

    @Override
    public IAdapterHelp getAdapter() {
        return null;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        return null;
    }

    @Override
    public void onLoadStart() {
        mDataHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mDataHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mDataHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mDataHelper.onLoadSuccess();
    }

    /** A page of my published scripts. */
    @Override
    @SuppressWarnings("unchecked")
    public void uiDataSuccess(Object o) {
        ResultWrapper<MyPublicMakedResultInfo> w = (ResultWrapper<MyPublicMakedResultInfo>) o;
        if (w.getCode() != 1 || w.getData() == null || w.getData().rdata == null) return;
        mPublicPage = w.getData().pages;
        mScripts.addAll(w.getData().rdata);
        mPublicAdapter.notifyDataSetChanged(mScripts);
    }

    @Override
    public void uiDataError(VolleyError error) {
        Toast.makeText(this, "加载失败，请重新点击标签重试", Toast.LENGTH_SHORT).show();
    }
}
