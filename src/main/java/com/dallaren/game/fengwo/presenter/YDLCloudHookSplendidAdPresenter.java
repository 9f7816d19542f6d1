package com.dallaren.game.fengwo.presenter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.fengwo.appmarket.respone.YDLCloudHookSplendidAdResponeInfo;
import com.dallaren.game.fengwo.model.YDLCloudHookSplendidAdModel;
import com.dallaren.game.fengwo.pxkj.bean.StrategyInfo;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudHookSplendidAdActivity;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.model.PageInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.IntentUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;

import java.util.ArrayList;
import java.util.List;

/** Pages through the cloud-hook events (fwapp/ActStrategy); a tap opens the event's page. */
public class YDLCloudHookSplendidAdPresenter {
    private final Context mContext;
    private final IYDLCloudHookSplendidAdActivity mView;
    private final YDLCloudHookSplendidAdModel mModel = new YDLCloudHookSplendidAdModel();
    private final List<StrategyInfo> mInfos = new ArrayList<>();
    private PageInfo mPage;

    public YDLCloudHookSplendidAdPresenter(Context context, IYDLCloudHookSplendidAdActivity view) {
        mContext = context;
        mView = view;
    }

    /** The next page; nothing after the last. */
    public void load() {
        if (mPage != null && mPage.getIsLastPage() == 1) {
            return;
        }
        mModel.loadData(mPage == null ? 1 : mPage.getCurrentPage() + 1, mListener);
    }

    public void refreshLoad() {
        mModel.loadData(1, mListener);
    }

    public void itemOnClick(int position) {
        StrategyInfo info = mInfos.get(position);
        AdResultInfoItem item = new AdResultInfoItem();
        item.setAdName(info.Title);
        item.setAdUrl(info.ContentUrl);
        IntentUtil.toTemporary(mContext, item, 3);
    }

    private final IUIDataListener mListener = new IUIDataListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void uiDataSuccess(Object object) {
            ResultWrapper<YDLCloudHookSplendidAdResponeInfo> r = (ResultWrapper<YDLCloudHookSplendidAdResponeInfo>) object;
            if (r.getCode() != 1 || r.getData() == null) {
                ToastUtil.showToast(mContext, r.getMsg());
                LoadViewResultHelper.loadIsFailed(mView.getAdapter(), mView.getIILoadViewState(), mView);
                return;
            }
            mPage = r.getData().pages;
            if (mPage == null || mPage.getCurrentPage() <= 1) {
                mInfos.clear();
            }
            if (r.getData().rdata != null) {
                mInfos.addAll(r.getData().rdata);
            }
            mView.getAdapter().notifyDataSetChanged(mInfos);
            LoadViewResultHelper.loadIsEmpty(mInfos, mPage == null ? 1 : mPage.getIsLastPage(), mView.getAdapter(),
                    mView.getIILoadViewState(), mView);
        }

        @Override
        public void uiDataError(VolleyError error) {
            LoadViewResultHelper.loadIsFailed(mView.getAdapter(), mView.getIILoadViewState(), mView);
        }
    };
}
