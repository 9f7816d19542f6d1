package com.dallaren.game.fengwo.appmarket.presenter;

import android.view.View;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.appmarket.contract.TodayNewServerContract;
import com.dallaren.game.fengwo.appmarket.model.TodayNewServerModel;
import com.dallaren.game.fengwo.appmarket.view.popupwindow.ChooseFilterPopupView;
import com.dallaren.game.fengwo.bean.TodayServerInfo;
import com.dallaren.game.inf.OnRecyclerViewItemClickListener;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultForPageWrapper;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.IntentUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The new server openings page by page for the chosen day (the filter's index: 0 all, 1 today,
 * 2 tomorrow), and the booking of an opening (posted by the list's book button).
 */
public class TodayNewServerPresenter implements TodayNewServerContract.IPresenter, IUIDataListener {
    private final TodayNewServerContract.IView mView;
    private final TodayNewServerModel mModel = new TodayNewServerModel();
    private final List<TodayServerInfo> mList = new ArrayList<>();
    private int mDate, mPage = 1;
    private boolean mLoading, mLastPage;

    /** filterDate: the day to show first; -1 all. */
    public TodayNewServerPresenter(TodayNewServerContract.IView view, int filterDate) {
        mView = view;
        String[] filters = view.getFilterStringArray();
        if (filterDate > 0 && filterDate < filters.length) {
            mDate = filterDate;
            view.setFilterBtnText(filters[filterDate]);
        }
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {
        if (mLoading || mLastPage) {
            return;
        }
        mLoading = true;
        mModel.loadTodayNewServerData(this, mPage, mDate);
    }

    @Override
    public void handleChooseFilterBtn(View parentView) {
        ChooseFilterPopupView.showPopup(parentView, mView.getFilterStringArray(), new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data) {
            }

            @Override
            public void onItemClick(View view, String data, int position) {
                ChooseFilterPopupView.dismissPopup();
                mView.setFilterBtnText(data);
                mDate = position;
                mPage = 1;
                mLastPage = false;
                mLoading = false;
                mList.clear();
                mView.setData(mList);
                mView.onLoadStart();
                loadData();
            }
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
        List<TodayServerInfo> rows = result.getData().getRdata();
        mLastPage = result.getData().getPages() == null || result.getData().getPages().getIsLastPage() == 1;
        if (rows != null) {
            mList.addAll(rows);
        }
        mPage++;
        mView.setData(mList);
        if (mList.isEmpty()) {
            mView.onLoadEmpty();
        } else {
            mView.onLoadSuccess();
        }
    }

    @Override
    public void uiDataError(VolleyError error) {
        mLoading = false;
        if (mList.isEmpty()) {
            mView.onLoadFailed();
        }
    }

    /** The book button of an opening: logged-in users book it, others go to login. */
    public void onEventMainThread(final TodayServerInfo info) {
        if (!LoginManager.getInstance().isLoginV70()) {
            IntentUtil.toLoginChangeActivity(BaseApplication.getInstance());
            return;
        }
        mModel.sendFLOpenServiceOrder(info, new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object data) {
                ResultWrapper<?> result = (ResultWrapper<?>) data;
                if (result != null && result.getCode() == 1) {
                    info.IsOrder = 1;
                    mView.setData(mList);
                    ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.today_server_order_success));
                } else {
                    uiDataError(null);
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.today_server_order_failed));
            }
        });
    }
}
