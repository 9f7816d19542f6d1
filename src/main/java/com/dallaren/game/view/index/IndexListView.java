package com.dallaren.game.view.index;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.dallaren.game.fengwo.adapter.HotActivityNewAdapter;
import com.dallaren.game.fengwo.bean.ReservationInfo;
import com.dallaren.game.fengwo.event.IndexListViewEvent;
import com.dallaren.game.fengwo.ui.widget.homepage.AbIndexListView;
import com.dallaren.game.fengwo.ui.widget.homepage.HomeHeaderLevelingView;
import com.dallaren.game.fengwo.ui.widget.homepage.HomeHeaderView;
import com.dallaren.game.fengwo.viewholder.RecyclerHolderTwo;
import com.dallaren.game.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;
import com.dallaren.game.inf.SmoothToIndexCallBack;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.TopicsResultTotalInfo;
import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.model.request.PageRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The home page (page 0 of the main screen): title bar, then one list holding the header (ad,
 * shortcuts, headlines, "your games"), the leveling games, the reserve games and the feed
 * (api/GetSTListV1, paged). Pull to refresh reloads all; the feed loads its next page near the end.
 */
public class IndexListView extends LinearLayout implements SmoothToIndexCallBack, SwipeRefreshLayout.OnRefreshListener,
        INextLoadCallBack, IUIDataListener, IAnalysisJson {
    private final AbIndexListView mTitle;
    private final LocalDefaultSwipeRefreshLayout mRefresh;
    private final LoadRecyclerView mList;
    private final HomeHeaderView mHeader;
    private final HomeHeaderLevelingView mLeveling;
    private final HotActivityNewAdapter mFeed;
    private final ActivityHttpHelper mFeedHttp = new ActivityHttpHelper(this, this);
    private final List<ReservationInfo> mReserves = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerHolderTwo> mReserveAdapter;
    private int mPage;
    private boolean mLastPage;

    public IndexListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mTitle = new AbIndexListView(context);
        addView(mTitle);
        mRefresh = new LocalDefaultSwipeRefreshLayout(context);
        addView(mRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mList = new LoadRecyclerView(context, null);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mRefresh.addView(mList);
        mRefresh.setChildView(mList);
        mRefresh.setOnRefreshListener(this);

        mHeader = new HomeHeaderView(context);
        mLeveling = new HomeHeaderLevelingView(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        mReserveAdapter = new RecyclerView.Adapter<RecyclerHolderTwo>() {
            @Override
            public RecyclerHolderTwo onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerHolderTwo(inflater, parent);
            }

            @Override
            public void onBindViewHolder(RecyclerHolderTwo holder, int position) {
                holder.swapData(mReserves.get(position));
            }

            @Override
            public int getItemCount() {
                return mReserves.size();
            }
        };
        RecyclerView reserve = new RecyclerView(context);
        reserve.setLayoutManager(new LinearLayoutManager(context));
        reserve.setNestedScrollingEnabled(false);
        reserve.setAdapter(mReserveAdapter);
        for (android.view.View v : new android.view.View[]{mHeader, mLeveling, reserve}) {
            v.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mList.addHeaderView(v);
        }
        mFeed = new HotActivityNewAdapter(context);
        mList.setAdapter(mFeed);
        mList.preparaLoad(this, 2);

        mHeader.registerEvent();
        mLeveling.registerEvent();
        EventBus.getDefault().register(this);
        onRefresh();
    }

    /** The avatar follows the login state. */
    public void setTitle() {
        mTitle.setTitle();
    }

    @Override
    public void onRefresh() {
        mHeader.loadGetHomeShortcutsData();
        EventBus.getDefault().post(new IndexListViewEvent.RefreshLevelingGameEvent());
        loadReserves();
        loadFeed(1);
    }

    /** The main screen came back to the front: the headlines come with the feed's first page. */
    public void onEventMainThread(IndexListViewEvent.UpdateData event) {
        if ("TouTiao".equals(event.type)) loadFeed(1);
    }

    @Override
    public void loadNextPage() {
        if (!mLastPage) loadFeed(mPage + 1);
    }

    private void loadFeed(int page) {
        PageRequestInfo info = new PageRequestInfo();
        info.setCurrentPage(page);
        try {
            mFeedHttp.sendGetRequest(this, HttpConstants.API_GETSTLIST + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadReserves() {
        ActivityHttpHelper http = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void uiDataSuccess(Object o) {
                ResultWrapper<List<ReservationInfo>> r = (ResultWrapper<List<ReservationInfo>>) o;
                if (r.getCode() != 1 || r.getData() == null) return;
                mReserves.clear();
                mReserves.addAll(r.getData());
                mReserveAdapter.notifyDataSetChanged();
            }

            @Override
            public void uiDataError(VolleyError error) {
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<ReservationInfo>>>() {
                });
            }
        });
        try {
            http.sendGetRequest(this, HttpConstants.API_GETRESERVATIONGAMES + new BaseRequestInfo().toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<TopicsResultTotalInfo>>() {
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void uiDataSuccess(Object o) {
        mRefresh.onLoadSuccess();
        TopicsResultTotalInfo data = ((ResultWrapper<TopicsResultTotalInfo>) o).getData();
        if (((ResultWrapper<?>) o).getCode() != 1 || data == null) return;
        mPage = data.Pages == null ? 1 : data.Pages.getCurrentPage();
        mLastPage = data.Pages == null || data.Pages.getIsLastPage() == 1;
        if (mPage == 1) {
            mFeed.notifyDataSetChanged(data.getRdata());
            mHeader.setTouTiaoData(data.TouTiao);
            if (data.notices != null) SharepreferenceUtils.setSharedPreferencesToString("GetSTListNotice", data.notices.MaxTime);
        } else {
            mFeed.addData(data.getRdata());
        }
    }

    @Override
    public void uiDataError(VolleyError error) {
        mRefresh.onLoadFailed();
    }

    @Override
    public void smoothScrollToIndex() {
        mList.smoothScrollToPosition(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            mHeader.unRegisterEvent();
            mLeveling.unRegisterEvent();
        }
    }
}
