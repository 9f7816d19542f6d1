/*
 * Loads a paged list of hook strategy items into the view's adapter and opens an item's content
 * URL when it is tapped. load asks for page 1 when nothing has loaded yet, otherwise the page
 * after the last one received, and does nothing once isLastPage is 1; refreshLoad always asks for
 * page 1. mListener replaces the list on page 1 and appends later pages, then updates the empty or
 * loading state through LoadViewResultHelper. mPageInfo changes only on a response with code 1, so
 * after a failure the next load asks for the same page again.
 */
package com.dallaren.game.fengwo.presenter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.cyjh.util.NetworkUtils;
import com.cyjh.util.ToastUtil;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.appmarket.respone.YDLCloudHookOnHookInfo;
import com.dallaren.game.fengwo.appmarket.respone.YDLCloudHookOnHookResponeInfo;
import com.dallaren.game.fengwo.model.YDLCloudHookOnHookStrategyModel;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudHookOnHookStrategyActivity;
import com.dallaren.game.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.model.PageInfo;
import com.dallaren.game.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class YDLCloudHookOnHookStrategyPresenter {

    private Context mContext;
    private YDLCloudHookOnHookStrategyModel mModel;
    private PageInfo mPageInfo;
    /**
     * Stays null until the first successful page arrives, and itemOnClick reads from it.
     */
    private List<YDLCloudHookOnHookInfo> mInfos;
    private IYDLCloudHookOnHookStrategyActivity mView;

    public YDLCloudHookOnHookStrategyPresenter(Context context, IYDLCloudHookOnHookStrategyActivity iYDLCloudHookOnHookStrategyActivity) {
        mContext = context;
        mView = iYDLCloudHookOnHookStrategyActivity;
        mModel = new YDLCloudHookOnHookStrategyModel();
    }

    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            PageInfo pageInfo = null;
            IAdapterHelp adapterHelp = null;
            try {
                ResultRdataWrapper<YDLCloudHookOnHookResponeInfo> response = (ResultRdataWrapper) object;
                pageInfo = response.data.pages;

                List<YDLCloudHookOnHookInfo> infos = response.data.rdata;
                adapterHelp = mView.getAdapter();
                if (response.getCode() == 1) {
                    // Page 1 starts a new list, so a refresh discards the items shown before.
                    if (pageInfo.getCurrentPage() == 1) {
                        mInfos = new ArrayList<>();
                    }

                    mInfos.addAll(infos);
                    adapterHelp.notifyDataSetChanged(mInfos);
                    mPageInfo = pageInfo;
                } else {
                    ToastUtil.showToast(BaseApplication.getInstance(), response.getMsg());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The finally block updates the load state even after an exception; with no page
                // info it passes 0 as the last-page flag.
                if (pageInfo == null) {
                    LoadViewResultHelper.loadIsEmpty(mInfos, 0, adapterHelp, mView.getIILoadViewState(), mView);
                } else {
                    LoadViewResultHelper.loadIsEmpty(mInfos, pageInfo.getIsLastPage(), adapterHelp, mView.getIILoadViewState(), mView);
                }
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            // With a network available, an error is shown as an empty result with a null list;
            // without one, the failed state is shown.
            if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                IAdapterHelp adapterHelp = mView.getAdapter();
                LoadViewResultHelper.loadIsEmpty(null,mPageInfo == null ? 0 : mPageInfo.getIsLastPage(), adapterHelp, mView.getIILoadViewState(), mView);
            } else {
                LoadViewResultHelper.loadIsFailed(mView.getAdapter(), mView.getIILoadViewState(), mView);
            }
        }
    };

    public void load() {
        int pageIndex;
        if (mPageInfo == null) {
            pageIndex = 1;
        } else {
            // For example, if the current page is 3 and isLastPage is 0, page 4 is requested.
            if (mPageInfo.getIsLastPage()==1) {
                return;
            }
            pageIndex = mPageInfo.getCurrentPage() + 1;
        }
        mModel.loadData(pageIndex, mListener);
    }

    public void refreshLoad() {
        mModel.loadData(1, mListener);
    }

    public void itemOnClick(int position) {
        // Negative positions are ignored; the upper bound is not checked, so the position must
        // come from the current mInfos.
        if (position >= 0) {
            AdResultInfoItem adResultInfoItem = new AdResultInfoItem();
            adResultInfoItem.setAdName(mInfos.get(position).Title);
            adResultInfoItem.setAdUrl(mInfos.get(position).ContentUrl);
            IntentUtil.toTemporary(mContext, adResultInfoItem, 3);
        }
    }
}
