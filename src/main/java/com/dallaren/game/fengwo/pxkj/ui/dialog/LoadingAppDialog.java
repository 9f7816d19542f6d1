/*
 * Shows a non-cancellable loading dialog over an Activity while a package is launched inside
 * VirtualCore for a given user, keeping one instance in a static field. initData resolves the
 * launch intent and closes at once when there is none. Otherwise it may fill in a default
 * GameInfo, may initialise the script service and registers a UI callback. A deferred task then
 * optionally pre-optimises the app, notifies the script service and starts the activity. The
 * dialog stays open until the callback reports the app as opened.
 */
package com.dallaren.game.fengwo.pxkj.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.lody.virtual.TencentSupport;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VActivityManager;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.bean.GameInfo;
import com.dallaren.game.fengwo.pxkj.core.models.AppData;
import com.dallaren.game.fengwo.pxkj.core.models.PackageAppData;
import com.dallaren.game.fengwo.pxkj.core.repo.PackageAppDataStorage;
import com.dallaren.game.fengwo.pxkj.core.util.VUiKit;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.fengwo.pxkj.tools.common.IntentUtil;
import com.dallaren.game.wight.base.ui.dialog.floatview.BaseDialog;

public class LoadingAppDialog extends BaseDialog {

    private Activity mParentActivity;
    private String pkg;
    private int userId;
    private PackageAppData appModel;
    private AppData appData;
    private static LoadingAppDialog dialog;

    public LoadingAppDialog(Context context, int userId, String pkg, AppData appData) {
        super(context, R.style.NoTitleDialog);
        this.userId = userId;
        this.pkg = pkg;
        this.appData = appData;
        // The context is cast to Activity, so any other context type fails here, and dismiss later
        // checks this activity.
        mParentActivity = (Activity) context;
    }

    /**
     * When the app opens, the script service is notified again with the package and user reported
     * by VirtualCore, then whichever instance is current is closed.
     */
    private final VirtualCore.UiCallback mUiCallback = new VirtualCore.UiCallback() {
        @Override
        public void onAppOpened(String packageName, int userId) throws RemoteException {
            IntentUtil.toScriptServicePKGForPxkj(BaseApplication.getInstance(), packageName, userId, 9);
            dismissDialog();
        }
    };


    /**
     * A held instance is always dismissed and replaced, so each launch gets its own dialog with
     * its own arguments and callback.
     */
    public static void showDialog(Context context, int userId, String pkg, AppData appData) {
        if(dialog == null){
            dialog = new LoadingAppDialog(context, userId, pkg, appData);
        }else{
            dismissDialog();
            dialog = new LoadingAppDialog(context, userId, pkg, appData);
        }
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public static void dismissDialog() {
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void dismiss() {

        // While the parent activity is finishing, the window is left alone, although dismissDialog
        // still clears the static field.
        if (mParentActivity != null && !mParentActivity.isFinishing())
            super.dismiss();
    }

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置不可取消
        setCancelable(false);
    }

    @Override
    public void initView() {
        setContentView(R.layout.pxkj_activity_loading);
    }

    @Override
    public void initData() {
        // Acquired here because the deferred task reads appModel.fastOpen and
        // appModel.packageName.
        appModel = PackageAppDataStorage.get().acquire(pkg);

        Intent intent = VirtualCore.get().getLaunchIntent(pkg, userId);
        if (intent == null) {
            dismissDialog();
            return;
        } else {
            //微信没有游戏信息时补一份默认的
            if ("com.tencent.mm".equals(appData.getPackageName()) && appData.getGameInfo() == null) {
                GameInfo gameInfo = new GameInfo();
                gameInfo.GameId = 767;
                gameInfo.GameIco = "https://res.appcdn.example/attachments/upload/2018/1/2/20180102130320.jpg";
                gameInfo.localGameName = "微信";
                gameInfo.GameName = "微信跳一跳";
                gameInfo.MatchKey = "微信";
                gameInfo.Package = "com.tencent.mm";
                gameInfo.Weights = "0";
                gameInfo.localGamePackage = "com.tencent.mm";
                appData.setGameInfo(gameInfo);
            }
            //非腾讯系应用才初始化脚本服务
            if (!TencentSupport.TENCENT_APP.contains(appData.getPackageName())) {
                IntentUtil.toScriptServiceInitForPxkj(getContext(), appData.getGameInfo(), 5);
            }
            CLog.i(LoadingAppDialog.class.getSimpleName(), "---1:" + pkg);
            VirtualCore.get().setUiCallback(intent, mUiCallback);

            //加载该程序，显示加载动画
            VUiKit.defer().when(() -> {
                // preOpt is skipped for fastOpen apps, and its exceptions are printed without
                // stopping the launch.
                if (!appModel.fastOpen) {
                    try {
                        CLog.i(LoadingAppDialog.class.getSimpleName(), "---2:" + appModel.packageName);
                        VirtualCore.get().preOpt(appModel.packageName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CLog.i(LoadingAppDialog.class.getSimpleName(),"---2:" + userId);
                IntentUtil.toScriptServicePKGForPxkj(BaseApplication.getInstance(), pkg, userId, 9);
                // Nothing after startActivity closes the dialog. It remains open until onAppOpened
                // fires or another showDialog or dismissDialog call replaces it.
                VActivityManager.get().startActivity(intent, userId);
            });
        }
    }

    @Override
    public void initListener() {

    }
}
