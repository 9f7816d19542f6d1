/*
 * Shows one topic's posts in a swipe-to-refresh list under a topic header, with optional extra
 * header rows for a cloud-hook entry, a leveling game and a red envelope, plus list and
 * bottom-popup ads. loadData builds a paged GET request from the shared SearchRequestInfo, getData
 * parses the reply into a ResultWrapper<TopicResultInfo>, and uiDataSuccess hands it to setInfo.
 * setInfo rebuilds the rows on page 1 or appends them on later pages, then uiDataSuccess picks the
 * list footer. mInfos, mPageInfo and the header fields are shared by these steps, so initView and
 * initData must run before any load. A Home press hides the popup ad and onResume shows it again,
 * while isNeedShieldBack can block back navigation entirely.
 */
package com.dallaren.game.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.receiver.BroadcastReceiver;
import com.dallaren.game.R;
import com.dallaren.game.adapter.TopicInfoAdapter;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.enums.AdTypeEnum;
import com.dallaren.game.enums.TwitterHeadEnum;
import com.dallaren.game.fengwo.bean.LevelingGameInfo;
import com.dallaren.game.fengwo.event.IndexListViewEvent;
import com.dallaren.game.fengwo.model.UpdateMainVersionModel;
import com.dallaren.game.fengwo.ui.view.TopicLevelingView;
import com.dallaren.game.fengwo.ui.view.cloudhook.CloudHookEntryView;
import com.dallaren.game.inf.SmoothToIndexCallBack;
import com.dallaren.game.loadstate.BaseLoadStateActivity;
import com.dallaren.game.loadstate.HomeListener;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;
import com.dallaren.game.manager.ADManager;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.SingleFilterManager;
import com.dallaren.game.model.AdResultInfo;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.model.PageInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.TopicInfo;
import com.dallaren.game.model.TopicResultInfo;
import com.dallaren.game.model.TwitterInfo;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.model.request.SearchRequestInfo;
import com.dallaren.game.model.request.StatisticsuInfo;
import com.dallaren.game.redenvelop.manager.RedHttpManager;
import com.dallaren.game.redenvelop.model.RedRequestResultInfoItem;
import com.dallaren.game.redenvelop.view.RedTheDoorView;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.cloudhook.CloudHookJumpManager;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.mobclick.MobClickManager;
import com.dallaren.game.tools.umeng.manager.UMmanagerThridLogin;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.version.VersionManager;
import com.dallaren.game.view.TopicHeadView;
import com.dallaren.game.view.dialog.IndexADpopwinInBottom;
import com.dallaren.game.view.dialog.IndexADpopwinInRight;
import com.dallaren.game.view.loadview.footview.FootTopicView;
import com.dallaren.game.view.loadview.footview.FootView;
import com.dallaren.game.view.loadview.listview.RefreshListView;
import com.dallaren.game.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the three title-bar views, and as the scroll-to-top callback
 * through SmoothToIndexCallBack.
 */
