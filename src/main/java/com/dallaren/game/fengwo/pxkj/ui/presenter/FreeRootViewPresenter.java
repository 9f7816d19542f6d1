/*
 * Drives the strategy article list on the no-root screen. start builds a repository, a header view
 * and a strategy adapter wrapped so the header sits above the items, then asks the model for page
 * 1. The model reports back through mListener, which refills the shared strategyInfos list on a
 * good response and in every outcome calls updateView. updateView loads the virtual apps
 * asynchronously, hands them to the header, pushes strategyInfos to the adapter and reports
 * success to the view. Header actions are forwarded straight to MainHeaderView, so they need start
 * to have run first.
 */
package com.dallaren.game.fengwo.pxkj.ui.presenter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.adapter.WrapAdapter;
import com.dallaren.game.fengwo.pxkj.bean.StrategyInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.fengwo.pxkj.bean.reponse.StrategyResponeInfo;
import com.dallaren.game.fengwo.pxkj.core.models.AppData;
import com.dallaren.game.fengwo.pxkj.core.models.AppInfoLite;
import com.dallaren.game.fengwo.pxkj.core.repo.AppRepository;
import com.dallaren.game.fengwo.pxkj.ui.adapter.MainStrategyAdapter;
import com.dallaren.game.fengwo.pxkj.ui.contract.FreeRootViewContract;
import com.dallaren.game.fengwo.pxkj.ui.dialog.VALoadingDialog;
import com.dallaren.game.fengwo.pxkj.ui.model.FreeRootViewModel;
import com.dallaren.game.fengwo.pxkj.ui.view.MainHeaderView;
import com.dallaren.game.fengwo.rootview.FreeRootView;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.utils.SharepreferenceUtils;

import org.jdeferred.DoneCallback;

import java.util.ArrayList;
import java.util.List;

public class FreeRootViewPresenter implements FreeRootViewContract.IFreeRootViewPresenter {

    private FreeRootViewContract.IFreeRootViewView iView;

    private MainHeaderView mainHeaderView;

    private AppRepository mRepo;

    private FreeRootViewModel model;

    private MainStrategyAdapter mAdater;

    private WrapAdapter<RecyclerView.Adapter> mWrapAdapter;

    /**
     * Shared state: mListener refills it, updateView pushes it to the adapter, and the item click
     * handler indexes it by position.
     */
    private List<StrategyInfo> strategyInfos = new ArrayList<>();

    /**
     * Only registers itself with the view; every other field stays null until start runs, so start
     * must come before any forwarding method.
     */
    public FreeRootViewPresenter(FreeRootViewContract.IFreeRootViewView iView) {
        this.iView = iView;
        this.iView.setPresenter(this);
    }

    @Override
    public void start() {
        // Loading is shown first, and only the callback in updateView moves the view on to
        // success.
        iView.showLoading();
        mRepo = new AppRepository(iView.getCurrentContext());
        this.mainHeaderView = new MainHeaderView(iView.getCurrentContext());
        mainHeaderView.setiMainActivityPresenter(this);
        model = new FreeRootViewModel();

        mAdater = new MainStrategyAdapter(iView.getCurrentContext());
        mWrapAdapter = new WrapAdapter<>(mAdater);
        mWrapAdapter.adjustSpanSize(iView.getStrategyRecycler());
        iView.getStrategyRecycler().setAdapter(mWrapAdapter);
        //添加header
        mWrapAdapter.addHeaderView(mainHeaderView);
        // Requests page 1, and the reply arrives later in mListener, which is why the click
        // handler below can be set after this call.
        model.loadData(1, mListener);
        mAdater.setOnItemClick((v, position) -> {
            UMManager.getInstance().onEvent(v.getContext(), "FR004");
            // position indexes strategyInfos directly, so it relies on the adapter positions
            // matching the list as last pushed in updateView.
            StrategyInfo strategyInfo = strategyInfos.get(position);
            AdBaseInfo item = new AdBaseInfo();
            // The tapped article becomes an AdBaseInfo so AdOnClick can open it, with the article
            // title and its ContentUrl as the command argument.
            item.Command = "NL";
            item.Title = strategyInfo.Title;
            item.CommandArgs = strategyInfo.ContentUrl;
            item.From = "免root_攻略";
            new AdOnClick().adonClick(iView.getCurrentContext(), item, 3);
        });
    }

    @Override
    public void destory() {

    }

    @Override
    public void toLoginActivity() {
    }

    @Override
    public int delIconVisible() {
        return mainHeaderView.getDelVisible();
    }

    @Override
    public void cancleDelIcon() {
        mainHeaderView.cancleDelIcon();
    }

    @Override
    public void deleteApp(AppData data) {
        mainHeaderView.deleteApp(data);
    }

    @Override
    public void addApp(AppInfoLite info) {
        mainHeaderView.addApp(info);
    }

    @Override
    public void showFixAppMatchLoading() {
        VALoadingDialog.showDialog(iView.getCurrentContext(), "");
    }

    @Override
    public void updateView() {
        // Runs even when the strategy request failed, so the header's app list still loads, and
        // the strategy list shows whatever strategyInfos holds, which is empty after a first
        // failed load.
        mRepo.getVirtualApps().done(new DoneCallback<List<AppData>>() {
            @Override
            public void onDone(List<AppData> result) {
                Log.i(FreeRootView.class.getSimpleName(), "result:" + result.size());
                mainHeaderView.loadFinish(result);
                // Both notifications are needed: the inner adapter takes the new list, and the
                // wrapper refreshes the header and items together.
                mAdater.notifyDataSetChanged(strategyInfos);
                mWrapAdapter.notifyDataSetChanged();
                iView.showSuccess();
            }
        });
    }

    private IUIDataListener mListener = new IUIDataListener() {

        @Override
        public void uiDataSuccess(Object object) {
            // Unchecked cast: the model must deliver a ResultWrapper of StrategyResponeInfo, and
            // any other type throws ClassCastException here.
            ResultWrapper<StrategyResponeInfo> result = (ResultWrapper<StrategyResponeInfo>) object;
            // Only code 1 with non-null data replaces the list; any other reply keeps the old
            // strategies and just refreshes.
            if (result != null && result.code == 1 && null != result.data) {
                // Clearing before addAll keeps a repeated response from doubling the list.
                strategyInfos.clear();
                StrategyResponeInfo responeInfo = result.data;
                // A null rdata makes addAll throw, so neither updateView nor the URL saves below
                // would run.
                strategyInfos.addAll(responeInfo.rdata);
                updateView();
                SharepreferenceUtils.setSharedPreferencesToString("qq_group_url", responeInfo.qqurl);
                SharepreferenceUtils.setSharedPreferencesToString("help_url", responeInfo.helpurl);
            }else{
                updateView();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            // A network error also ends in showSuccess through updateView, so this path never
            // shows an error state.
            updateView();
        }
    };
}
