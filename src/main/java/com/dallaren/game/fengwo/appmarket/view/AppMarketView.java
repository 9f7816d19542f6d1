package com.dallaren.game.fengwo.appmarket.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.adapter.AppMarketListAdapter;
import com.dallaren.game.fengwo.appmarket.model.AppMarketModel;
import com.dallaren.game.fengwo.bean.TodayServerInfo;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.model.ResultForPageWrapper;
import com.dallaren.game.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

import java.util.ArrayList;
import java.util.List;

/** Page 2 of the main screen, the market's welfare games: a paged list; a tap opens a game's detail. */
public class AppMarketView extends LinearLayout implements IUIDataListener, IAnalysisJson, ILoadData {
    private final AppMarketListAdapter mAdapter;
    private final AppMarketModel mModel;
    private final HttpHelper mHttpHelper;
    private final List<TodayServerInfo> mGames = new ArrayList<>();
    private int mPage = 1;
    private boolean mLoading, mLastPage;

    public AppMarketView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_app_market, this);
        ListPageView list = (ListPageView) findViewById(R.id.listPageView);
        list.setLinearLayoutManager();
        OnClickListener retry = new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        };
        mAdapter = new AppMarketListAdapter(context, retry, "福利游戏-");
        list.setAdapter(mAdapter);
        list.loadMoreData(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                loadData(mPage);
            }
        }, 5);
        mModel = new AppMarketModel(this, this);
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(context, list, retry), this);
    }

    /** The tab is shown: loads the first page unless the list holds games already. */
    public void requestData() {
        if (mGames.isEmpty() && !mLoading) {
            mHttpHelper.firstdata();
        }
    }

    @Override
    public void loadData(int page) {
        if (mLoading || mLastPage) {
            return;
        }
        mLoading = true;
        mModel.sendGetRequest(getContext(), mPage);
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, new TypeToken<ResultForPageWrapper<List<TodayServerInfo>>>() {
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void uiDataSuccess(Object data) {
        mLoading = false;
        ResultForPageWrapper<List<TodayServerInfo>> result = (ResultForPageWrapper<List<TodayServerInfo>>) data;
        if (result == null || result.getCode() != 1 || result.getData() == null) {
            uiDataError(null);
            return;
        }
        if (result.getData().getRdata() != null) {
            mGames.addAll(result.getData().getRdata());
        }
        mLastPage = result.getData().getPages() == null || result.getData().getPages().getIsLastPage() == 1;
        mPage++;
        mAdapter.addData(mGames);
        if (mGames.isEmpty()) {
            mHttpHelper.onLoadEmpty();
        } else {
            mHttpHelper.onLoadSuccess();
        }
    }

    @Override
    public void uiDataError(VolleyError error) {
        mLoading = false;
        if (mGames.isEmpty()) {
            mHttpHelper.onLoadFailed();
        }
    }
}