public class TopicInfoActivity extends BaseLoadStateActivity implements
        SmoothToIndexCallBack, View.OnClickListener {

    /**
     * Holds the list with its header rows, adapter and footer, is the anchor for the bottom popup
     * ad, and is returned as the content view.
     */
    private ReDefaultSwipeRefreshLayout mRefreshLy;

    private TopicInfoAdapter mAdapter;

    /**
     * Backs the adapter in this order: pinned posts, then an optional ad row, then the posts of
     * each loaded page. It is replaced with a new list on page 1 and appended to on later pages.
     */
    private List<TwitterInfo> mInfos;

    /**
     * Created in initData with the topic id; loadData writes the page number into it, so initData
     * must run before any load.
     */
    private SearchRequestInfo mRequestInfo;

    /**
     * Paging state of the last successful reply; onUpLoad requests getCurrentPage() + 1 from it.
     */
    private PageInfo mPageInfo;

    /**
     * Read from the "topic_id_key" extra with a default of 0, so a missing extra still sends topic
     * 0.
     */
    private long topicID;

    private TopicHeadView mHeadView;

    private TopicInfo mInfo;

    private ImageView mBackTv;

    private TextView mNameTv;

    private ImageView mSendTwutterTv;

    /**
     * Topic id from the latest reply, passed along when the bottom popup ad is shown.
     */
    private long twId;

    private RelativeLayout mainFraly;

    private HomeListener homeListener;

    // 从哪里进入的话题详情
    private int mFromWhere;

    // 是否按过home键
    private boolean isCheckHome = false;

    private TopicLevelingView levelingView;// 托管操作

    private boolean isLevelingViewShow = false;// 托管操作是否显示

    /**
     * While this is non-null the empty-topic footer is attached, and the item click listener
     * ignores every tap.
     */
    private FootTopicView mTopicFootView; // 空的footView

    private CloudHookEntryView cloudHookEntryView;// 云挂机

    private boolean isCloudHookEntryViewShow = false; // 云挂机是否显示

    private RedTheDoorView mRedView;// 红包

    /**
     * Popup ad kept from the latest page-1 reply so that onResume can show it again after a Home
     * press.
     */
    private AdResultInfoItem mAdItem;

    /**
     * True when SingleFilterManager flags the topic; it then hides the back icon and makes the
     * back key do nothing.
     */
    private boolean isNeedShieldBack = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, because Android refuses window
        // features once content has been added.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getActionBar().hide();
        BaseApplication.getInstance().initParams();
        // While the user is not logged in, this launch intent is saved in IntentUtil; exit()
        // clears it again once the user is logged in.
        if (!LoginManager.getInstance().isLoginV70()) {
            IntentUtil.mLoginIntent = getIntent();
        }
        setContentView(R.layout.topic_info_activity);
        if (savedInstanceState != null) {
            BaseApplication.getInstance().initParams();
        }
        onRegisterReceiver();
        firstdata();

        // A Home press sets isCheckHome and hides the bottom topic ad, and onResume uses that flag
        // to bring the ad back.
        homeListener = new HomeListener(getApplicationContext());
        homeListener.setOnHomePressedListener(new HomeListener.OnHomePressedListener() {

            @Override
            public void onHomePressed() {
                isCheckHome = true;
                ADManager.getInstance().hiddenADPWinBottomTopic();
            }

            @Override
            public void onHomeLongPressed() {
                CLog.sysout("长安home键");
            }
        });
        homeListener.startWatch();
        // Only showBotAd acts: it shows the bottom popup pinned to the bottom of the list, and
        // only when the refreshed ad belongs to the topic page. The callback is removed in
        // onDestroy.
        ADManager.getInstance().setAdRefreshSuccess2(new ADManager.AdRefreshSuccess() {
            public void showNewAd() {
            }

            @Override
            public void showBotAd(IndexADpopwinInBottom bottomPopWin, int nowPage) {
                if (bottomPopWin != null
                        && nowPage == AdTypeEnum
                                .getIntValue(getString(R.string.topic_page))) {
                    bottomPopWin.showAtLocation(mRefreshLy, Gravity.BOTTOM, 0,
                            0);
                }
            }

            @Override
            public void showRigAd(IndexADpopwinInRight rightPopWin, int nowPage) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are stopped before the helper is dropped, so no reply arrives after
        // teardown.
        mActivityHttpHelper.stopRequest();
        onUnregisterReceiver();
        ADManager.getInstance().removeAdRefreshSuccess2();
        mActivityHttpHelper = null;
        if (homeListener != null) {
            homeListener.stopWatch();
        }
        homeListener = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void loadData(int page) {
        try {
            if (mPageInfo == null) {
                mPageInfo = new PageInfo();
            }
            final StatisticsuInfo mStatisticsuInfo = new StatisticsuInfo(1,
                    1002, 100202);

            // The page is written into the shared request object, so the URL always carries the
            // topic id set in initData.
            mRequestInfo.setCurrentPage(page);
            final String URL = "http://a.app.example/api/DTwitterListV6?"
                    + mRequestInfo.toPrames() + mStatisticsuInfo.toPrames();
            CLog.sysout("话题详情URL=" + URL);
            mActivityHttpHelper.sendGetRequest(this, URL,
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getContentView() {
        return mRefreshLy;
    }

    @Override
    public void initData() {
        mRequestInfo = new SearchRequestInfo();
        mFromWhere = getIntent().getIntExtra("FROM_WHERE", 0);
        topicID = getIntent().getLongExtra("topic_id_key", 0);
        mRequestInfo.setTopicID(topicID);

        // The same extra is read again with -1 as the default, to tell whether it was supplied at
        // all. Without it there is no filter check, no update check and no dialog, and the back
        // icon stays visible.
        long topicId = getIntent().getLongExtra("topic_id_key", -1);
        if (topicId != -1) {
            isNeedShieldBack = SingleFilterManager.getInstance()
                    .appNeedSingleFilter(topicId);
            // Checks for an app update, then shows the main-version dialog on the root layout 800
            // ms later through a one-shot Handler message.
            VersionManager.getInstance(this).checkUpdate(true, true);
            new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    UpdateMainVersionModel updateVersionModel = new UpdateMainVersionModel();
                    updateVersionModel
                            .showDialog(TopicInfoActivity.this, mainFraly);
                }
            }.sendEmptyMessageDelayed(1, 800);
        }
        // The icon is hidden under the same condition that makes onBackPressed and onKeyDown
        // ignore back.
        mBackTv.setVisibility(isNeedShieldBack ? View.GONE : View.VISIBLE);

        // Records the topic id, as a string, with the analytics collector.
        CollectDataManager.getInstance().onEvent(this, "TopicId",
                topicID + "", "1008");
    }

    @Override
    public void initListener() {
        mRefreshLy
                .setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    // Taps on the cloud-hook or leveling header rows are ignored here, because
                    // those views handle their own clicks.
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        if (view instanceof TopicLevelingView
                                || view instanceof CloudHookEntryView)
                            return;

                        // Converts a list position into an mInfos index by skipping every header
                        // row ahead of the posts (topic, cloud hook, leveling, red envelope).
                        @SuppressWarnings("deprecation")
                        int pos = position - mRefreshLy.getmListView().getHeaderViewsCount();
                        if (mTopicFootView != null) {
                            return;
                        }
                        TwitterInfo info = mInfos.get(pos);
                        if (info.IfReTrans == 2) { // the list ad opens what it advertises
                            AdOnClick.TopicInfoAdapterOnClick(TopicInfoActivity.this, info);
                            return;
                        }
                        IntentUtil.toTwitterContentActivity(
                                TopicInfoActivity.this, info.getTwitterID(), 1,
                                false);
                    }

                });
        // The first callback is load-more: it stops the spinner and asks for the next page. The
        // second is pull-down: it shows the spinner and reloads page 1, which makes setInfo
        // rebuild mInfos from scratch.
        mRefreshLy.setUpAndDownRefresh(new RefreshListView.IListViewCallBack() {
            @Override
            public void onUpLoad() {
                mRefreshLy.setRefreshing(false);
                loadData(mPageInfo.getCurrentPage() + 1);
            }
        }, new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mRefreshLy.setRefreshing(true);
                loadData(1);
            }
        });
        // All three title-bar views share onClick, which tells them apart by view id.
        mBackTv.setOnClickListener(this);
        mNameTv.setOnClickListener(this);
        mSendTwutterTv.setOnClickListener(this);
    }

    public void addLoadTopic() {

    }

    @Override
    public void initView() {
        // The root layout is where the update dialog from initData is attached.
        mainFraly = (RelativeLayout) findViewById(R.id.rl_root);
        mRefreshLy = (ReDefaultSwipeRefreshLayout) findViewById(R.id.comm_swipe_refresh_ly);
        // The refresh layout is initialised before any header, adapter or listener is attached to
        // it.
        mRefreshLy.init();
        mBackTv = (ImageView) findViewById(R.id.topic_back_tv);
        mNameTv = (TextView) findViewById(R.id.topic_name_tv);
        mSendTwutterTv = (ImageView) findViewById(R.id.topic_send_twitter_tv);

    }

    @Override
    public void invalidateViews() {

    }

    /**
     * The topic header is created and added once, and its info is set only at that point. The
     * cloud-hook, leveling and red-envelope rows are removed and rebuilt on every reply, so they
     * always follow the topic header in that order; the red row is added last, about 2 s later.
     */
    private void initHeadView(final TopicInfo info, final LevelingGameInfo levelingGameInfo) {
        if (mHeadView == null) {
            mHeadView = new TopicHeadView(TopicInfoActivity.this);
            mHeadView.setInfo(info);
            mHeadView.setOnClickListener(null);
            mRefreshLy.addHeaderView(mHeadView);
        }
        mRefreshLy.removeHeadView(cloudHookEntryView);
        cloudHookEntryView = null;
        isCloudHookEntryViewShow = false;

        mRefreshLy.removeHeadView(levelingView);
        levelingView = null;
        isLevelingViewShow = false;

        mRefreshLy.removeHeadView(mRedView);
        mRedView = null;

        // The cloud-hook entry appears when either of the topic's two sport flags is set. Its
        // click builds a jump request from the topic's flags, id, script counts, name and image,
        // records an event, and then calls jumpCloudHook.
        if (info.isSportYGJ() || info.SportXBY) {
            if (!isCloudHookEntryViewShow) {
                cloudHookEntryView = new CloudHookEntryView(
                        TopicInfoActivity.this, false);
                mRefreshLy.addHeaderView(cloudHookEntryView);
                isCloudHookEntryViewShow = true;
                cloudHookEntryView
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CloudHookJumpManager.CloudJumpClass jumpClass = new CloudHookJumpManager.CloudJumpClass();
                                jumpClass.SportXBY = info.SportXBY;
                                jumpClass.SportYGJ = info.SportYGJ;
                                jumpClass.GameID = mInfo.getTopicID();
                                jumpClass.XBYScriptNum = mInfo
                                        .getXBYScriptNum();
                                jumpClass.YGJScriptNum = mInfo
                                        .getYGJScriptNum();
                                jumpClass.TopicName = info.getTopicName();
                                jumpClass.ImgPath = info.getImgPath();

                                CollectDataManager.getInstance().onEvent(
                                        TopicInfoActivity.this,
                                        "云挂机_话题列表页", jumpClass.GameID + "",
                                        "1095");
                                CloudHookJumpManager.getInstance(TopicInfoActivity.this).jumpCloudHook(2, jumpClass, "YGJ_EVENT_ENTRY_TOPIC");
                            }
                        });
            }

        }

        // The leveling row appears only when the reply carries an auto-play game. Tapping it opens
        // the one-key hook screen for that SolutionID and posts OpenLevelingGameEvent on EventBus
        // for other subscribers.
        if (levelingGameInfo != null) {
            if (levelingView == null) {
                levelingView = new TopicLevelingView(TopicInfoActivity.this,
                        levelingGameInfo);
                levelingView
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                IntentUtil
                                        .toOneKeyHookActivityByTaskPId(
                                                TopicInfoActivity.this,
                                                levelingGameInfo.SolutionID, 2);
                                EventBus.getDefault().post(
                                        new IndexListViewEvent.OpenLevelingGameEvent(
                                                -1, levelingGameInfo));
                            }
                        });
                mRefreshLy.addHeaderView(levelingView);
            } else {
                levelingView.setData(levelingGameInfo);
            }
            isLevelingViewShow = true;
        }
        // The red-envelope lookup is scheduled first and the red-envelope request is issued right
        // after, so the delayed lookup runs after that request has been sent.
        addDoorHead(info);
        RedHttpManager.getInstance().requestHttp();
        mNameTv.setText(info.getTopicName());
    }

    private void addDoorHead(final TopicInfo info) {
        // The try only covers scheduling; an exception thrown inside run() later is not caught
        // here.
        try {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // After 2000 ms it asks RedHttpManager for type-1 items for this topic. If
                    // there are any, a door view is added for the first item, unless one is
                    // already there; if there are none, an existing view is removed.
                    List<RedRequestResultInfoItem> items = RedHttpManager
                            .getInstance().getWXTools(1, info.getTopicID());
                    if (items != null && items.size() > 0) {
                        if (mRedView == null) {
                            mRedView = new RedTheDoorView(
                                    TopicInfoActivity.this, items.get(0));
                            mRefreshLy.addHeaderView(mRedView);
                        }
                    } else {
                        if (mRedView != null)
                            mRefreshLy.removeView(mRedView);
                    }

                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setInfo(TopicResultInfo info) {
        mInfo = info.getTopicInfo();
        LevelingGameInfo levelingGameInfo = info.getAutoPlayGame();
        initHeadView(mInfo, levelingGameInfo);

        // Kept for the popup ad calls here and in onResume.
        twId = info.getTopicInfo().getTopicID();

        PageInfo tempPageInfo = info.getPages();

        boolean isAD = false;
        TwitterInfo adInfo = null;
        // On the first load or on any page-1 reply the rows restart: pinned posts come first,
        // tagged as topic-head rows. Example: 2 pinned posts, a list ad and 10 posts give 13 rows,
        // and page 2 with 10 more posts gives 23.
        if (mInfos == null || tempPageInfo.getCurrentPage() == 1) {
            mInfos = new ArrayList<TwitterInfo>();
            List<TwitterInfo> topInfos = info.getTopTwitter();
            if (topInfos != null && !topInfos.isEmpty()) {
                for (TwitterInfo twitterInfo : topInfos) {
                    twitterInfo.setHeadType(TwitterHeadEnum.TOPIC_HEAD);
                }
                mInfos.addAll(topInfos);
            }
			
			/*盘古广告开始*/
            AdResultInfo pg = new AdResultInfo();
            pg.setRdata(info.getAdInfo());
            // A popup left over from an earlier page-1 reply is hidden before the new ad list is
            // scanned.
            ADManager.getInstance().hiddenADPWinBottomTopic();
            if (pg.getRdata() != null) {
                // An item for the topic page with the list type becomes the ad row, and a later
                // match overwrites an earlier one, so the last match wins. An item with the popup
                // type is stored in mAdItem and shown at the bottom at once.
                for (AdResultInfoItem item : pg.getRdata()) {
                    if (item.getAdPage() == AdTypeEnum
                            .getIntValue(getString(R.string.topic_page))
                            && item.getAdType() == AdTypeEnum
                            .getIntValue(getString(R.string.list))) {
                        adInfo = new TwitterInfo();
                        adInfo.setIfReTrans(2);
                        adInfo.setAdAddUrl(item.getAdUrl());
                        adInfo.setAdImgUrl(item.getAdImg());
                        adInfo.setAdName(item.getAdName());
                        adInfo.setAdObject(item.getAdObject());
                        adInfo.setSTID(item.getSTID());
                        adInfo.setSTitle(item.getAdName());
                        adInfo.setUrl(item.getAdUrl());
                        adInfo.setIfBrower(item.getIfBrower());
                    }
                    if (item.getAdPage() == AdTypeEnum
                            .getIntValue(getString(R.string.topic_page))
                            && item.getAdType() == AdTypeEnum
                            .getIntValue(getString(R.string.popup))) {
                        mAdItem = item;
                        ADManager.getInstance().hiddenADPWinBottomTopic();
                        ADManager
                                .getInstance()
                                .init(AdTypeEnum
                                        .getIntValue(getString(R.string.topic_page)),
                                        AdTypeEnum
                                                .getIntValue(getString(R.string.popup)));
                        ADManager.getInstance().showADPWinBottomTopic(
                                mRefreshLy, TopicInfoActivity.this, item, twId);
                    }
                }
                // Set whenever an ad list exists, even an empty one; adInfo stays null unless an
                // item actually matched.
                isAD = true;
            }

		/*盘古广告结束*/
        }
        // The ad row needs both a URL and an image, and is added only when the page has posts or
        // pinned posts, so an empty topic never shows a lone ad. Later pages never reach this with
        // an ad, because adInfo is only built on the page-1 path.
        if (isAD && adInfo != null && adInfo.getAdAddUrl() != null
                && adInfo.getAdImgUrl() != null) {
            if ((info.getRdata() != null && info.getRdata().size() > 0)
                    || (info.getTopTwitter() != null && info.getTopTwitter()
                    .size() > 0)) {
                mInfos.add(adInfo);
            }
        }
        mInfos.addAll(info.getRdata());

        // The page info is replaced only after the rows are built, so uiDataSuccess reads this
        // reply's counts.
        mPageInfo = tempPageInfo;
        // The adapter is created on the first reply. Later replies pass mInfos again, because page
        // 1 may have swapped it for a new list.
        if (mAdapter == null) {
            mAdapter = new TopicInfoAdapter(TopicInfoActivity.this, mInfos);
            mRefreshLy.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged(mInfos);
        }
    }

    /**
     * Receives "send_attention_action" broadcasts, registered in onCreate and unregistered in
     * onDestroy, and passes the user from the "user_info_key" extra to the adapter so it can
     * update the follow state.
     */
    private BroadcastReceiver mAttentionBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            UserInfo mUserInfo = (TwitterInfo) arg1
                    .getSerializableExtra("user_info_key");
            if (mUserInfo != null && mAdapter != null)
                mAdapter.updateAttention(mUserInfo);
        }
    };

    private void onRegisterReceiver() {
        mAttentionBroadcast.registerReceiver(this, new IntentFilter(
                "send_attention_action"));
    }

    private void onUnregisterReceiver() {
        mAttentionBroadcast.unregisterReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The popup ad is shown again only once per Home press, and only if a page-1 reply
        // supplied one.
        if (isCheckHome && mAdItem != null) {
            isCheckHome = false;
            ADManager
                    .getInstance()
                    .init(AdTypeEnum
                            .getIntValue(getString(R.string.topic_page)),
                            AdTypeEnum
                                    .getIntValue(getString(R.string.popup)));
            ADManager.getInstance().showADPWinBottomTopic(mRefreshLy,
                    TopicInfoActivity.this, mAdItem, twId);
        }
        MobClickManager.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobClickManager.onPause(this);
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void smoothScrollToIndex() {
        // Scrolls the list back to the top; tapping the topic title calls this too.
        mRefreshLy.smoothScrollToIndex(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When back is not blocked, exit() finishes the activity before the default key handling
        // runs; when it is blocked, onBackPressed ignores the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isNeedShieldBack) {
                exit();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (!isNeedShieldBack) {
            super.onBackPressed();
        }
    }

    public void exit() {
        // Once logged in, the saved launch intent is no longer needed. An entry value of 1 also
        // hands the event to IntentUtil.handleBackEvent before finishing, while 2 and any other
        // value just finish.
        if (LoginManager.getInstance().isLoginV70()) {
            IntentUtil.mLoginIntent = null;
        }
        if (mFromWhere == 1) {
            IntentUtil.handleBackEvent(TopicInfoActivity.this);
        } else if (mFromWhere == 2) {
        }
        finish();
    }

    @Override
    public void uiDataError(VolleyError arg0) {

        // When nothing has been shown yet, with no header and no rows, the base full-screen
        // failure state appears. Otherwise the current rows stay, the list shows its own failure
        // footer and the spinner stops.
        if (mHeadView == null && (mInfos == null || mInfos.isEmpty())) {
            onLoadFailed();
        } else {
            mRefreshLy.onLoadFailed();
            mRefreshLy.setRefreshing(false);
            arg0.printStackTrace();
        }
    }

    @Override
    public void uiDataSuccess(Object arg0) {
        @SuppressWarnings("unchecked")
        ResultWrapper<TopicResultInfo> result = (ResultWrapper<TopicResultInfo>) arg0;
        boolean isEmpty = false;
        try {

            if (result.getCode() == 1) {
                setInfo(result.getData());
                onLoadSuccess();
            } else {
                isEmpty = true;
                ToastUtil.showMidToast(TopicInfoActivity.this, result.getMsg());
            }
        } catch (Exception e) {
            isEmpty = true;
            e.printStackTrace();
        } finally {
            // With nothing ever shown, the base empty screen appears, and its retry button comes
            // from getEmptyView.
            if (mHeadView == null && (mInfos == null || mInfos.isEmpty())) {
                onLoadEmpty();
            } else {
                if (isEmpty) {
                    mRefreshLy.onLoadEmpty();
                } else {
                    mRefreshLy.onLoadSuccess();
                }
                // A refused page keeps the rows and footer as they are (its data may be null).
                if (isEmpty) return;
                // There are three footer cases. With no posts and no pinned posts, the empty-topic
                // footer replaces the normal one and a tap on it reloads page 1. With pinned posts
                // but no others, the footer is removed. In all other cases the empty footer is
                // dropped and a standard FootView is added.
                if (mPageInfo.getDataCount() == 0
                        && (result.getData().getTopTwitter() == null
                        || result.getData().getTopTwitter().size() == 0)) {
                    if (mTopicFootView == null) {
                        @SuppressWarnings("deprecation")
                        RefreshListView absListView = (RefreshListView) mRefreshLy
                                .getmListView();
                        absListView.removeFooterView();
                        mTopicFootView = new FootTopicView(
                                TopicInfoActivity.this);
                        mTopicFootView
                                .setIFootTopicCallBack(new FootTopicView.IFootTopicCallBack() {

                                    @Override
                                    public void emptyOnClickCallBack() {
                                        loadData(1);
                                    }
                                });
                        int currentScreenHeight = ScreenUtil
                                .getCurrentScreenHeight(TopicInfoActivity.this);

                        // The empty footer fills whatever the topic header leaves of the screen.
                        // Example: a 1920 px screen and a 600 px header give a 1320 px footer.
                        int remainingHeight = currentScreenHeight
                                - mHeadView.getLayoutParams().height;

                        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                                ScreenUtil
                                        .getCurrentScreenWidth(TopicInfoActivity.this),
                                remainingHeight);
                        mTopicFootView.setLayoutParams(params);
                        absListView.addFooterView(mTopicFootView);
                    } else {
                        // The footer already exists, so it only switches its display mode instead
                        // of being rebuilt.
                        mTopicFootView.ShowView(2);
                    }
                } else if (mPageInfo.getDataCount() == 0
                        && result.getData().getTopTwitter() != null
                        && result.getData().getTopTwitter().size() > 0) {
                    @SuppressWarnings("deprecation")
                    RefreshListView absListView = (RefreshListView) mRefreshLy
                            .getmListView();
                    absListView.removeFooterView();
                } else {
                    @SuppressWarnings("deprecation")
                    RefreshListView absListView = (RefreshListView) mRefreshLy
                            .getmListView();
                    if (mTopicFootView != null) {
                        absListView.removeFooterView(mTopicFootView);
                        mTopicFootView = null;
                    }
                    absListView.addBaseFootView(new FootView(
                            TopicInfoActivity.this));
                }
                // An isLastPage value of 1 marks the list as fully loaded.
                if (mPageInfo.getIsLastPage() == 1) {
                    mRefreshLy.onLoadComplete();
                }
            }
        }
    }

    @Override
    public Object getData(String arg0) {
        // The TypeToken keeps the generic type ResultWrapper<TopicResultInfo> for Gson, which is
        // the type uiDataSuccess casts its argument to.
        return HttpUtil.dataSwitch(arg0,
                new TypeToken<ResultWrapper<TopicResultInfo>>() {
                });
    }

    @Override
    public View getEmptyView() {
        // Returns null until the base content view exists; its retry action calls firstdata()
        // again.
        return mContentView != null ? LoadstatueViewFactory
                .getEmptyViewReleased(TopicInfoActivity.this, mContentView,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                firstdata();
                            }
                        }) : null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mBackTv.getId()) {
            exit();
        } else if (v.getId() == mNameTv.getId()) {
            smoothScrollToIndex();
        } else if (v.getId() == mSendTwutterTv.getId()) {
            // Posting requires a login, and it does nothing until a reply has set mInfo.
            if (!LoginManager.getInstance().isLogin()) {
                IntentUtil.toLoginChangeActivity(TopicInfoActivity.this);
                return;
            }
            if (mInfo != null) {
                IntentUtil.toSendTwitterActivity(TopicInfoActivity.this, mInfo);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 11101 is forwarded to the third-party login manager;
        // every result still reaches the base class.
        if (resultCode == RESULT_OK
                && requestCode == 11101) {
            UMmanagerThridLogin.getInstance().onActivityResult(requestCode,
                    resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
