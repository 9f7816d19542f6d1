/*
 * Presents a paged list of crack-game entries. refreshLoad requests page 1. load works out the
 * next page from the last PageInfo and sends nothing once the last page is reached. The shared
 * listener parses the paged wrapper, stores the MaxGameTime notice in shared preferences, and
 * starts a new list on page 1 before appending rows and notifying the adapter. It always reports
 * the outcome to LoadViewResultHelper.
 */
package com.dallaren.game.fengwo.presenter;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.CrackGameInfo;
import com.dallaren.game.fengwo.model.CrackGamesModel;
import com.dallaren.game.fengwo.ui.widget.MyToast;
import com.dallaren.game.model.PageInfo;
import com.dallaren.game.model.ResultForPageWrapper;
import com.dallaren.game.model.ResultForPageWrapperInfo;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.wight.base.model.inf.IHttpPageModel;
import com.dallaren.game.wight.base.presenter.inf.IHttpPresenter;
import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 破解游戏列表 逻辑
 */

public class CrackGameListPresenter implements IHttpPresenter {

    private IRecyclerLoadView mView;

    private IHttpPageModel model;

    /**
     * Null until a page-1 response arrives; rows from each later page are appended to it.
     */
    private List<CrackGameInfo> mInfos;

    /**
     * Page metadata from the last successful response. It drives getPage and supplies the
     * last-page flag when a request errors.
     */
    private PageInfo mPageInfo;


    public CrackGameListPresenter(IRecyclerLoadView info) {
        this.mView = info;
        model = new CrackGamesModel();
    }

    private IUIDataListener mListener = new IUIDataListener() {

        @Override
        public void uiDataSuccess(Object object) {

            List<CrackGameInfo> mInfo = null;
            PageInfo mPages = null;
            IAdapterHelp adapterHelp = null;
            try {
                ResultForPageWrapper<?> wrapper = (ResultForPageWrapper<?>) object;
                ResultForPageWrapperInfo<CrackGameInfo> mRDataInfo = (ResultForPageWrapperInfo<CrackGameInfo>) wrapper.getData();
                // Written before the code check below, so a response with a non-1 code still
                // stores this value.
                SharepreferenceUtils.setSharedPreferencesToString("crack_game_max_time", mRDataInfo.getNotices().MaxGameTime);
                mInfo = Arrays.asList((CrackGameInfo[]) wrapper.getData().getRdata());
                mPages = (mRDataInfo).getPages();
                adapterHelp = mView.getAdapter();
                // 判断了数据返回状态以及数据的对错，才进行显示操作。
                if (wrapper.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(), wrapper.getMsg());
                    return;
                }
                // Page 1 starts a fresh list, so a refresh discards rows from earlier pages.
                if (mRDataInfo.getPages().getCurrentPage() == 1) {
                    mInfos = new ArrayList<>();
                }
                mInfos.addAll(mInfo);
                adapterHelp.notifyDataSetChanged(mInfos);
                mPageInfo = mPages;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Runs on every path, including the early return and caught exceptions. A null
                // page info passes 0 as the last-page flag.
                LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), mInfo, mPages != null ? mPages.getIsLastPage() : 0, adapterHelp, mView.getIILoadViewState(), mView);
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            IAdapterHelp adapterHelp = mView.getAdapter();
            // Errors report a null list together with the last known last-page flag.
            LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), null, mPageInfo != null ? mPageInfo.getIsLastPage() : 0, adapterHelp, mView.getIILoadViewState(), mView);
        }
    };


    @Override
    public void load() {
        int page = getPage(mPageInfo);
        // A page of 0 means the last page was already loaded, so no request is sent.
        if (page != 0) {
            model.loadData(page, mListener);
        }

    }

    @Override
    public void refreshLoad() {
        model.loadData(1, mListener);
    }

    public int getPage(PageInfo mPageInfo) {
        // Example: null gives 1; current page 3 with isLastPage 0 gives 4; isLastPage 1 gives 0.
        return mPageInfo == null ? 1 : (mPageInfo.getIsLastPage() == 1 ? 0 : mPageInfo.getCurrentPage() + 1);
    }
}
