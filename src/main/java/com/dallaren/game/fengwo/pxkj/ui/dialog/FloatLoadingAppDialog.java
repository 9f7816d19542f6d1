/*
 * Shows a fixed-size overlay while a package is launched inside VirtualCore for a given user, and
 * keeps at most one overlay in a static field. showDialog replaces any earlier instance. initData
 * resolves the launch intent and closes at once when there is none. Otherwise it may initialise
 * the script service and registers a UI callback. A deferred task then optionally pre-optimises
 * the app, notifies the script service and starts the activity. The overlay closes either through
 * the callback or through a main-thread post after the start, and that post only closes the
 * instance that is still current.
 */
package com.dallaren.game.fengwo.pxkj.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.cyjh.util.ScreenUtil;
import com.lody.virtual.TencentSupport;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VActivityManager;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.core.models.AppData;
import com.dallaren.game.fengwo.pxkj.core.models.PackageAppData;
import com.dallaren.game.fengwo.pxkj.core.repo.PackageAppDataStorage;
import com.dallaren.game.fengwo.pxkj.core.util.PXKJCoreUtils;
import com.dallaren.game.fengwo.pxkj.core.util.VUiKit;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.fengwo.pxkj.tools.common.IntentUtil;
import com.dallaren.game.wight.base.ui.dialog.floatview.BaseSizeDialog;

public class FloatLoadingAppDialog extends BaseSizeDialog {

    private String pkg;
    private int userId;
    private PackageAppData appModel;
    private AppData appData;
    /**
     * Shared by all callers. showDialog and dismissDialog replace or clear it, and
     * dismissIfCurrent compares against it to tell whether this launch is still the live one.
     */
    private static FloatLoadingAppDialog dialog;

    public FloatLoadingAppDialog(Context context, int userId, String pkg, AppData appData) {
        super(context, R.style.Theme_Dialog);
        this.userId = userId;
        this.pkg = pkg;
        this.appData = appData;
    }

    /**
     * Runs when VirtualCore reports the app as opened. It goes through the static dismissDialog,
     * so it closes whichever instance is current, which may not be the one that registered it.
     */
    private final VirtualCore.UiCallback mUiCallback = new VirtualCore.UiCallback() {
        @Override
        public void onAppOpened(String packageName, int userId) throws RemoteException {
           dismissDialog();
        }
    };


    /**
     * Any held instance is dismissed before a new one is built with the new arguments, so older
     * overlays are never reused. The freshly built dialog has not been shown yet, so the isShowing
     * check passes and show() runs.
     */
    public static void showDialog(Context context, int userId, String pkg, AppData appData) {
        CLog.i(PXKJCoreUtils.class.getSimpleName(),"showDialog -- 1");
        if(dialog == null){
            CLog.i(PXKJCoreUtils.class.getSimpleName(),"showDialog -- 2");
            dialog = new FloatLoadingAppDialog(context, userId, pkg, appData);
        }else{
            CLog.i(PXKJCoreUtils.class.getSimpleName(),"showDialog -- 3");
            dismissDialog();
            dialog = new FloatLoadingAppDialog(context, userId, pkg, appData);
        }
        CLog.i(PXKJCoreUtils.class.getSimpleName(),"showDialog -- 4");
        if(!dialog.isShowing()){
            CLog.i(PXKJCoreUtils.class.getSimpleName(),"showDialog -- 5");
            dialog.show();
        }
    }

    /**
     * Clearing the field after dismiss makes the next showDialog start from a new instance. When
     * nothing is held, the call does nothing.
     */
    public static void dismissDialog() {
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initView() {
        setContentView(R.layout.pxkj_activity_loading);
    }

    @Override
    public void initData() {
        // appModel is read inside the deferred task below, so it has to be acquired here, before
        // that task runs.
        appModel = PackageAppDataStorage.get().acquire(pkg);

        Intent intent = VirtualCore.get().getLaunchIntent(pkg, userId);
        // Without a launch intent for this package and user there is nothing to start, so the
        // overlay closes straight away and no callback is registered.
        if (intent == null) {
            dismissDialog();
            return;
        } else {
            //非腾讯系应用才初始化脚本服务
            if (!TencentSupport.TENCENT_APP.contains(appData.getPackageName())) {
                IntentUtil.toScriptServiceInitForPxkj(getContext(), appData.getGameInfo(), 5);
            }
            CLog.i(FloatLoadingAppDialog.class.getSimpleName(), "---1:" + pkg);
            // The callback is registered before the deferred start, so an early onAppOpened can
            // still close the overlay.
            VirtualCore.get().setUiCallback(intent, mUiCallback);

            //加载该程序，显示加载动画
            VUiKit.defer().when(() -> {
                // preOpt runs only when fastOpen is false. Any exception it throws is printed and
                // does not stop the launch.
                if (!appModel.fastOpen) {
                    try {
                        CLog.i(FloatLoadingAppDialog.class.getSimpleName(), "---2:" + appModel.packageName);
                        VirtualCore.get().preOpt(appModel.packageName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CLog.i(FloatLoadingAppDialog.class.getSimpleName(),"---2:" + userId);
                IntentUtil.toScriptServicePKGForPxkj(BaseApplication.getInstance(), pkg, userId, 9);
                VActivityManager.get().startActivity(intent, userId);
                // This overlay closes as soon as startActivity returns, even if onAppOpened has not
                // fired yet; a newer instance is left showing.
                new Handler(Looper.getMainLooper()).post(FloatLoadingAppDialog.this::dismissIfCurrent);
            });
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Runs on the main thread after startActivity returns. If showDialog has replaced this
     * instance in the meantime, the comparison fails and the newer overlay is left open.
     */
    private void dismissIfCurrent() {
        if (dialog == this) {
            dismissDialog();
        }
    }

    @Override
    public void setDialogSize() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        int dialogWidth, dialogHeight;
        // In landscape the window is 128dp wide and 296dp tall, and in portrait the two values
        // swap to 296 by 128. ScreenUtil.dip2px converts each value before it is written into the
        // window attributes.
        if(ScreenUtil.isOrientationLandscape(getContext())){
            dialogWidth = ScreenUtil.dip2px(getContext(), 128);
            dialogHeight = ScreenUtil.dip2px(getContext(), 296);
        }else{
            dialogWidth = ScreenUtil.dip2px(getContext(), 296);
            dialogHeight = ScreenUtil.dip2px(getContext(), 128);
        }
        lp.width = dialogWidth;
        lp.height = dialogHeight;
        dialogWindow.setAttributes(lp); //此处可重新设置dialog大小
    }
}
