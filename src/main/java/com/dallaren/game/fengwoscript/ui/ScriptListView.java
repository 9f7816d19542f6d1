/*
 * Hosts a pull-to-refresh, paged script list inside a floating panel, with an optional clickable
 * header entry and a top bar. initView builds the views, initData pairs an HttpHelper with
 * ScriptListPresenter, and initListener routes item taps, next-page requests and pull-to-refresh
 * to that presenter. The presenter reports outcomes back through the onLoad* callbacks, which the
 * HttpHelper turns into loading, failed, empty or content states on the swipe layout. Attaching to
 * the window registers the presenter and starts a first load, and detaching unregisters it. The
 * header entry opens a cached ad from shared preferences, and the back-home button is throttled to
 * one tap per second.
 */
package com.dallaren.game.fengwoscript.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.cyjh.core.widget.recyclerview.ItemClickRecyclerView;
import com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.cyjh.core.widget.recyclerview.inf.INextLoadCallBack;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.SearchTopInfo;
import com.dallaren.game.fengwo.ui.view.cloudhook.CloudHookEntryView;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.fengwoscript.model.manager.HeartAndPermManager;
import com.dallaren.game.fengwoscript.presenter.ScriptListPresenter;
import com.dallaren.game.fengwoscript.ui.adapter.ScriptRecyclerAdapter;
import com.dallaren.game.fengwoscript.ui.help.ScriptTopViewHelp;
import com.dallaren.game.fengwoscript.ui.inf.IScriptListView;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.fengwoscript.ui.local.LocalDefaultSwipeRefreshLayout;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.cloudhook.CloudHookJumpManager;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.wight.base.ui.BaseView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ScriptListView extends BaseView implements IScriptListView, View.OnClickListener {
    private LoadRecyclerView mRecyclerView;
    private LocalDefaultSwipeRefreshLayout mSrfly;
    private ScriptRecyclerAdapter adapter;
    private ScriptTopViewHelp mTopViewHelp;
    private ScriptListPresenter mPresenter;
    private HttpHelper mHttpHelper;
    /**
     * Throttle flag for the back-home button: cleared on a tap and set back by mHandler one second
     * later, so taps in between are ignored.
     */
    private boolean isClick = true;
    /**
     * Must be set through isShowCloudHookEntryView() before getAdapter first runs, because the
     * header is only added then. It is also read on every item tap to shift positions.
     */
    private boolean isShowCloudHookEntryView;

    public ScriptListView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.float_script_list, ScriptListView.this);
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mSrfly.setChildView(mRecyclerView);
        View topView = findViewById(R.id.script_top_view);
        mTopViewHelp = new ScriptTopViewHelp(topView);
        mTopViewHelp.setData(getContext(), ScriptListView.this);
    }

    @Override
    public void initData() {
        // The load helper draws the state views over mSrfly. In those views the feedback text
        // posts event code 2 with a new ScriptFeedBackView, and any other clickable view retries
        // through firstdata.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(getContext(), mSrfly, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.go_feedback_tv) {
                    EventBus.getDefault().post(new Event.ScriptFuncCallBack(2,
                            new ScriptFeedBackView(getContext())));
                } else {
                    mHttpHelper.firstdata();
                }
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                // The page number is ignored; the presenter keeps its own paging, so first and
                // later loads both go through load().
                mPresenter.load();
            }
        });
        // Created after mHttpHelper, and both must exist before onAttachedToWindow runs, since it
        // uses each of them.
        mPresenter = new ScriptListPresenter(this);
    }

    @Override
    public void initListener() {
        mRecyclerView.setOnItemClick(new ItemClickRecyclerView.IOnItemCilick() {
            @Override
            public void onItemClick(View v, int position) {
                // The header takes adapter slot 0, so positions are shifted back by one. With the
                // header shown, a tap on position 3 reaches the presenter as item 2.
                mPresenter.itemOnClick(isShowCloudHookEntryView?position-1:position);
                CloudHookJumpManager.getInstance(BaseApplication.getInstance()).UmStatistics("FR006");
            }
        });
        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                // Scrolling near the end asks the same presenter load() for the next page, so
                // paging state lives in the presenter alone.
                mPresenter.load();
            }
        }, 10);

        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh calls refreshLoad rather than load, which leaves the decision
                // to restart paging to the presenter.
                mPresenter.refreshLoad();
            }
        });

    }

    @Override
    public IAdapterHelp getAdapter() {
        // Built lazily on the first call only; later calls return the same adapter without adding
        // the header again.
        if (adapter == null) {
            adapter = new ScriptRecyclerAdapter(getContext());
            CloudHookEntryView view = new CloudHookEntryView(getContext(),true);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    List<SearchTopInfo> items = getRoot();
                    // getRoot never returns null; with no cached ad it is empty and the tap does
                    // nothing.
                    if (items.size() > 0) {
                        SearchTopInfo mTipInfo = items.get(0);

                        CloudHookJumpManager.getInstance(BaseApplication.getInstance()).UmStatistics("FR007");

                        CollectDataManager.getInstance().onEvent(getContext(), "云挂机_脚本列表页",
                                "云挂机_脚本列表页", "1093");

                        CollectDataManager.getInstance().onEvent(getContext(), "脚本列表广告",
                                "脚本列表广告", "11007");

                        AdBaseInfo item = new AdBaseInfo();
                        item.Command = mTipInfo.ExecCommand;
                        item.Title = mTipInfo.Title;
                        item.CommandArgs = mTipInfo.ExecArgs;
                        // The first cached entry's command, title and arguments are copied into an
                        // AdBaseInfo and handed to AdOnClick, with 3 passed as given.
                        new AdOnClick().popToNewAd(getContext(), item,3);
                    }
                }
            });
           if(isShowCloudHookEntryView){
            mRecyclerView.addHeaderView(view);
            }
            mRecyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    /**
     * Reads the cached ad entries from shared preferences, or an empty list if nothing is cached.
     */
    private List<SearchTopInfo> getRoot() {
        // Unchecked cast of the JSON stored under this key in the shared cache file; a missing
        // entry gives null, which is replaced below.
        List<SearchTopInfo> infos = (List<SearchTopInfo>) SharepreferenceUtils.jsonToClass(BaseApplication.getInstance(),
                "share_cache_file", "share_cache_index_page_ad_node_ygj_script_ad");
        if (infos == null) {
            infos = new ArrayList<SearchTopInfo>();
        }
        return infos;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        // The swipe layout doubles as the load-state view that the presenter drives.
        return mSrfly;
    }

    @Override
    public void firdata() {
    }

    /**
     * The four onLoad* callbacks only forward the presenter's result to mHttpHelper, which swaps
     * the visible state view.
     */
    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Every attach registers the presenter and reloads from the first page, while detach
        // unregisters it, so registration stays paired with the window's lifetime.
        mPresenter.register();
        mHttpHelper.firstdata();
        HeartAndPermManager.getInstance().clear();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPresenter.unregister();
    }

    @Override
    public void onClick(View v) {
        // Only the back-home view is handled; clicks from any other view that uses this listener
        // do nothing.
        if (v.getId() == R.id.back_home_tv) {
            if (isClick) {
                isClick = false;
                CurrOpenAppManager.getInstance().homeResut();
                // clicks are enabled again by mHandler after the delay
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    /**
     * Any message re-enables clicks; the only one sent is what=1 after 1000 ms.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isClick = true;
            super.handleMessage(msg);
        }
    };

    @Override
    public void isShowCloudHookEntryView(boolean isShowCloudHookEntryView) {
        // This only stores the flag; it takes effect the next time the adapter is created.
        this.isShowCloudHookEntryView = isShowCloudHookEntryView;
    }
}
