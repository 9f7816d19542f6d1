package com.dallaren.game.fengwo.presenter;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.ScriptDAUItemInfo;
import com.dallaren.game.fengwo.bean.request.ScriptDAUDetailListRequestInfo;
import com.dallaren.game.fengwo.model.ScriptDAUAllDataModel;
import com.dallaren.game.fengwo.ui.activity.ScriptStatisticsDetailActivity;
import com.dallaren.game.fengwo.ui.inf.IScrpitStatisticsDetailActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.PageInfo;
import com.dallaren.game.model.ResultForPageListWrapper;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;

import java.util.ArrayList;
import java.util.List;

/** The days of the developer's script users (api/UserDAUList), 15 a page, per channel (1 Android, 2 iOS). */
public class ScriptStatisticsAllDataPresenter {
    private final IScrpitStatisticsDetailActivity mView;
    private final ScriptDAUAllDataModel mModel = new ScriptDAUAllDataModel();
    private final List<ScriptDAUItemInfo> mItems = new ArrayList<>();
    private int mChannel = 1;
    private PageInfo mPage;

    /** The Android tab first. */
    public ScriptStatisticsAllDataPresenter(IScrpitStatisticsDetailActivity view) {
        mView = view;
        view.changeTab(true);
    }

    /** The next page (the first on a new list); nothing after the last. */
    public void load() {
        if (mPage != null && mPage.IsLastPage == 1) return;
        mModel.loadData(mPage == null ? 1 : mPage.CurrentPage + 1, listener, mChannel);
    }

    public void refreshLoad() {
        mPage = null;
        load();
    }

    public void changeTab(boolean isAndroidTab) {
        mView.changeTab(isAndroidTab);
        mChannel = isAndroidTab ? 1 : 2;
        mItems.clear();
        mView.getAdapter().notifyDataSetChanged(mItems);
        mView.onLoadStart();
        refreshLoad();
    }

    /** A day's detail per script. */
    public void itemOnClick(int position) {
        ScriptDAUDetailListRequestInfo request = new ScriptDAUDetailListRequestInfo();
        request.UserID = LoginManager.getInstance().getUid();
        request.DAUChannel = mChannel;
        request.DateInfo = mItems.get(position).DateInfo;
        Activity a = (Activity) mView;
        a.startActivity(new Intent(a, ScriptStatisticsDetailActivity.class).putExtra("scriptDAUDetailListRequestInfo", (java.io.Serializable) request));
    }

    private final IUIDataListener listener = new IUIDataListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void uiDataSuccess(Object o) {
            ResultForPageListWrapper<ScriptDAUItemInfo> w = (ResultForPageListWrapper<ScriptDAUItemInfo>) o;
            if (w.getCode() != 1 || w.getData() == null) {
                ToastUtil.showToast(BaseApplication.getInstance(), w.getMsg());
                uiDataError(null);
                return;
            }
            mPage = w.getData().Pages;
            if (mPage.CurrentPage <= 1) mItems.clear();
            mItems.addAll(w.getData().Rdata);
            mView.getAdapter().notifyDataSetChanged(mItems);
            LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), w.getData().Rdata, mPage.IsLastPage,
                    mView.getAdapter(), mView.getIILoadViewState(), mView);
        }

        @Override
        public void uiDataError(VolleyError error) {
            LoadViewResultHelper.loadIsFailed(mView.getAdapter(), mView.getIILoadViewState(), mView);
        }
    };
}
