/*
 * Runs the main screen with a bottom tab bar. A FrameLayout stacks six page views, and each page
 * is paired by list index with a tab view. changeShowViewAndTab shows one page and hides the rest.
 * The page is chosen by tab clicks, EventBus events, onNewIntent, and onStart, which reads the
 * class name kept in the intent extra "main_view_class_key". Tab configuration arrives through the
 * presenter's setBottomTabsData callback. That callback sets tab visibility and RootViewType,
 * which picks one of two FreeRootView pages. The static nowPage is shared with delayed ad handlers
 * and ADManager callbacks, so an ad appears only while its page is current.
 */
package com.dallaren.game.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyjh.mobileanjian.ipc.IpcService;
import com.cyjh.util.ScreenUtil;
import com.cyjh.util.ToastUtil;
import com.kaopu.core.basecontent.helper.AppManager;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.receiver.BroadcastReceiver;
import com.kaopu.download.BaseDownloadOperate;
import com.kaopu.download.kernel.BaseDownloadInfo;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.enums.AdTypeEnum;
import com.dallaren.game.fengwo.appmarket.view.AppMarketView;
import com.dallaren.game.fengwo.contract.GunDamActivityContract;
import com.dallaren.game.fengwo.event.IndexListViewEvent;
import com.dallaren.game.fengwo.model.UpdateMainVersionModel;
import com.dallaren.game.fengwo.presenter.GunDamMainActivityPresenter;
import com.dallaren.game.fengwo.pxkj.tools.common.IntentUtil;
import com.dallaren.game.fengwo.pxkj.ui.dialog.LoadingAppDialog;
import com.dallaren.game.fengwo.pxkj.ui.dialog.RedBagDialog;
import com.dallaren.game.fengwo.rootview.FreeRootView;
import com.dallaren.game.fengwo.ui.fragment.LeftMenuFragment;
import com.dallaren.game.fengwo.ui.view.BottomTabItemView;
import com.dallaren.game.fengwo.ui.widget.YDLhookView;
import com.dallaren.game.inf.SmoothToIndexCallBack;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.loadstate.HomeListener;
import com.dallaren.game.manager.ADManager;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.ShuJuMaiDianManager;
import com.dallaren.game.manager.alarmtask.AlarmTaskManager;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.manager.ydl.YDLTimerTaskManager;
import com.dallaren.game.model.DownloadApkInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.HomeRequestInfo;
import com.dallaren.game.service.PushServices;
import com.dallaren.game.tools.collectdata.CollectDataConstant;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.event.UpdateHookEvent;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.tools.mobclick.MobClickManager;
import com.dallaren.game.tools.preparadata.PreparaLoadManager;
import com.dallaren.game.tools.preparadata.bean.HomeShortcuts;
import com.dallaren.game.tools.push.manager.HookPushManager;
import com.dallaren.game.tools.reyun.RYManager;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.FloatWindowManager;
import com.dallaren.game.utils.HookUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.RomUtils;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.UpDateVersionUtil;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.version.VersionManager;
import com.dallaren.game.view.DialogFatory;
import com.dallaren.game.view.dialog.IndexADpopwinInBottom;
import com.dallaren.game.view.dialog.IndexADpopwinInRight;
import com.dallaren.game.view.index.IndexListView;
import com.dallaren.game.view.vip.VipView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部tab栏主Activity，管理各分页视图的切换
 */
