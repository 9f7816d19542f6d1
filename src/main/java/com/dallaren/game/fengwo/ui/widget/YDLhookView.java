/*
 * Renders a cloud-hook home screen: a header that switches on login state, a top navigation row,
 * an ad banner, a paged grid of games with page dots, and bottom shortcuts. A host calls
 * fishFistData to start loading through YDLhookviewPresenter and to wire the click handlers.
 * Results come back through the IYDLhookview callbacks: addDataToAdapter rebuilds the top
 * navigation and the game pager, and the onLoad methods are forwarded to an HttpHelper that
 * switches between the loading, failed and content states. While the view is attached, EventBus
 * events refresh the header on login changes and the banner on ad updates.
 */
package com.dallaren.game.fengwo.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.adapter.ViewPagerAdapter;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.adapter.YDLhookGridviewAdapter;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.NavInfo;
import com.dallaren.game.fengwo.bean.SearchTopInfo;
import com.dallaren.game.fengwo.presenter.YDLhookviewPresenter;
import com.dallaren.game.fengwo.ui.inf.IYDLhookview;
import com.dallaren.game.fengwo.ydl.bean.AddGameInfo;
import com.dallaren.game.fengwo.ydl.ui.view.YdlHomePageAdView;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.js.BaseJsCallAndroid;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;
import com.dallaren.game.manager.ADManager;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class YDLhookView extends RelativeLayout implements IYDLhookview, View.OnClickListener {
    private LinearLayout mOtherLay, mStrategy, mAction, mTariff, mAllgame, mFacility, mNotice, mHookManger;
    private TextView mOterTv, mShareTv, mUseTv, mActionTv, mRecharge,mRechargetwo, mTextLogin;
    private ImageView mOtherImage, mShareImage, mUseImage, mActionImage, mNoLogin, mMynotice;
    private YdlHomePageAdView mBanner;
    private RelativeLayout mIsLoginLy, mNoLoginLy;
    /**
     * Holds one dot per pager page, at the same index as the page. initData clears it and fills it
     * again, and the page listener reads it by position.
     */
    private List<View> dotViewsList = new ArrayList<>();
    private LinearLayout dotLayout, mLoingLyout;
    private ViewPager viewPager;
    private ImageView mLogin;
    private TextView mUserName, mSouguoCoin, mUcid, mTime;
    // 设置一个每一页Grid显示的个数
    private int mPageSize = 4;
    // 总的页数
    private int totalPage;
    /**
     * After addDataToAdapter this list always starts with a fixed "add game" entry, so it is never
     * empty once data has arrived.
     */
    private List<CloudHookChooseGameInfo> listDatas;
    private List<View> viewPagerList;
    /**
     * The name, icon and command of index 0 to 3 fill the four top navigation slots. Clicks read
     * the same indices again, so the order must stay the same as in setTopNAVivew.
     */
    public List<NavInfo> TopNav = null;
    public List<NavInfo> BottomNav = null;
    /**
     * Built in initView around mLoingLyout. It decides whether the content area, the loading view
     * or the failed view is shown.
     */
    private HttpHelper mHttpHelper;
    private YDLhookviewPresenter ydLhookviewPresenter;
    private Context mContext;
    /**
     * The retry action shared by the failed view and the load helper. It shows the loading state
     * first and then asks the presenter to load again.
     */
    private View.OnClickListener onClickListener;
    private int count = 20;
    private List<SearchTopInfo> mAdInfo = null;

    /**
     * Both constructors store the context and inflate everything at once. Data is not loaded until
     * fishFistData is called.
     */
    public YDLhookView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public YDLhookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Must pair with the register call in onAttachedToWindow. Otherwise EventBus keeps a
        // reference to a detached view and still delivers login and ad events to it.
        EventBus.getDefault().unregister(this);
        mBanner.unRegisterEvent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * Inflates the layout into this view itself and looks up every child. It then builds the retry
     * listener, the HttpHelper and the presenter. The order matters: the listener must exist
     * before getLoadEmpty and HttpHelper capture it.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fw_ygj_new_index, this);
        mOtherLay = (LinearLayout) findViewById(R.id.otherlayout);
        mBanner = (YdlHomePageAdView) findViewById(R.id.ydl_banner);
        mOtherImage = (ImageView) findViewById(R.id.otherImage);
        mOterTv = (TextView) findViewById(R.id.otherTextview);
        mActionImage = (ImageView) findViewById(R.id.action_iamge);
        mActionTv = (TextView) findViewById(R.id.action_Tv);
        mUseTv = (TextView) findViewById(R.id.use_text);
        mUseImage = (ImageView) findViewById(R.id.use_iamge);
        mShareImage = (ImageView) findViewById(R.id.share_iamge);
        mShareTv = (TextView) findViewById(R.id.share_text);
        dotLayout = (LinearLayout) findViewById(R.id.poiint_layout);
        mTextLogin = (TextView) findViewById(R.id.fw_ygj_login_text);
        viewPager = (ViewPager) findViewById(R.id.ygj_viewpage);
        mStrategy = (LinearLayout) findViewById(R.id.fw_ygj_new_strategy);
        mAction = (LinearLayout) findViewById(R.id.fw_ygj_new_events);
        mTariff = (LinearLayout) findViewById(R.id.fw_ygj_index_new_Tariff);
        mNotice = (LinearLayout) findViewById(R.id.go_to_notice);
        mMynotice = (ImageView) findViewById(R.id.my_notice_image_toe);
        mRecharge = (TextView) findViewById(R.id.fw_ygj_index_new_Recharge);
        mRechargetwo = (TextView) findViewById(R.id.fw_ygj_index_new_Recharge1);
        mAllgame = (LinearLayout) findViewById(R.id.fw_ygj_new_all_game);
        mFacility =  (LinearLayout) findViewById(R.id.fw_ygj_index_new_Facility);
        mHookManger = (LinearLayout) findViewById(R.id.fw_ygj_new_manage);
        mNoLogin = (ImageView) findViewById(R.id.no_login_img);
        mLogin = (ImageView) findViewById(R.id.fw_ygj_index_new_head_img);
        mUserName = (TextView) findViewById(R.id.fw_ygj_index_new_head_name);
        mUcid = (TextView) findViewById(R.id.fw_new_my_info_money_ucid);
        mSouguoCoin = (TextView) findViewById(R.id.fw_ygj_index_new_head_money_sguo);
        mTime = (TextView) findViewById(R.id.time_tv);
        mIsLoginLy = (RelativeLayout) findViewById(R.id.is_login_layout);
        mNoLoginLy = (RelativeLayout) findViewById(R.id.no_login_layout);
        mLoingLyout = (LinearLayout) findViewById(R.id.Have_data_layout);
        mBanner.registerEvent();
        // Content stays hidden until showDataView or the load helper reveals it, so only the load
        // state is seen at first.
        mLoingLyout.setVisibility(GONE);
        onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.onLoadStart();
                ydLhookviewPresenter.load();
            }
        };
        // The ILoadData callback ignores the page number and always reloads the whole screen
        // through the presenter.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(BaseApplication.getInstance(), mLoingLyout, null, getLoadEmpty(), null, onClickListener),
                new ILoadData() {
                    @Override
                    public void loadData(int page) {
                        ydLhookviewPresenter.load();
                    }
                });
        listDatas = new ArrayList<>();
        // Created last, after mHttpHelper exists, because the load callbacks it may trigger use
        // mHttpHelper.
        ydLhookviewPresenter = new YDLhookviewPresenter(this);
    }
    /**
     * The onEventMainThread naming makes greenrobot EventBus deliver these events on the UI
     * thread, so the handlers can touch views directly.
     */
    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        userInfoShow();
    }
    public void onEventMainThread(Event.AdUpdate event) {
        showAD();
    }
    /**
     * The banner is shown only when ADManager returns a non-null, non-empty list for the index
     * page. A null list and an empty list both hide it.
     */
    private void showAD() {
        mAdInfo = ADManager.getInstance().getmIndextPage();
        if (mAdInfo != null) {
            if (mAdInfo.size() > 0) {
                mBanner.setVisibility(VISIBLE);
            } else {
                mBanner.setVisibility(GONE);
            }
        } else {
            mBanner.setVisibility(GONE);
        }
    }

    /**
     * The failed view gets the same retry listener, so tapping it goes through the same
     * loading-then-load path.
     */
    private View getLoadEmpty() {
        return LoadstatueViewFactory.getLoadDefaultFailedView(mContext, mLoingLyout, onClickListener);
    }

    public void showMygame() {
        viewPager.setVisibility(View.VISIBLE);
        dotLayout.setVisibility(View.VISIBLE);
    }

    // GridView作为一个View对象添加到ViewPager集合中
    public void initData() {
        // Runs on every data arrival and rebuilds the pages, adapters and dots from scratch. Views
        // from the previous call are discarded.
        showMygame();
        showAD();
        // 根据数据的个数和mPageSize(每一页显示的个数)得到总的页数
        if (listDatas.size() % mPageSize == 0) {
            totalPage = listDatas.size() / mPageSize;
        } else {
            totalPage = listDatas.size() / mPageSize + 1;
        }

        viewPagerList = new ArrayList<View>();
        // With a single page there is nothing to page through, so the dots are hidden.
        if (totalPage == 1) {
            dotLayout.setVisibility(View.GONE);
        } else {
            dotLayout.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < totalPage; i++) {
            // 每个页面都是inflate出一个新实例
            final GridView gridView = (GridView) View.inflate(mContext, R.layout.ydlhook_gride_view, null);
            // Returning true only for ACTION_MOVE consumes drags inside the grid so the grid does
            // not scroll itself. Down and up events still reach the grid, so item taps keep
            // working.
            gridView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return event.getAction() == MotionEvent.ACTION_MOVE;
                }
            });
            gridView.setAdapter(new YDLhookGridviewAdapter(mContext, listDatas, i, mPageSize));
            viewPagerList.add(gridView);
        }
        // 设置ViewPager适配器
        viewPager.setAdapter(new ViewPagerAdapter(viewPagerList));

        // Clearing both the list and the layout keeps dot indices equal to page indices when data
        // reloads.
        dotViewsList.clear();
        dotLayout.removeAllViews();
        for (int i = 0; i < totalPage; i++) {
            // 循环添加每页的数据到dot中
            ImageView dotView = new ImageView(mContext);
            // These LinearLayout params are raw pixels, not dp, so the dot size and margins change
            // with screen density.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(14, 14);
            param.leftMargin = 4;// 设定左外边距
            param.rightMargin = 4;// 设定右外边距

            // 默认情况下第一个选中
            dotViewsList.add(dotView);
            dotLayout.addView(dotView, param);// 添加dot到dotLayout中
            if (i == 0) {
                dotViewsList.get(0).setBackgroundResource(R.drawable.bg_fw_ygj_index_my_game_page_num_grey_on);
            } else {
                dotViewsList.get(i).setBackgroundResource(R.drawable.bg_fw_ygj_index_my_game_page_num_grey);
            }
        }
        // Exactly one dot is in the selected state after each page change. The loop is bounded by
        // totalPage, which matches the size of dotViewsList.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < totalPage; i++) {
                    // 只有一个选中
                    if (i == position) {
                        dotViewsList.get(i)
                                .setBackgroundResource(R.drawable.bg_fw_ygj_index_my_game_page_num_grey_on);
                    } else {
                        dotViewsList.get(i).setBackgroundResource(R.drawable.bg_fw_ygj_index_my_game_page_num_grey);
                    }
                }
            }
        });
    }

    /**
     * Routes every tappable child to onClick below. Setting a listener again just replaces the old
     * one, so repeated calls are harmless.
     */
    public void initListener() {
        mOtherLay.setOnClickListener(this);
        mStrategy.setOnClickListener(this);
        mAction.setOnClickListener(this);
        mTariff.setOnClickListener(this);
        mNotice.setOnClickListener(this);
        mRecharge.setOnClickListener(this);
        mRechargetwo.setOnClickListener(this);
        mAllgame.setOnClickListener(this);
        mFacility.setOnClickListener(this);
        mHookManger.setOnClickListener(this);
        mNoLogin.setOnClickListener(this);
        mTextLogin.setOnClickListener(this);
        mBanner.setOnClickListener(this);
    }

    /**
     * Entry point for the host. It starts the load and shows the loading state, then fills the
     * header and enables clicks.
     */
    public void fishFistData() {
        ydLhookviewPresenter.load();
        mHttpHelper.onLoadStart();
        userInfoShow();
        initListener();
    }

    /**
     * Logged in shows the user panel and the second recharge button. Logged out shows the login
     * prompt and the first recharge button. Both buttons lead to the same handling in onClick.
     */
    public void userInfoShow() {
        if (LoginManager.getInstance().isLogin()) {
            mIsLoginLy.setVisibility(View.VISIBLE);
            mRechargetwo.setVisibility(View.VISIBLE);
            mRecharge.setVisibility(View.GONE);
            mNoLoginLy.setVisibility(View.GONE);
            // Appending an empty string turns the coin value into text. This avoids setText(int),
            // which would treat a number as a resource id.
            mSouguoCoin.setText(LoginManager.getInstance().getSGCoin() + "");
            mUserName.setText(LoginManager.getInstance().getNickName());
            // The UCID is shown inside brackets, for example "(12345)".
            mUcid.setText("(" + LoginManager.getInstance().getUCID() + ")");
            GlideManager.glide(mContext, mLogin, LoginManager.getInstance().getHeadImgPath(), R.drawable.fw_nav_left_login_img);
        } else {
            mRechargetwo.setVisibility(View.GONE);
            mRecharge.setVisibility(View.VISIBLE);
            mIsLoginLy.setVisibility(View.GONE);
            mNoLoginLy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public IAdapterHelp getAdapter() {
        return null;
    }

    @Override
    public void addDataToAdapter(List<CloudHookChooseGameInfo> datas, List<NavInfo> topNav, List<NavInfo> BottomNav) {
        // A null list is replaced with an empty one. A non-null list is used as it is, so the
        // inserted entry also lands in the caller's list.
        listDatas = datas != null ? datas : new ArrayList<CloudHookChooseGameInfo>();
        AddGameInfo addGameInfo = new AddGameInfo();
        addGameInfo.TopicName = "添加游戏";
        // Inserted at index 0, so the add entry is always the first cell of the first page.
        listDatas.add(0, addGameInfo);
        this.TopNav = topNav;
        this.BottomNav = BottomNav;
        // The navigation must be set before initData, which then builds the pager from the updated
        // listDatas.
        setTopNAVivew();
        initData();
    }

    /**
     * Builds an AdBaseInfo from the top entry at the given index and passes ExecArgs unchanged.
     * Callers check Sizsjudge first.
     */
    private void NarigaTopAction(int index) {
        AdBaseInfo adBaseInfo = new AdBaseInfo();
        adBaseInfo.Command = TopNav.get(index).ExecCommand;
        adBaseInfo.Title = TopNav.get(index).Name;
        adBaseInfo.CommandArgs = TopNav.get(index).ExecArgs;
        adBaseInfo.From = "云挂机_首页导航";
        new AdOnClick().adonClick(mContext, adBaseInfo, 3);
    }

    /**
     * Only the first entry whose ExecCommand equals the key is used. If no entry matches, or the
     * list has not arrived, nothing happens. Its arguments go through addBaseRequest, unlike the top
     * entries, which pass ExecArgs unchanged.
     */
    private void NavigationAction(List<NavInfo> Navigationlists, String Key) {
        if (Navigationlists == null) return;
        for (NavInfo info : Navigationlists) {
            if (info.ExecCommand.equals(Key)) {
                AdBaseInfo adBaseInfo = new AdBaseInfo();
                adBaseInfo.Command = info.ExecCommand;
                adBaseInfo.Title = info.Name;
                adBaseInfo.CommandArgs = addBaseRequest(info.ExecArgs);
                adBaseInfo.From = "云挂机_首页导航";
                new AdOnClick().adonClick(mContext, adBaseInfo, 3);
                break;
            }
        }
    }

    /**
     * Needs at least three entries to fill the fixed slots. The optional fourth slot, mOtherLay,
     * is first hidden and shown again only when a fourth entry exists. With fewer than three
     * entries the row is left as it was.
     */
    private void setTopNAVivew() {
        if (Sizsjudge()) {
            mOtherLay.setVisibility(GONE);
            if (TopNav.size() > 3) {
                mOtherLay.setVisibility(VISIBLE);
                mOterTv.setText(TopNav.get(3).Name);
                GlideManager.glide(mContext, mOtherImage, TopNav.get(3).Icon);
            }
            mActionTv.setText(TopNav.get(0).Name);
            GlideManager.glide(mContext, mActionImage, TopNav.get(0).Icon);
            mUseTv.setText(TopNav.get(1).Name);
            GlideManager.glide(mContext, mUseImage, TopNav.get(1).Icon);
            mShareTv.setText(TopNav.get(2).Name);
            GlideManager.glide(mContext, mShareImage, TopNav.get(2).Icon);
        }
    }

    /**
     * True only when TopNav holds three or more entries. This guards both the rendering and the
     * clicks on indices 0 to 2.
     */
    private boolean Sizsjudge() {
        return TopNav != null && !TopNav.isEmpty() && TopNav.size() >= 3;
    }

    @Override
    public void onLoadStart() {
        // The onLoad callbacks only forward to mHttpHelper, which owns the visible load state.
        mHttpHelper.onLoadStart();
    }

    /**
     * Returns whatever BaseJsCallAndroid.getAppSigner produces for the arguments with flag 2. Only
     * bottom navigation arguments go through it.
     */
    private String addBaseRequest(String url) {
        BaseJsCallAndroid base = new BaseJsCallAndroid();
        return base.getAppSigner(url, 2);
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
    public ILoadViewState getIILoadViewState() {
        return null;
    }

    @Override
    public Context getCurrentContext() {
        return getContext();
    }

    @Override
    public void onClick(View v) {
        // Login-gated shortcuts send logged-out users to hookToLoginChangeActivity. The login text
        // instead uses toLoginChangeActivity.
        switch (v.getId()) {
            // Both recharge buttons run the same analytics event and the same bottom navigation
            // lookup, keyed "CZXF". Only one of them is visible at a time, depending on login
            // state.
            case R.id.fw_ygj_index_new_Recharge:
                if (LoginManager.getInstance().isLogin()) {
                    //云挂机007
                    UMManager.getInstance().onEvent(v.getContext(), "YGJ007");
                    NavigationAction(BottomNav, "CZXF");
                } else {
                    IntentUtil.hookToLoginChangeActivity(mContext);
                }
                break;
            case R.id.fw_ygj_index_new_Recharge1:
                if (LoginManager.getInstance().isLogin()) {
                    //云挂机007
                    UMManager.getInstance().onEvent(v.getContext(), "YGJ007");
                    NavigationAction(BottomNav, "CZXF");
                } else {
                    IntentUtil.hookToLoginChangeActivity(mContext);
                }
                break;
            case R.id.fw_ygj_login_text:
                //云挂机002
                UMManager.getInstance().onEvent(v.getContext(), "YGJ002");
                IntentUtil.toLoginChangeActivity(mContext);
                break;
            case R.id.no_login_img:
                IntentUtil.hookToLoginChangeActivity(mContext);
                break;
            case R.id.fw_ygj_new_events:
                // Each top slot maps to a fixed TopNav index: events to 0, strategy to 1, tariff
                // to 2, and otherlayout to 3.
                if (Sizsjudge()) {
                    NarigaTopAction(0);
                }
                break;
            case R.id.fw_ygj_new_strategy:
                if (Sizsjudge()) {
                    NarigaTopAction(1);
                }
                break;
            case R.id.fw_ygj_index_new_Tariff:
                if (Sizsjudge()) {
                    NarigaTopAction(2);
                }
                break;
            case R.id.go_to_notice:
                //云挂机006
                UMManager.getInstance().onEvent(v.getContext(), "YGJ006");
                // Resets the notice icon to the default drawable before opening the message
                // screen.
                showOrHideNoticeRedPoint(R.drawable.fw_ygj_new_wdxx);
                IntentUtil.toYGJNoticeMsgActivity(getContext());
                break;
            case R.id.otherlayout:
                if (Sizsjudge()) {
                    NarigaTopAction(3);
                }
                break;
            case R.id.fw_ygj_new_manage:
                // The manager screen, like recharge and facility, requires login. The all-games
                // entry does not.
                if (LoginManager.getInstance().isLogin()) {
                    //云挂机010
                    UMManager.getInstance().onEvent(v.getContext(), "YGJ010");
                    IntentUtil.toYDLHookManagerActivity(mContext);
                } else {
                    IntentUtil.hookToLoginChangeActivity(mContext);
                }
                break;
            case R.id.fw_ygj_new_all_game:
                //云挂机008
                UMManager.getInstance().onEvent(v.getContext(), "YGJ008");
                IntentUtil.toYDLCloudHookAddGameActivity(getContext());
                break;
            case R.id.fw_ygj_index_new_Facility:
                if (LoginManager.getInstance().isLogin()) {
                    //云挂机009
                    UMManager.getInstance().onEvent(v.getContext(), "YGJ009");
                    NavigationAction(BottomNav, "BYSB");
                } else {
                    IntentUtil.hookToLoginChangeActivity(mContext);
                }
                break;
        }
    }

    @Override
    public void firdata() {

    }

    /**
     * Loads the given drawable id into the notice icon, with the default icon as the fallback
     * placeholder.
     */
    @Override
    public void showOrHideNoticeRedPoint(int type) {
        GlideManager.glide(mContext, mMynotice, type, R.drawable.fw_ygj_new_wdxx);
    }

    @Override
    public void showDataView() {
        // Reveals the content area that initView hid.
        mLoingLyout.setVisibility(VISIBLE);
    }
    @Override
    public void showTime(String time) {
        // Shows the given string unchanged; no formatting happens here.
        mTime.setText(time);
    }
}
