/*
 * Shows the header of the no-root game screen: a paged grid of the games installed in the virtual
 * space, page dots, a rotating tip line and a feedback entry. The presenter hands the app list to
 * loadFinish, which splits it into pages of eight. Each page's adapter gets its click, long-press,
 * delete and repair handlers from initListener. Adding, repairing and deleting go through
 * AppRepository and VirtualCore on deferred tasks, and their finish handlers ask the presenter to
 * update the view. Local broadcasts arrive while the view is attached and shown, and they trigger
 * adding, launching or hiding the delete icons; iMainActivityPresenter must be set before any add
 * or delete finishes.
 */
package com.dallaren.game.fengwo.pxkj.ui.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lody.virtual.TencentSupport;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.os.VUserInfo;
import com.lody.virtual.os.VUserManager;
import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.remote.InstalledAppInfo;
import com.dallaren.game.R;
import com.dallaren.game.activity.GunDamMainActivity;
import com.dallaren.game.adapter.ViewPagerAdapter;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.core.models.AddAppButton;
import com.dallaren.game.fengwo.pxkj.core.models.AppData;
import com.dallaren.game.fengwo.pxkj.core.models.AppInfoLite;
import com.dallaren.game.fengwo.pxkj.core.models.MultiplePackageAppData;
import com.dallaren.game.fengwo.pxkj.core.models.PackageAppData;
import com.dallaren.game.fengwo.pxkj.core.models.RedAppButton;
import com.dallaren.game.fengwo.pxkj.core.repo.AppRepository;
import com.dallaren.game.fengwo.pxkj.core.repo.PackageAppDataStorage;
import com.dallaren.game.fengwo.pxkj.core.util.VUiKit;
import com.dallaren.game.fengwo.pxkj.ui.activity.AddGameActivity;
import com.dallaren.game.fengwo.pxkj.ui.adapter.MyGameAdapter;
import com.dallaren.game.fengwo.pxkj.ui.contract.FreeRootViewContract;
import com.dallaren.game.fengwo.pxkj.ui.dialog.GameDelDialog;
import com.dallaren.game.fengwo.pxkj.ui.dialog.LoadingAppDialog;
import com.dallaren.game.fengwo.pxkj.ui.dialog.RedBagDialog;
import com.dallaren.game.fengwo.pxkj.ui.dialog.VALoadingDialog;
import com.dallaren.game.fengwo.ui.activity.ForScreenShotActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.FloatWindowManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.LogRecordUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainHeaderView extends RelativeLayout {
    private ViewPager pxkjPagerView;
    private LinearLayout dotLayout;
    private List<View> dotViewsList;
    private List<View> viewPagerList;
    private FreeRootViewContract.IFreeRootViewPresenter iMainActivityPresenter;
    /**
     * Items per page; with the four-column grid built in loadFinish, that is two rows per page.
     */
    private int mPageSize = 8;
    /**
     * Set to 1 for a normal add and 2 while a repair reinstall runs. The add callbacks read it to
     * decide whether a failure refreshes the list, and the finish handlers reset it to 1.
     */
    private volatile int addType = 1;
    private AppRepository mRepo;
    private TextView configEnter;
    private TextView loopTips;
    private List<String> loopTipsList = new ArrayList<>();
    /**
     * Holds the entry last tapped to start a game; the type-2 broadcast launches it, so it stays
     * null until a game has been tapped.
     */
    private AppData currentAppdata;
    /**
     * Page count from the last loadFinish; the page listener uses it to walk the dot list.
     */
    private int totalPage;
    /**
     * Acts on the 0x1_key_lapp_type extra: 1 adds the parcelled app behind a loading dialog, 2
     * launches currentAppdata, and 3 hides the delete icons. A missing extra reads as -1 and, like
     * any other value, does nothing.
     */
    private BroadcastReceiver mAppOperaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("0x1_key_lapp_type", -1);
            CLog.i("LBS--","mAppOperaReceiver -- OPERA_ADD:" + type);
            if (type == 1) {
                AppInfoLite appInfoLite = intent.getParcelableExtra("0x1_key_app_bundle");
                VALoadingDialog.showDialog(getContext(),"");
                addApp(appInfoLite);
            }
            else if(type == 2)   //打开APP
            {
                launchApp(currentAppdata);
            }
            else if(type == 3)  //取消删除按钮
            {
                cancleDelIcon();
            }
        }
    };

    public MainHeaderView(Context context) {
        this(context, null);
    }

    public MainHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first, because initData writes to loopTips, which initView looks up.
     * loopIndex is already 0 here, since field initializers run before the constructor body.
     */
    public MainHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    /**
     * loadFinish calls this for every page, so each page gets its own lambdas, and they share this
     * view's state.
     */
    private void initListener(MyGameAdapter adapter) {
        //游戏点击事件
        adapter.setAppClickListener(
                (position, data) -> {
                    // Taps are ignored while the item is still installing or while delete mode
                    // shows the delete icons.
                    if (data.isLoading() || adapter.getDelIconVisible() == View.VISIBLE) {
                        return;
                    }
                    if (data instanceof AddAppButton) {
                        onAddAppButtonClick();
                    } else {
                        LoginManager.getInstance().isLoginV70();
                        boolean isLoging = true;
                        if (!isLoging) {
                            IntentUtil.hookToLoginChangeActivity(getContext());
                        } else {
                            //点击启动游戏
                            if (data instanceof RedAppButton) {
                                // The path value "1" sends the red-bag button to an activity; any
                                // other value opens the red-bag dialog.
                                if (data.getAppPath().equals("1")) {
                                    IntentUtil.toActivity(getContext(), 2);
                                } else {
                                    RedBagDialog.showDialog(getContext());
                                }
                            } else {
                                CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "免root-启动游戏", "免root-启动游戏", "12110");
                                UMManager.getInstance().onEvent(getContext(), "FR001");
                                // The game is not started here. It is stored,
                                // ForScreenShotActivity is opened with request code 2, and the
                                // type-2 broadcast later launches the stored entry. getContext()
                                // must be an Activity for the cast below.
                                currentAppdata = data;
                                Activity activity = (Activity) getContext();
                                activity.startActivityForResult(new Intent(getContext(), ForScreenShotActivity.class), 2);
                            }
                        }
                    }
                });

        //长按删除事件
        adapter.setmAppLongClickListener((position, model) -> {
            if (model.isLoading() || (model instanceof AddAppButton)) {
                return;
            }
            // A long press switches every page into delete mode at once, not only the pressed
            // page, and tells the main activity through the event bus.
            EventBus.getDefault().post(new GunDamMainActivity.FreeRootDelEvent(true));
            for (View view : viewPagerList) {
                if (view instanceof RecyclerView) {
                    RecyclerView v = (RecyclerView) view;
                    MyGameAdapter adapter1 = (MyGameAdapter) v.getAdapter();
                    adapter1.showORHideDelIcon(View.VISIBLE);
                }
            }
        });

        //删除按钮事件
        adapter.setmAppDelClickListener((poition, model) -> {
            // Deletion happens only after the dialog's confirm callback runs.
            GameDelDialog.showDialog(getContext(), () -> {
                deleteApp(model);
            }, model);
        });

        //修复按钮事件
        adapter.setmReInstallClickListener((position, model) -> {
            VALoadingDialog.showDialog(getContext(),"");
            // Marks a repair, so the add callbacks refresh the list even when the reinstall fails;
            // the next line has already removed the old copy by then.
            addType = 2;
            vaDeleteApp(model);
            String path = model.getAppPath();
            // Toggles the folder suffix: a path containing "-1/" gets "-2/" and one containing
            // "-2/" gets "-1/". Any other path is reused unchanged.
            if(path.contains("-1/"))
            {
                path = path.replace("-1/","-2/");
            }
            else if(path.contains("-2/"))
            {
                path = path.replace("-2/","-1/");
            }
            model.setAppPath(path);
            model.setIsErrorMsg(true);
            //判断腾讯系应用
            if (TencentSupport.TENCENT_APP.contains(model.getPackageName())) {
                VUiKit.defer().when(() -> {
                    TencentSupport.installPakcage(VirtualCore.get(), model.getPackageName(),0);
                }).fail((msg) -> {
                    addType = 1;
                    iMainActivityPresenter.updateView();
                    VALoadingDialog.dismissDialog();
                }).done((res) -> {
                    addType = 1;
                    iMainActivityPresenter.updateView();
                    VALoadingDialog.dismissDialog();
                });
            } else {
                // Other packages go through addApp with the swapped path, and its callbacks handle
                // addType and the dialog.
                AppInfoLite infoLite = new AppInfoLite(model.getPackageName(), path, true, model.getGameInfo());
                addApp(infoLite);
            }
        });
    }

    //添加游戏界面
    private void onAddAppButtonClick() {
        CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "免root-添加游戏", "免root-添加游戏", "12111");
        UMManager.getInstance().onEvent(getContext(), "FR003");
        AddGameActivity.toAddGameActivity(getContext());
    }

    /**
     * Creates the lists and the repository before any loadFinish call, then starts the tip
     * rotation.
     */
    private void initData() {
        dotViewsList = new ArrayList<>();
        viewPagerList = new ArrayList<>();
        mRepo = new AppRepository(getContext());
        loopTipsList.add("(为保持脚本运行，请关闭省电模式)");
        loopTipsList.add("(免Root蜂窝仅支持Android 5.0以上系统)");
        loopTipsList.add("(微信密码无法输入，请关闭安全输入)");
        loopTips.setText(loopTipsList.get(loopIndex));
        // The runnable shows the current index before advancing, so the first tip stays up twice
        // as long. Trace: tip 0 at start, 0 again at 3 s, 1 at 6 s, 2 at 9 s, then 0 at 12 s.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loopTips.setText(loopTipsList.get(loopIndex));
                loopIndex++;
                // Wraps back to the first tip after the last of the three.
                if (loopIndex >= loopTipsList.size()) {
                    loopIndex = 0;
                }
                postDelayed(this, 3 * 1000);
            }
        }, 3 * 1000);
    }

    private int loopIndex = 0;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.pxkj_view_main_header_layout, this);
        pxkjPagerView = findViewById(R.id.pxkj_viewpage);
        dotLayout = findViewById(R.id.ll_dotpoint);
        configEnter = findViewById(R.id.tv_config_enter);
        loopTips = findViewById(R.id.tv_loop_tips);
        //点击进入有奖反馈
        configEnter.setOnClickListener((v) -> {
            UMManager.getInstance().onEvent(v.getContext(), "FR002");
            AdBaseInfo adBaseInfo = new AdBaseInfo();
            adBaseInfo.Command = "WL";
            adBaseInfo.Title = "有奖反馈";
            adBaseInfo.CommandArgs = "http://www.app-site.example/";
            adBaseInfo.From = "免root_攻略";
            AdOnClick adOnClick = new AdOnClick();
            adOnClick.adonClick(getContext(), adBaseInfo, 3);
        });
    }

    public void setiMainActivityPresenter(FreeRootViewContract.IFreeRootViewPresenter iMainActivityPresenter) {
        this.iMainActivityPresenter = iMainActivityPresenter;
    }

    /**
     * Adds the red-bag button at the front and the add button at the end of the caller's own list.
     * It then builds one RecyclerView page per eight items, and each adapter gets the whole list
     * plus its page index. Example: 10 games plus the two buttons make 12 items, and ceil(12 / 8)
     * = 2 pages, so the dots show. With 6 games there are 8 items and one page, so the dots are
     * hidden.
     */
    public void loadFinish(List<AppData> datas) {
        datas.add(0, new RedAppButton(getContext(), "1"));
        datas.add(new AddAppButton(getContext()));
        CLog.i("LBS--", "loadFinish:" + datas.size());
        // Old pages are dropped first, so each call replaces the pager content instead of
        // appending to it.
        viewPagerList.clear();
        totalPage = (int) Math.ceil(datas.size() * 1.0 / mPageSize);
        CLog.i("LBS--", "loadFinish--totalPage:" + totalPage);
        if (totalPage <= 1) {
            dotLayout.setVisibility(View.GONE);
        } else {
            dotLayout.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < totalPage; i++) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            recyclerView.setLayoutManager(layoutManager);
            MyGameAdapter adapter = new MyGameAdapter(getContext(), datas, i, mPageSize);
            initListener(adapter);
            recyclerView.setAdapter(adapter);
            viewPagerList.add(recyclerView);
        }
        pxkjPagerView.setAdapter(new ViewPagerAdapter(viewPagerList));
        // Dots are rebuilt to match totalPage, so the page listener can index dotViewsList by
        // position.
        dotViewsList.clear();
        dotLayout.removeAllViews();
        //加原点数量
        for (int i = 0; i < totalPage; i++) {
            ImageView imageView = new ImageView(getContext());
            // Size and margins here are in pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(14, 14);
            params.leftMargin = 4; //设置原点左边距
            params.rightMargin = 4;//设置原点右边距
            dotViewsList.add(imageView);
            dotLayout.addView(imageView, params);
            // The first dot starts highlighted to match page 0.
            if (i == 0) {
                dotViewsList.get(0).setBackgroundResource(R.drawable.bg_fw_ygj_index_my_game_page_num_grey_on);
            } else {
                dotViewsList.get(i).setBackgroundResource(R.drawable.bg_fw_ygj_index_my_game_page_num_grey);
            }
        }
        //页面切换改变dot的状态
        pxkjPagerView.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Highlights only the dot at the selected position and greys out the rest.
                for (int i = 0; i < totalPage; i++) {
                    if (i == position) {
                        dotViewsList.get(i).setBackgroundResource(R.drawable.bg_fw_ygj_index_my_game_page_num_grey_on);
                    } else {
                        dotViewsList.get(i).setBackgroundResource(R.drawable.bg_fw_ygj_index_my_game_page_num_grey);
                    }
                }
            }
        });
    }

    /**
     * All pages switch delete mode together, so the first page's adapter answers for all of them;
     * with no pages it reports GONE.
     */
    public int getDelVisible() {
        for (View view : viewPagerList) {
            if (view instanceof RecyclerView) {
                RecyclerView v = (RecyclerView) view;
                MyGameAdapter adapter1 = (MyGameAdapter) v.getAdapter();
                return adapter1.getDelIconVisible();
            }
        }
        return View.GONE;
    }

    /**
     * Leaves delete mode on every page.
     */
    public void cancleDelIcon() {
        for (View view : viewPagerList) {
            if (view instanceof RecyclerView) {
                RecyclerView v = (RecyclerView) view;
                MyGameAdapter adapter1 = (MyGameAdapter) v.getAdapter();
                adapter1.showORHideDelIcon(View.GONE);
            }
        }
    }

    /**
     * Registers with the local broadcast manager, so only broadcasts sent inside this process
     * arrive.
     */
    public void register() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("_VA_0x1_app");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mAppOperaReceiver, filter);
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mAppOperaReceiver);
    }

    /**
     * Checks the floating-window permission first. An observer result of 1 opens the loading
     * dialog that starts the app, -1 sends the user to the floating-window settings, and other
     * values do nothing. A plain package opens as user 0 and a cloned one as its own userId.
     */
    public void launchApp(AppData data) {
        try {
            FloatWindowManager.checkFloatPermissionForApp(getContext(), new Observer<Integer>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull Integer integer) {
                    if (integer == 1) {
                        if (data instanceof PackageAppData) {
                            PackageAppData appData = (PackageAppData) data;
                            // Clears the first-open flag that handleOptApp set after installing.
                            appData.isFirstOpen = false;
                            LoadingAppDialog.showDialog(getContext(), 0, appData.packageName, data);
                        }
                        else if(data instanceof MultiplePackageAppData)
                        {
                            MultiplePackageAppData multipleData = (MultiplePackageAppData) data;
                            multipleData.isFirstOpen = false;
                            LoadingAppDialog.showDialog(getContext(), ((MultiplePackageAppData) data).userId, multipleData.appInfo.packageName, data);
                        }
                    } else if(integer == -1) {
                        IntentUtil.toSetFloingtingWindow(getContext());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Throwable e) {
            // Errors thrown while starting the check are only printed.
            e.printStackTrace();
        }
    }

    /**
     * Removes the app and asks the presenter to refresh; if removal throws, the error is printed
     * and no refresh happens.
     */
    public void deleteApp(AppData data) {
        try {
            vaDeleteApp(data);
            iMainActivityPresenter.updateView();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A PackageAppData is removed for user 0; anything else is cast to MultiplePackageAppData and
     * removed for its own userId.
     */
    private void vaDeleteApp(AppData data) {
        if (data instanceof PackageAppData) {
            mRepo.removeVirtualApp(((PackageAppData) data).packageName, 0);
        } else {
            MultiplePackageAppData appData = (MultiplePackageAppData) data;
            mRepo.removeVirtualApp(appData.appInfo.packageName, appData.userId);
        }

    }

    public void addApp(AppInfoLite info) {
        // Carries results between the deferred stages. The lambdas can capture only effectively
        // final locals, but they may change this object's fields.
        class AddResult {
            private PackageAppData appData;
            private boolean justEnableHidden;
            private int userId;
        }
        AddResult addResult = new AddResult();
        LogRecordUtils.writePXKJMsgToFile("开始添加：" + info.packageName);
        VUiKit.defer().when(() -> {
            // If the package is already installed in the virtual space, the add becomes an install
            // for another user; otherwise it is a fresh install through the repository.
            InstalledAppInfo installedAppInfo = VirtualCore.get().getInstalledAppInfo(info.packageName, 0);
            addResult.justEnableHidden = installedAppInfo != null;
            if (addResult.justEnableHidden) {
                int[] userIds = installedAppInfo.getInstalledUsers();
                // Each entry is compared with its index, which finds the first gap in an ascending
                // list. For example, [0, 1, 3] gives 2, while [0, 1, 2] has no gap and gives 3.
                int nextUserId = userIds.length;
                for (int i = 0; i < userIds.length; i++) {
                    if (userIds[i] != i) {
                        nextUserId = i;
                        break;
                    }
                }
                addResult.userId = nextUserId;
                // A missing virtual user is created first, named from the id plus one, so id 2
                // gives "Space 3".
                if (VUserManager.get().getUserInfo(nextUserId) == null) {
                    String nextUserName = "Space " + (nextUserId + 1);
                    VUserInfo newUserInfo = VUserManager.get().createUser(nextUserName, VUserInfo.FLAG_ADMIN);
                    if (newUserInfo == null) {
                        // Throwing sends the deferred task to the fail handler, which closes the
                        // loading dialog.
                        throw new IllegalStateException();
                    }
                }
                boolean success = VirtualCore.get().installPackageAsUser(nextUserId, info.packageName);
                if (!success) {
                    throw new IllegalStateException();
                }
            } else {
                InstallResult res = mRepo.addVirtualApp(info);
                if (!res.isSuccess) {
                    throw new IllegalStateException();
                }
            }
        })
                .fail((res) -> {
                    // During a repair the old copy is already removed, so the list is refreshed to
                    // match.
                    if (addType == 2) {
                        iMainActivityPresenter.updateView();
                    }
                    addType = 1;
                    LogRecordUtils.writePXKJMsgToFile("1 - 添加出现异常：" + info.packageName);
                    VALoadingDialog.dismissDialog();
                })
                .then((res) -> {
                    // Loads the app record for the package; both branches of the done handler use
                    // it.
                    addResult.appData = PackageAppDataStorage.get().acquire(info.packageName);
                })
                .done((res) -> {
                    // Only an install for a user other than 0 becomes a MultiplePackageAppData. An
                    // installed package with installed users [1] gets userId 0 and is shown as a
                    // plain package.
                    boolean multipleVersion = addResult.justEnableHidden && addResult.userId != 0;
                    if (!multipleVersion) {
                        PackageAppData data = addResult.appData;
                        // Marked as loading, so taps on it are ignored until handleOptApp
                        // finishes.
                        data.isLoading = true;
                        data.setGameInfo(info.gameInfo);
                        // Only the plain-package branch asks for preOpt; the multi-user branch
                        // skips it.
                        handleOptApp(data, info.packageName, true);
                    } else {
                        MultiplePackageAppData data = new MultiplePackageAppData(addResult.appData, addResult.userId);
                        data.isLoading = true;
                        data.setGameInfo(info.gameInfo);
                        handleOptApp(data, info.packageName, false);
                    }
                });
    }

    /**
     * Runs preOpt when asked, then pads the task to at least 1.5 s. If preOpt takes 400 ms, the
     * thread sleeps 1100 ms; if it takes 2 s, there is no wait. An IOException from preOpt is
     * printed, and the task still succeeds.
     */
    private void handleOptApp(AppData data, String packageName, boolean needOpt) {
        VUiKit.defer().when(() -> {
            long time = System.currentTimeMillis();
            if (needOpt) {
                try {
                    VirtualCore.get().preOpt(packageName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            time = System.currentTimeMillis() - time;
            if (time < 1500L) {
                try {
                    Thread.sleep(1500L - time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).fail((msg) -> {
            if (addType == 2) {
                iMainActivityPresenter.updateView();
            }
            addType = 1;
            LogRecordUtils.writePXKJMsgToFile("2 - 添加出现异常：" + packageName);
            VALoadingDialog.dismissDialog();
        }).done((res) -> {
            // Clears loading so taps work again, and sets isFirstOpen, which launchApp clears when
            // the app is opened.
            if (data instanceof PackageAppData) {
                ((PackageAppData) data).isLoading = false;
                ((PackageAppData) data).isFirstOpen = true;
            } else if (data instanceof MultiplePackageAppData) {
                ((MultiplePackageAppData) data).isLoading = false;
                ((MultiplePackageAppData) data).isFirstOpen = true;
            }
            //刷新自己的界面
            VALoadingDialog.dismissDialog();
            // Both branches refresh the list; only a normal add writes the success log line.
            if (addType == 1) {
                LogRecordUtils.writePXKJMsgToFile("添加成功：" + packageName);
                iMainActivityPresenter.updateView();
            } else {
                iMainActivityPresenter.updateView();
            }
            // Resets to a normal add for the next operation.
            addType = 1;
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CLog.i("LBS--", "MainHeaderView --- onDetachedFromWindow:" + hashCode());
        // Stops the broadcasts once the view leaves the window.
        unregister();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CLog.i("LBS--", "MainHeaderView --- onAttachedToWindow:" + hashCode());
        // Starts the broadcasts again when the view is attached.
        register();
    }

    /**
     * The main screen keeps both free-root pages attached and hides one (GONE): only the shown page's
     * header takes the broadcasts. The window of a stopped screen (the root view) does not count.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Unregistering first keeps a repeated VISIBLE from registering the receiver a second
        // time. While the view is detached, registration is left to onAttachedToWindow.
        if (changedView != getRootView() && isAttachedToWindow()) {
            unregister();
            if (visibility == VISIBLE) register();
        }
    }
}