public class GunDamMainActivity extends BaseLocalActionbarActivity
        implements View.OnClickListener, GunDamActivityContract.IView, ActivityCompat.OnRequestPermissionsResultCallback {
    public static boolean isNewVersion = false;
    /**
     * Set true by onWindowFocusChanged and read in onResume to decide whether the delayed
     * child-to-father popup is shown.
     */
    public static boolean isNewVersion2 = false;
    /**
     * Set true by the HomeListener callback in onCreate whenever the home key is pressed.
     */
    public static boolean isCheckHome = false;

    /**
     * Bundle key under which onSaveInstanceState stores whatPage and onCreate reads it back.
     */
    private static final String INDEX_KEY = "index_key";
    /**
     * Maximum gap in milliseconds between two back presses for eixt to close the app; a slower
     * second press restarts the window.
     */
    private static final long EXIT_APP_TIME_INTERVAL = 3 * 1000;// 退出应用时间间隔
    /**
     * Maximum gap in milliseconds between two home-tab taps for doubleClick to scroll the index
     * list.
     */
    private static final long DOUBLE_TIME_INTERVAL = 700;

    private DrawerLayout mDrawerLayout;
    private DrawerLayout.DrawerListener mListener;
    private FrameLayout mainFraly;
    private RelativeLayout mRlayBottom;

    private BottomTabItemView tabVip;
    private BottomTabItemView tabGame;
    private BottomTabItemView tabHome;
    private RelativeLayout mTabRoot;
    private BottomTabItemView tabfreedroot;
    private BottomTabItemView tabAppMarket;

    /**
     * Page views, kept in the fixed order index list, app market, the two FreeRootView pages, VIP,
     * then YDLhookView.
     */
    private List<View> views;
    /**
     * Tab views matched by index to views: tabs.get(i) is selected exactly when views.get(i) is
     * the shown page, so both lists must keep the same order and size.
     */
    private List<View> tabs;
    /**
     * Index into views of the current page; it is saved across recreation and used by the home-key
     * receiver to look up modelID.
     */
    private int whatPage;
    private HomeListener homeListener;
    private BaseApplication application;
    private ImageView mImgroot;
    private TextView mTitle;
    private ActivityHttpHelper mActivityHttpHelper;
    /**
     * Handler that holds the pending delayed-ad message; showAd replaces it on each call after
     * removing the old instance's message.
     */
    private Handler outTomeShowAdHandler;
    /**
     * Root page used when RootViewType is 1 (list index 2).
     */
    private FreeRootView mBfreeRootView;
    /**
     * Root page used when RootViewType is anything other than 1 (list index 3).
     */
    private FreeRootView mSfreeRootView;
    private YDLhookView ydlView;
    private GunDamMainActivityPresenter mGundamMainActivityPresenter;
    // 是否处于免费Root的删除提示状态
    private boolean isShowFreeRootDel;

    // 判断是否显示底部导航条
    private boolean showBottomBar = true;
    private UpdateMainVersionModel model;
    // 当前页面
    public static int nowPage = 0;

    /**
     * The no-title request comes before super.onCreate and setContentView, because Android rejects
     * window feature requests once content has been added.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        BaseApplication.getInstance().initParams();
        // Registration here is matched by the unregister call in onDestroy; the onEventMainThread
        // methods below only receive events while registered.
        EventBus.getDefault().register(this);
        this.setContentView(R.layout.main_activity);

        YDLTimerTaskManager.getInstance().startTimer();

        // Restores the page index after recreation; onStart later overwrites it when it selects a
        // page from the intent extra or falls back to the index page.
        if (savedInstanceState != null)
            whatPage = savedInstanceState.getInt(INDEX_KEY);

        ADManager.getInstance().getAdList();
        // 启动推送服务
        Intent pushService = new Intent(getApplicationContext(), PushServices.class);
        this.startService(pushService);

        application = (BaseApplication) getApplication();
        homeListener = new HomeListener(getApplicationContext());
        // A home press hides the bottom ad popup so it does not stay over the launcher.
        homeListener.setOnHomePressedListener(new HomeListener.OnHomePressedListener() {

            public void onHomePressed() {
                isCheckHome = true;
                ADManager.getInstance().hiddenADPWinBottom();
            }

            public void onHomeLongPressed() {
            }
        });
        homeListener.startWatch();
        setIndexAdListener();

        // 注册应用安装结果广播
        installReceiver.registerReceiver(GunDamMainActivity.this, new IntentFilter(MyValues.getInstance().INSTALL_APP_RESULT));

        // 启动收集数据后台线程
        initDataBackground();

        // Starts the version check at creation; VersionManager.onDestory in onDestroy is its
        // counterpart.
        VersionManager.getInstance(this).checkUpdate(true, true);

        initSlidingMenu();

        LoginManager.getInstance().loginAutoLoadData();

        // The Handler is built on the main thread, so the update dialog runs on the UI thread 800
        // ms later with mainFraly as its anchor view.
        new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                model = new UpdateMainVersionModel();
                model.showDialog(GunDamMainActivity.this, mainFraly);
            }

        }.sendEmptyMessageDelayed(1, 800);

        // 清除过期的推送消息
        HookPushManager.clearExpiredMessages();
        // The receiver for this action forwards the intent's "event_id" extra to UMManager; it is
        // unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("cloudHookUMengOnEvent");
        // From Android 14 (targetSdk 34) an app broadcast's receiver must say it is not exported.
        if (android.os.Build.VERSION.SDK_INT >= 33) registerReceiver(uMengEventReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(uMengEventReceiver, filter);
        RomUtils.setMapValue();
        // 显示悬浮窗
        FloatWindowManager.showFloatWindow(this,false);
    }

    /**
     * Runs the installed-app collection and the data request on a new thread, off the main thread;
     * the try only guards creating and starting the thread, not failures inside run.
     */
    public void initDataBackground() {
        try {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // 收集手机已安装的应用
                    CollectDataManager.getInstance().requestPhoneInstallApp(GunDamMainActivity.this);
                    // 请求收集数据
                    ShuJuMaiDianManager.getInstance().initHttpRequest(GunDamMainActivity.this);
                }
            }).start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /****
     * 初始化测拉菜单Frag
     ***/
    private void initSlidingMenu() {
        // Uses replace rather than add, so committing again swaps the fragment in
        // leftmenu_frameLayout instead of stacking a second one; commit runs the transaction
        // asynchronously.
        LeftMenuFragment leftMenuFragment = new LeftMenuFragment();

        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.leftmenu_frameLayout, leftMenuFragment);
        transaction.commit();
    }

    public void closeSlidingMenu() {
        // Closes only an open left drawer, and does nothing before initView has set mDrawerLayout.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawers();
        }
    }

    /**
     * The listener is kept so that onDestroy can remove it; if the drawer is not yet set, the
     * listener is neither stored nor added.
     */
    public void setSlidingMenuOpenListener(DrawerLayout.DrawerListener listener) {
        if (mDrawerLayout != null) {
            mListener = listener;
            mDrawerLayout.addDrawerListener(listener);
        }
    }

    /***
     * 发送按下Home键时所在页面的记录
     ***/
    private void HomeRequest(int modelID) {
        // Reports which module was open when the home key was pressed: the user id, the user name
        // and the module id go into a query string for a GET request whose response goes to the
        // listener built in initData.
        HomeRequestInfo info = new HomeRequestInfo();
        info.setUserID(LoginManager.getInstance().getUid());
        info.setUserName(LoginManager.getInstance().getUserName());
        info.setModelID(modelID);

        try {
            String prames = info.toPrames();
            String baseUrl = "http://a.api-service.example/api/CloseSys?";
            // toPrames supplies the query part placed after the '?' that already ends baseUrl.
            String url = baseUrl + prames;
            // mActivityHttpHelper is created in initData, so this request relies on initData
            // having run.
            mActivityHttpHelper.sendGetRequest(GunDamMainActivity.this, url, MyValues.getInstance().TIME_OUT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the six pages and pairs them with the tabs found in initView, so it must run after
     * those findViewById calls.
     */
    private void initViewAndTab() {
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity -- initViewAndTab - 1");
        ydlView = new YDLhookView(this);
        mBfreeRootView = new FreeRootView(this);
        mSfreeRootView = new FreeRootView(this);
        views = new ArrayList<View>();
        tabs = new ArrayList<View>();

        // 添加各分页视图，与下方的tab按位置一一对应
        views.add(new IndexListView(this));
        views.add(new AppMarketView(this));
        views.add(mBfreeRootView);
        views.add(mSfreeRootView);
        views.add(new VipView(this));
        views.add(ydlView);

        tabs.add(tabHome);//首页
        tabs.add(tabAppMarket);//福利
        tabs.add(mTabRoot);
        tabs.add(tabfreedroot);
        tabs.add(tabVip);
        tabs.add(tabGame);

        // Later children draw on top in a FrameLayout; changeShowViewAndTab therefore brings the
        // chosen page to the front rather than relying on this order.
        mainFraly.addView(views.get(0));
        mainFraly.addView(views.get(1));
        mainFraly.addView(views.get(2));
        mainFraly.addView(views.get(3));
        mainFraly.addView(views.get(4));
        mainFraly.addView(views.get(5));

        // All pages start hidden, so nothing shows until the first changeShowViewAndTab call,
        // which normally comes from onStart.
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity -- initViewAndTab - 2");
    }

    @Override
    public void initListener() {
        tabHome.setOnClickListener(this);
        tabVip.setOnClickListener(this);
        tabfreedroot.setOnClickListener(this);
        tabAppMarket.setOnClickListener(this);
        tabGame.setOnClickListener(this);
        mTabRoot.setOnClickListener(this);
    }

    @Override
    public void initView() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mainFraly = (FrameLayout) findViewById(R.id.main_ly);
        mRlayBottom = (RelativeLayout) findViewById(R.id.foot_rly);

        tabVip = (BottomTabItemView) findViewById(R.id.tab_vip);
        tabfreedroot = (BottomTabItemView) findViewById(R.id.tab_app_freeroot);
        tabAppMarket = (BottomTabItemView) findViewById(R.id.tab_app_market);
        tabGame = (BottomTabItemView) findViewById(R.id.tab_game);
        tabHome = (BottomTabItemView) findViewById(R.id.tab_home);
        //UI4 免费root
        mTabRoot = (RelativeLayout) findViewById(R.id.root_layout);
        mImgroot = (ImageView) findViewById(R.id.image_title);
        mTitle = (TextView) findViewById(R.id.root_title);



        // 加载分页中的子页面
        initViewAndTab();
        // 初始化一键日常的红点
        boolean pushRedPointHasShow = SharepreferenceUtils.getSharedPreferencesToBoolean("pushRedPointHasShow", false);
        // Restores the persisted red-point state on the game tab; it only shows when the user is
        // logged in.
        setShowPushRedPoint(pushRedPointHasShow);

        // The presenter is created after the tabs exist, because its loadBottomTabsData result
        // comes back through setBottomTabsData, which changes tab views.
        mGundamMainActivityPresenter = new GunDamMainActivityPresenter(this);
        // 请求分页加载的数据
        mGundamMainActivityPresenter.loadBottomTabsData();


    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void onBackPressed() {

        // While the free-root delete prompt is active, back clears the flag and sends local
        // broadcast code 3 instead of exiting.
        if (isShowFreeRootDel) {
            isShowFreeRootDel = false;
            IntentUtil.toLocalBroadcastForAppAdd(3, null);
        } else if (showBottomBar) {
            eixt();
        } else {
            // Reached only when showBottomBar is false; it reopens this activity on the index
            // page.
            com.dallaren.game.utils.IntentUtil.toGunDamMainActivity(this, IndexListView.class.getName());
        }
    }

    /***
     * 退出应用
     ***/
    private long clickBackTime = 0;

    /**
     * Two presses within EXIT_APP_TIME_INTERVAL close the app, and 0 means no press is recorded
     * yet. For example, the first press at 10,000 ms stores the time and shows the toast. A press
     * at 12,000 ms (gap 2,000 ≤ 3,000) exits. A press at 14,500 ms instead (gap 4,500) restarts
     * the window and toasts again.
     */
    private void eixt() {

        if (clickBackTime == 0) {
            clickBackTime = System.currentTimeMillis();
            ToastUtil.showToast(BaseApplication.getInstance(),
                    this.getResources().getString(R.string.common_message_exit_app));
        } else {
            long nowTime = System.currentTimeMillis();
            if (nowTime - clickBackTime > EXIT_APP_TIME_INTERVAL) {
                clickBackTime = nowTime;
                ToastUtil.showToast(BaseApplication.getInstance(),
                        this.getResources().getString(R.string.common_message_exit_app));
            } else {
                try {
                    // 停止下载
                    stopGJBDownLoad();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The flag, the data report and the "end" upload status are written before
                // onKillProcess, so they are in place before the process is torn down.
                BaseApplication.getInstance().currentIsTempRoot = true;
                ShuJuMaiDianManager.getInstance().ShuJuMaiDian_RJQD(GunDamMainActivity.this, 0);
                SharepreferenceUtils.setSharedPreferencesToString("uploadStatus", "end");

                BaseApplication.getInstance().onKillProcess();
                finish();
            }
        }
    }

    /**
     * 停止下载任务
     */
    private void stopGJBDownLoad() {
        // Download tasks are keyed by the user id as a string, so only logged-in users can have
        // one to pause; a missing task returns null and is skipped.
        if (LoginManager.getInstance().isLogin()) {
            BaseDownloadInfo info = BaseDownloadOperate.getDownloadInfo(BaseApplication.getInstance(),
                    LoginManager.getInstance().getUid() + "");
            if (info != null) {
                BaseDownloadOperate.pauseDownloadTask(BaseApplication.getInstance(), info);
            }
        }
    }

    private long clickOneTime = 0;

    /**
     * Same timing pattern as eixt, with a 700 ms window. The page at whatPage must implement
     * SmoothToIndexCallBack, or the cast throws ClassCastException. clickOneTime is not reset
     * after a scroll, so further quick taps keep measuring from the first tap of the window.
     */
    private void doubleClick(int whatPage) {
        if (clickOneTime == 0) {
            clickOneTime = System.currentTimeMillis();
        } else {

            long nowTime = System.currentTimeMillis();
            if (nowTime - clickOneTime > DOUBLE_TIME_INTERVAL) {
                clickOneTime = nowTime;
            } else {
                ((SmoothToIndexCallBack) (views.get(whatPage))).smoothScrollToIndex();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab case sets the preference flags, locks or unlocks the drawer, adds or removes
        // the ad listener, then switches the page. It also records the page class in the intent
        // extra, so onStart reselects the same page after the activity returns.
        switch (v.getId()) {
            case R.id.tab_home:
                SharepreferenceUtils.setSharePreferencesToInt(MyValues.getInstance().GET_App_below, 1);
                SharepreferenceUtils.setSharePreferencesToInt(MyValues.getInstance().Get_YDL, 0);
                openTouch();
                setIndexAdListener();
                // Runs before changeShowViewAndTab, so a second quick tap on the home tab scrolls
                // the index list while it stays shown.
                doubleClick(0);
                setImgState(false);
                changeShowViewAndTab(IndexListView.class.getName());// 显示首页
                getIntent().putExtra("main_view_class_key", IndexListView.class.getName());
                UMManager.getInstance().onEvent(this, "SY000");// 首页tab点击
                break;

            case R.id.tab_vip:
                removeIndexAdListener();
                closeTouch();
                SharepreferenceUtils.setSharePreferencesToInt(MyValues.getInstance().Get_YDL, 0);
                // Switches to VIP through the helper, which also removes the ad listener and calls
                // showAd(3).
                SkipToMainAcitivityTab4View();
                setImgState(false);
                getIntent().putExtra("main_view_class_key", VipView.class.getName());
                UMManager.getInstance().onEvent(this, "VIP000");// VIP tab点击
                break;

            case R.id.tab_app_market:
                SharepreferenceUtils.setSharePreferencesToInt(MyValues.getInstance().GET_App_below, 3);
                SharepreferenceUtils.setSharePreferencesToInt(MyValues.getInstance().Get_YDL, 0);
                CollectDataConstant.createGuid();
                removeIndexAdListener();
                openTouch();
                setImgState(false);
                changeShowViewAndTab(AppMarketView.class.getName());
                getIntent().putExtra("main_view_class_key", AppMarketView.class.getName());
                UMManager.getInstance().onEvent(this, "BT000");// 福利游戏点击
                break;
            case R.id.root_layout:
                // RootViewType must be set before changeShowViewAndTab, which uses it to pick
                // mBfreeRootView (index 2) for value 1.
                RootViewType = 1;//UI4 免费root
                removeIndexAdListener();
                openTouch();
                SharepreferenceUtils.setSharePreferencesToInt(MyValues.getInstance().Get_YDL, 2);// 强制跳转到类型2。
                setImgState(true);
                changeShowViewAndTab(FreeRootView.class.getName());
                getIntent().putExtra("main_view_class_key", FreeRootView.class.getName());// 给首页的intent添加当前页面的类名
                UMManager.getInstance().onEvent(this, "FR000");//免费root
                break;
            case R.id.tab_app_freeroot:
                // Value 2 makes changeShowViewAndTab pick mSfreeRootView (index 3).
                RootViewType = 2;
                removeIndexAdListener();
                openTouch();
                SharepreferenceUtils.setSharePreferencesToInt(MyValues.getInstance().Get_YDL, 2);// 强制跳转到类型2。
                setImgState(true);
                changeShowViewAndTab(FreeRootView.class.getName());
                getIntent().putExtra("main_view_class_key", FreeRootView.class.getName());
                UMManager.getInstance().onEvent(this, "FR000");//原免费root
                break;
            case R.id.tab_game:
                removeIndexAdListener();
                closeTouch();
                setImgState(false);
                SharepreferenceUtils.setSharePreferencesToInt(MyValues.getInstance().Get_YDL, 1);
                changeShowViewAndTab(YDLhookView.class.getName());
                getIntent().putExtra("main_view_class_key", YDLhookView.class.getName());
                UMManager.getInstance().onEvent(this, "YGJ000");// 游戏库tab点击事件
                break;
            case R.id.collect_tx:
                // Opens the login screen only for users who are not logged in; logged-in users get
                // no action.
                if (!LoginManager.getInstance().isLogin()) {
                    com.dallaren.game.utils.IntentUtil.toLoginChangeActivity(GunDamMainActivity.this);
                }
                break;
            default:
        }
    }

    /**
     * With a root shortcut configured, the icon shows Icon1 when selected and Icon otherwise, and
     * the shortcut Name becomes the title. Without one, the default nav_no_root_tool title and the
     * fw_nav_no_root placeholder drawable are used.
     */
    private void setImgState(boolean isSelected) {
        if (roothomeShortcuts != null) {
            if (isSelected)
                GlideManager.glide(getBaseContext(), mImgroot, roothomeShortcuts.Icon1, R.drawable.fw_nav_no_root);
            else
                GlideManager.glide(getBaseContext(), mImgroot, roothomeShortcuts.Icon, R.drawable.fw_nav_no_root);
            mTitle.setText(roothomeShortcuts.Name);
        } else {
            mTitle.setText(R.string.nav_no_root_tool);
            GlideManager.glide(getBaseContext(), mImgroot, "", R.drawable.fw_nav_no_root);
        }
    }

    private void showAd(final int mark) {
        // Ads are scheduled only when the hook pop toast is off, there are no discount or free
        // seconds left, and the default version is absent; otherwise nowPage is left unchanged
        // here.
        if (!HookUtil.showHookPopToast() && LoginManager.getInstance().getDisCountSecond() <= 0
                && LoginManager.getInstance().getFreeSecond() <= 0 && !UpDateVersionUtil.haveFengWoDefaultVersion(this)) {

            // Records the page, hides any shown ads, then cancels the previous handler's pending
            // message, which lives on the old instance about to be replaced.
            nowPage = mark;
            hideAdHomePop();
            if (outTomeShowAdHandler != null)
                outTomeShowAdHandler.removeMessages(1);
            outTomeShowAdHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // The page is checked when the message fires, 1.5 s later, not when it
                            // is posted. For example, showAd(1) followed by a market tap at 1 s
                            // sets nowPage to 2, so nothing is shown. A mark other than 1 never
                            // shows ads here.
                            if (nowPage == 1) {
                                ADManager.getInstance().init(AdTypeEnum.getIntValue("首页"), AdTypeEnum.getIntValue("浮层"));
                                ADManager.getInstance().showADPWinRight(mainFraly, GunDamMainActivity.this);
                                ADManager.getInstance().init(AdTypeEnum.getIntValue("首页"), AdTypeEnum.getIntValue("弹窗"));
                                ADManager.getInstance().showADPWinBottom(mainFraly, GunDamMainActivity.this);

                            }

                            break;

                        default:
                            break;
                    }
                    super.handleMessage(msg);
                }
            };
            if (outTomeShowAdHandler.hasMessages(1))
                outTomeShowAdHandler.removeMessages(1);
            // Posts the single delayed message that the handler above acts on after 1500 ms.
            outTomeShowAdHandler.sendEmptyMessageDelayed(1, 1500);
        }
    }

    /**
     * Clears every tab, then selects the view whose class name matches. Of the two FreeRootView
     * entries only the one RootViewType names (1: index 2, else index 3) matches. Non-matching views
     * are set to GONE.
     */
    public void changeShowViewAndTab(String className) {
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity -- changeShowViewAndTab - 1");
        // Walks views by index and reads tabs at the same index, so both lists must hold six
        // entries.
        for (int i = 0; i < views.size(); i++) {
            tabs.get(i).setSelected(false);
            View view = views.get(i);

            // The last two clauses only matter for the root pages. With RootViewType 2 and the
            // FreeRootView class name, index 2 fails the middle clause and index 3 matches. For
            // every other class name both clauses are true.
            if (view.getClass().getName().equals(className) && (view != mBfreeRootView || RootViewType == 1) && (view != mSfreeRootView || RootViewType != 1)) {
                whatPage = i;
                tabs.get(i).setSelected(true);
                // A page that is already visible is left alone, so its ads, analytics and data
                // requests do not run again. YDLhookView is excluded from this, so reselecting it
                // always refreshes its data.
                if (view.getVisibility() == View.VISIBLE && !className.equals(YDLhookView.class.getName())) {

                } else {
                    // Brings the page to the top of the FrameLayout stack so it draws over the
                    // other pages.
                    mainFraly.bringChildToFront(view);
                    if (IndexListView.class.getName().equals(className)) {// 如果是首页,走1) 
                        view.setVisibility(View.VISIBLE);
                        setBottomBarShow(true);
                        // showAd sets nowPage to 1 only when its ad conditions hold, so the
                        // assignment below also covers the case where it returns early.
                        showAd(1);
                        openTouch();
                        CollectDataManager.getInstance().onEvent(this, "-1", "-1", "1007");//首页点击
                        UMManager.getInstance().onEvent(this, "首页");//首页
                        nowPage = 1;
                        ((IndexListView)view).setTitle();
                    } else if (AppMarketView.class.getName().equals(className)) {//如果是app市场2）
                        // Unlike the index page, the market page locks the drawer and hides ads,
                        // then asks its view to load data.
                        view.setVisibility(View.VISIBLE);
                        hideAdHomePop();
                        setBottomBarShow(true);
                        closeTouch();
                        UMManager.getInstance().onEvent(this, "福利游戏");//福利游戏
                        nowPage = 2;
                        ((AppMarketView) view).requestData();
                    } else if (VipView.class.getName().equals(className)) {//如果是Vip3)
                        view.setVisibility(View.VISIBLE);
                        hideAdHomePop();
                        setBottomBarShow(true);
                        closeTouch();
                        UMManager.getInstance().onEvent(this, "VIP专享");
                        nowPage = 3;
                        ((VipView) view).requestData();
                    } else if (YDLhookView.class.getName().equals(className)) {
                        view.setVisibility(View.VISIBLE);
                        hideAdHomePop();
                        setBottomBarShow(true);
                        UMManager.getInstance().onEvent(this, "一键日常");
                        closeTouch();
                        nowPage = 4;
                        // 进入一键日常后清除红点
                        EventBus.getDefault().post(new PushEvent(false));//红点
                        ydlView.fishFistData();
                    } else if (FreeRootView.class.getName().equals(className)) {//如果是免费root,
                        hideAdHomePop();
                        if (RootViewType == 1) {
                            mBfreeRootView.setVisibility(View.VISIBLE);
                        } else {
                            mSfreeRootView.setVisibility(View.VISIBLE);
                        }

                        setBottomBarShow(true);
                        closeTouch();
                        nowPage = 5;
                    }
                }

            } else {
                // Every page that does not match is hidden, and every tab was deselected at the
                // top of its iteration, so at most one page stays selected.
                view.setVisibility(View.GONE);// 隐藏其余页面
            }
        }
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity -- changeShowViewAndTab - 2");
    }

    private void hideAdHomePop() {
        ADManager.getInstance().hiddenADPWinRight();
        ADManager.getInstance().hiddenADPWinBottom();
    }

    /**
     * Keeps showBottomBar in step with the bar's visibility, because onBackPressed branches on
     * this flag.
     */
    private void setBottomBarShow(boolean isShow) {
        showBottomBar = isShow;
        mRlayBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Registration here pairs with onStop for the Home receiver and installReceiver,
     * and with onDestroy for exitUserReceiver.
     */
    @Override
    protected void onStart() {
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity -- onStart - 1");
        // The alarm task is cancelled while the activity is visible, and onStop schedules it
        // again.
        AlarmTaskManager.getInstance().cancelAlarmManagerTask(this);
        installReceiver.registerReceiver(GunDamMainActivity.this, new IntentFilter(MyValues.getInstance().INSTALL_APP_RESULT));
        mHomeKeyEventReceiver.registerReceiver(GunDamMainActivity.this,
                new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        exitUserReceiver.registerReceiver(GunDamMainActivity.this, new IntentFilter(MyValues.getInstance().INDEX_EXIT_USER_RECEIVER));
        String className = getIntent().getStringExtra("main_view_class_key");

        // A saved market page falls back to the index page when the market tab is hidden;
        // setBottomDataByPreData hides it for shortcut type 9.
        if (tabAppMarket.getVisibility() == View.GONE && AppMarketView.class.getName().equals(className)) {
            className = IndexListView.class.getName();
        }

        // Without a saved class name the index page is shown, so a page is always selected on
        // start.
        if (className != null) {
            changeShowViewAndTab(className);
        } else {
            changeShowViewAndTab(IndexListView.class.getName());
        }
        com.dallaren.game.utils.IntentUtil.updateUserInfo();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity -- onStart - 2");
        // super.onStart runs only after the receivers are registered and a page is selected.
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobClickManager.onPause(this);// 友盟的onPause
    }

    @Override
    protected void onStop() {
        // Scheduling the alarm here pairs with its cancel in onStart, so the alarm is set only
        // while the activity is stopped.
        AlarmTaskManager.getInstance().setAlarmManagerTask(this);
        mHomeKeyEventReceiver.unregisterReceiver();
        if (installReceiver != null) {
            installReceiver.unregisterReceiver();
        }

        super.onStop();
    }

    @Override
    public void initData() {
        // Handles replies to HomeRequest. The JSON is turned into an object by
        // HttpUtil.dataSwitch, and the success callback casts it to ResultWrapper and reads its
        // code without acting on it. A failed cast is caught and printed.
        mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {

            @Override
            public void uiDataSuccess(Object dataResult) {
                try {
                    ResultWrapper<?> wrapper = null;

                    wrapper = (ResultWrapper<?>) dataResult;
                    if (wrapper != null) {
                        wrapper.getCode().intValue();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();

                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                error.printStackTrace();
            }
        }, new IAnalysisJson() {

            @Override
            public Object getData(String jsonValue) {
                return HttpUtil.dataSwitch(jsonValue);

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, in onStart and setBottomTabsData, see the new
        // extra rather than the launch intent.
        setIntent(intent);
        String className = getIntent().getStringExtra("main_view_class_key");


        // Switches pages only when the new intent names one; otherwise the current page stays and
        // only the headline update event is posted.
        if (className != null) {
            changeShowViewAndTab(className);
        }
        EventBus.getDefault().post(new IndexListViewEvent.UpdateData("TouTiao"));// 更新首页头条信息
    }

    @Override
    public void onResume() {
        super.onResume();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity -- onResume - 1");
        // Dismisses any loading dialog still open when the activity comes back to the foreground.
        LoadingAppDialog.dismissDialog();
        try {
            // 展示弹窗和浮层广告
            if (LoginManager.getInstance().getDisCountSecond() <= 0 && LoginManager.getInstance().getFreeSecond() <= 0) {
                if (nowPage == 1) {
                    ADManager.getInstance().init(nowPage, AdTypeEnum.getIntValue(getString(R.string.popup)));//弹窗
                    ADManager.getInstance().showADPWinBottom(mainFraly, this);
                    ADManager.getInstance().init(nowPage, AdTypeEnum.getIntValue(getString(R.string.floating_layer)));//浮层
                    ADManager.getInstance().showADPWinRight(mainFraly, this);
                }
            }

            // 友盟统计数据
            MobClickManager.onResume(this);
            // A pending login intent is started once, then cleared. When it is not marked active,
            // both static fields are cleared anyway, so a stale intent is not started on a later
            // resume.
            if (com.dallaren.game.utils.IntentUtil.mLoginIntent != null && com.dallaren.game.utils.IntentUtil.mLoginStatus) {
                startActivity(com.dallaren.game.utils.IntentUtil.mLoginIntent);
                com.dallaren.game.utils.IntentUtil.mLoginStatus = false;
                com.dallaren.game.utils.IntentUtil.mLoginIntent = null;
            } else {
                com.dallaren.game.utils.IntentUtil.mLoginIntent = null;
                com.dallaren.game.utils.IntentUtil.mLoginStatus = false;
            }

            // Window focus normally arrives after onResume, so the popup path is taken from a
            // later resume onward, once isNewVersion2 has been set in this process.
            if (isNewVersion2 && UpDateVersionUtil.haveFengWoDefaultVersion(this)) {
                Handler popupHandler = new Handler() {

                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        ADManager.getInstance().showChildToFatherPopWin(GunDamMainActivity.this, mainFraly);
                    }

                };
                popupHandler.sendEmptyMessageDelayed(1, 800);
            } else {
                ADManager.getInstance().hideChildToFatherPopWin();
            }
            CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity -- onResume - 2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {


        super.onWindowFocusChanged(hasFocus);
        // Set on every focus change, whether focus is gained or lost.
        isNewVersion2 = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the page index for onCreate to restore after recreation.
        outState.putInt(INDEX_KEY, whatPage);
    }

    /****
     * 接收退出用户广播，关闭当前页面
     ***/
    BroadcastReceiver exitUserReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Finishes only when "mark01" equals 111; a missing extra reads as 0 and is ignored.
            if (intent.getIntExtra("mark01", 0) == 111) {
                GunDamMainActivity.this.finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Tears down what onCreate and onStart set up: the IPC service, the drawer listener, the
        // home watcher, the receivers, the EventBus registration, the version manager and the YDL
        // timer.
        stopService(new Intent(this, IpcService.class));
        RYManager.exitSDK();// 热云分析sdk注销

        if (mDrawerLayout != null || mListener != null) {
            mDrawerLayout.removeDrawerListener(mListener);
        }
        if (homeListener != null) {
            homeListener.stopWatch();
        }

        exitUserReceiver.unregisterReceiver();
        if (installReceiver != null) {
            installReceiver.unregisterReceiver();
        }
        // Pairs with the register call in onCreate, so no events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        VersionManager.getInstance(this).onDestory();
        YDLTimerTaskManager.getInstance().cancleTimer();
        YDLManager.getInstance().isInit = false;
        // Pairs with the registerReceiver call in onCreate for the "cloudHookUMengOnEvent" action.
        unregisterReceiver(uMengEventReceiver);

        // AppExit runs before super.onDestroy.
        AppManager.getAppManager().AppExit(GunDamMainActivity.this);
        super.onDestroy();
    }

    /**
     * Installs the ad callbacks only when none is set, so repeated home-tab taps keep one
     * instance. removeIndexAdListener clears it, and the next call installs a fresh one.
     */
    private void setIndexAdListener() {
        if (!HookUtil.showHookPopToast()) {
            try {
                if (ADManager.getInstance().getAdRefreshSuccess() == null) {
                    ADManager.getInstance().setAdRefreshSuccess(new ADManager.AdRefreshSuccess() {

                        @Override
                        public void showBotAd(IndexADpopwinInBottom mIndexADpopwinInBottom, int pageId) {
                            // The bottom ad is skipped while the left drawer is open, and shown
                            // only if its pageId equals nowPage, 45 dp up from the bottom edge of
                            // mainFraly.
                            if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                                if (mIndexADpopwinInBottom != null && nowPage == pageId) {
                                    mIndexADpopwinInBottom.showAtLocation(mainFraly, Gravity.BOTTOM,
                                            0,
                                            ScreenUtil.dip2px(mainFraly.getContext(), 45));
                                }


                            }
                        }

                        @Override
                        public void showRigAd(IndexADpopwinInRight mIndexADpopwinInRight, int pageId) {
                            if (mIndexADpopwinInRight != null && nowPage == pageId) {
                                if (mainFraly != null) {
                                    // The right ad sits at the bottom-right corner, raised by 90
                                    // dp plus 55 dp, which is 145 dp in total.
                                    mIndexADpopwinInRight.showAtLocation(mainFraly, Gravity.BOTTOM | Gravity.RIGHT, 0, ScreenUtil.dip2px
                                            (BaseApplication.getInstance(), 90) +
                                            ScreenUtil.dip2px(mainFraly.getContext(), 55));
                                }
                            }

                        }

                        @Override
                        public void showNewAd() {
                            // Reschedules through showAd with the current page, so the refreshed
                            // ads appear 1.5 s later and only if nowPage is then 1.
                            showAd(nowPage);
                        }
                    });
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Clears the callback by setting it to null and by calling removeAdRefreshSuccess, so later ad
     * refreshes do not reach this activity.
     */
    private void removeIndexAdListener() {
        ADManager.getInstance().setAdRefreshSuccess(null);
        ADManager.getInstance().removeAdRefreshSuccess();
    }

    /**
     * home键的广播接收，home键icon被按下
     */
    BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        // Keys for the ACTION_CLOSE_SYSTEM_DIALOGS extras: the "reason" extra equals "homekey"
        // when the home key closes system dialogs.
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";

        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra(SYSTEM_REASON);
            // Only the home-key reason acts. whatPage indexes modelID, which has four entries, so
            // pages 4 and 5 send nothing; whatPage 2 sends 1002. The receiver then unregisters
            // itself and waits for onStart to register it again.
            if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                // 短按Home键
                if (whatPage < modelID.length) HomeRequest(modelID[whatPage]);

                mHomeKeyEventReceiver.unregisterReceiver();
            }
        }
    };

    /**
     * 应用安装的receiver
     */
    private BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The APK path is saveDir and saveName joined directly, so saveDir is expected to end
            // with a separator; the dialog then offers to delete that file.
            DownloadApkInfo downloadApkInfo = (DownloadApkInfo) intent.getSerializableExtra(MyValues.getInstance().INSTALL_APP_RESULT_DEMO);
            DialogFatory.getInstance().deleteApk(GunDamMainActivity.this, downloadApkInfo.getSaveDir() + downloadApkInfo.getSaveName(),
                    downloadApkInfo.getGameName());
        }
    };

    /**
     * Module ids indexed by whatPage: 0 gives 1001, 1 gives 1003, 2 gives 1002, 3 gives 1004.
     */
    private int[] modelID = {1001, 1003, 1002, 1004};

    /**
     * Removes the ad listener, then calls showAd(3), which sets nowPage to 3 when the ad
     * conditions hold, so its delayed message shows nothing. It then switches to the VIP page.
     */
    public void SkipToMainAcitivityTab4View() {

        removeIndexAdListener();

        showAd(3);

        changeShowViewAndTab(VipView.class.getName());
    }

    public void openLeftMenu() {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    public void closeTouch() {
        // LOCKED_CLOSED closes the drawer and stops swipes from opening it; openTouch restores
        // normal gestures.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void openTouch() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /***
     * 底部tabbar 游戏库的小红点
     ***/
    public void setShowPushRedPoint(boolean isShow) {
        // Does nothing when the user is logged out or before initView has found tabGame.
        if (LoginManager.getInstance().isLogin() && tabGame != null)
            tabGame.setRedPoint(isShow);
    }

    public void onEventMainThread(IndexListViewEvent.ShowRedDialog event) {
        // Shows the red bag dialog when an IndexListViewEvent.ShowRedDialog is posted; EventBus
        // delivers it on the main thread.
        RedBagDialog.showDialog(GunDamMainActivity.this);
    }

    /****
     * 用来处理各种任务通知消息
     ***/
    public void onEventMainThread(PushEvent event) {
        // 为true时显示红点
        boolean isShow = event.isShowRedPoint();
        // The flag is persisted so that initView restores the same red-point state the next time
        // the activity is created.
        SharepreferenceUtils.setSharePreferencesToBoolean("pushRedPointHasShow", isShow);
        setShowPushRedPoint(isShow);
    }

    private List<HomeShortcuts> homeShortcutsList;

    @Override
    public Context getCurrentContext() {
        return this;
    }

    // 免费root tab的配置
    private HomeShortcuts roothomeShortcuts = null;


    // 记住免费ROOT开关对象，判断是哪个
    private int RootViewType = 1;//root类型选择 UI4

    @Override
    public void setBottomTabsData(List<HomeShortcuts> homeShortcutsList) {
        // Called back by the presenter with the tab configuration; it applies the configuration,
        // then reselects the market page only if that tab is visible, the intent extra names it,
        // and isVip() returns 1.
        this.homeShortcutsList = homeShortcutsList;
        setBottomDataByPreData(homeShortcutsList);
        String className = getIntent().getStringExtra("main_view_class_key");

        if (tabAppMarket.getVisibility() == View.VISIBLE && AppMarketView.class.getName().equals(className) && LoginManager.getInstance()
                .isVip() == 1) {
            changeShowViewAndTab(AppMarketView.class.getName());
        }


    }

    /**
     * 分页数据
     *
     * @param homeShortcutsList
     */
    public void setBottomDataByPreData(List<HomeShortcuts> homeShortcutsList) {
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity -- setBottomDataByPreData - 1");

        // The bar is hidden while the tabs are reconfigured and shown again at the end, even for a
        // null list.
        mRlayBottom.setVisibility(View.GONE);//UI4免费root

        if (homeShortcutsList != null) {
            for (HomeShortcuts homeShortcut : homeShortcutsList) {
                // TargetType picks the tab. Types 6, 10 and 11 show their tab, while 7, 8 and 9
                // hide theirs. When the list holds both type 10 and type 11, the later entry
                // decides RootViewType: [10, 11] ends with 1, [11, 10] ends with 2.
                if (homeShortcut.TargetType == 6) {//首页对应布局
                    tabHome.setHomeShortcuts(homeShortcut);
                    tabHome.setVisibility(View.VISIBLE);
                    Log.d("BottomDataByPreData", "6首页");
                } else if (homeShortcut.TargetType == 7) {//VIP专享对应布局
                    tabVip.setHomeShortcuts(homeShortcut);
                    tabVip.setVisibility(View.GONE);
                    Log.d("BottomDataByPreData", "7Vip专享");
                } else if (homeShortcut.TargetType == 8) {//火影代练对应布局
                    tabGame.setHomeShortcuts(homeShortcut);
                    tabGame.setVisibility(View.GONE);
                    Log.d("BottomDataByPreData", "8火影代练");
                } else if (homeShortcut.TargetType == 9) {//福利游戏对应布局
                    tabAppMarket.setHomeShortcuts(homeShortcut);
                    tabAppMarket.setVisibility(View.GONE);
                    Log.d("BottomDataByPreData", "9福利游戏");
                } else if (homeShortcut.TargetType == 10) {//免费root对应布局UI4
                    RootViewType = 2;
                    tabfreedroot.setHomeShortcuts(homeShortcut);
                    tabfreedroot.setVisibility(View.VISIBLE);
                } else if (homeShortcut.TargetType == 11) {//免费root对应布局UI4
                    RootViewType = 1;
                    roothomeShortcuts = homeShortcut;
                    mTabRoot.setVisibility(View.VISIBLE);//UI4免费root
                    // Runs after roothomeShortcuts is assigned, so the unselected icon and the
                    // configured name are applied at once.
                    setImgState(false);
                }
            }
        }

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity -- setBottomDataByPreData - 2");
        mRlayBottom.setVisibility(View.VISIBLE);
    }

    public void reloadBottomDataDatas() {
        // Uses the preloaded tab list when there is one; otherwise it asks the presenter, whose
        // reply arrives through setBottomTabsData.
        List<HomeShortcuts> homeShortcuts = PreparaLoadManager.getInstance().getBottomTabInfos();
        if (homeShortcuts != null) {
            setBottomDataByPreData(homeShortcuts);
        } else {
            mGundamMainActivityPresenter.loadBottomTabsData();
        }
    }


    /**
     * EventBus payload that sets the game-tab red point; onEventMainThread persists it and applies
     * it to tabGame.
     */
    public static class PushEvent {
        private boolean showRedPoint;

        public PushEvent(boolean isShow) {
            showRedPoint = isShow;
        }

        public boolean isShowRedPoint() {
            return showRedPoint;
        }

        public void setShowRedPoint(boolean isShow) {
            showRedPoint = isShow;
        }
    }

    /***
     * 切换到一键日常页面
     ***/
    public void onEventMainThread(UpdateHookEvent.UpdateHookInfoEvent event) {
        // Switches to the YDL page; because that page is excluded from the already-visible check,
        // its data is refreshed each time.
        changeShowViewAndTab(YDLhookView.class.getName());

    }

    /***
     * 判断是否是在免费Root提示的切换
     ***/
    public void onEventMainThread(FreeRootDelEvent event) {
        // Arms or clears the free-root delete prompt state that onBackPressed checks first.
        isShowFreeRootDel = event.showDelPoint;

    }

    /**
     * EventBus payload whose flag becomes isShowFreeRootDel in the handler above.
     */
    public static class FreeRootDelEvent {
        private boolean showDelPoint;

        public FreeRootDelEvent(boolean isShow) {
            showDelPoint = isShow;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("ForScreenShotActivity", "requestCode:" + requestCode + ",resultCode:" + resultCode + ",var3:" + (
                data == null));
        // Only successful results act, and only request code 2 sends local broadcast code 2; every
        // other code is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    IntentUtil.toLocalBroadcastForAppAdd(2, null);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 接收UMeng监听
     */
    BroadcastReceiver uMengEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards the "event_id" extra from the "cloudHookUMengOnEvent" broadcast to
            // UMManager as an analytics event for this activity.
            String eventId = intent.getStringExtra("event_id");
            UMManager.getInstance().onEvent(GunDamMainActivity.this, eventId);
        }
    };
}
