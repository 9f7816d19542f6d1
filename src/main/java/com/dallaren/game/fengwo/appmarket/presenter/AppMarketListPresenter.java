package com.dallaren.game.fengwo.appmarket.presenter;

import com.android.volley.VolleyError;
import com.dallaren.game.fengwo.appmarket.contract.AppMarketListContract;
import com.dallaren.game.fengwo.appmarket.model.AppMarketListModel;
import com.dallaren.game.fengwo.bean.AppMarketListResponseInfo;
import com.dallaren.game.fengwo.bean.TodayServerInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a topic / category list page by page (20 a page): each call asks for the next page, the view
 * gets the header with page 1 and the whole list so far; a short page is the last.
 */
public class AppMarketListPresenter implements AppMarketListContract.IPresenter, IUIDataListener {
    private static final int PAGE_SIZE = 20;
    private final AppMarketListContract.IView mView;
    private final IloadViewResult mLoadView;
    private final AppMarketListModel mModel = new AppMarketListModel();
    private final List<TodayServerInfo> mList = new ArrayList<>();
    private int mPage = 1;
    private boolean mLoading, mLastPage;

    public <V extends AppMarketListContract.IView & IloadViewResult> AppMarketListPresenter(V view) {
        mView = view;
        mLoadView = view;
    }

    @Override
    public void loadData(AdBaseInfo adBaseInfo) {
        if (mLoading || mLastPage) {
            return;
        }
        mLoading = true;
        mModel.loadDataByCommand(this, mPage, adBaseInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void uiDataSuccess(Object data) {
        mLoading = false;
        ResultWrapper<AppMarketListResponseInfo> result = (ResultWrapper<AppMarketListResponseInfo>) data;
        if (result == null || result.getCode() != 1 || result.getData() == null) {
            uiDataError(null);
            return;
        }
        List<TodayServerInfo> rows = result.getData().Rdata;
        if (mPage == 1 && result.getData().Data != null) {
            mView.setHeadData(result.getData().Data);
        }
        if (rows == null || rows.isEmpty()) {
            mLastPage = true;
            if (mList.isEmpty()) {
                mLoadView.onLoadEmpty();
            }
            return;
        }
        mList.addAll(rows);
        mLastPage = rows.size() < PAGE_SIZE;
        mPage++;
        mView.setData(mList);
        mLoadView.onLoadSuccess();
    }

    @Override
    public void uiDataError(VolleyError error) {
        mLoading = false;
        if (mList.isEmpty()) {
            mLoadView.onLoadFailed();
        }
    }
}
