/*
 * Hooks into the lifecycle of apps running inside VirtualCore. Before a guest application is
 * created, it notifies the script service through IntentUtil, except for packages in
 * TencentSupport.TENCENT_APP, and registers a PXKJReceiveReceive for a per-package action. After
 * creation it installs activity callbacks that add or remove PXKJCommonManager floating views for
 * the WeChat AppBrandUI page and one FantasyLiveActivity, and send script-service codes for
 * filtered packages. Activity resumes also record the top activity and fix layout params. On
 * HUAWEI devices with a navigation bar, new activities are switched to sticky immersive full
 * screen.
 */
package com.dallaren.game.fengwo.pxkj.core.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lody.virtual.TencentSupport;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.hook.delegate.ComponentDelegate;
import com.dallaren.game.activity.GunDamMainActivity;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.tools.common.PXKJEnginUtils;
import com.dallaren.game.fengwo.pxkj.tools.common.PXKJFiLterNameUtils;
import com.dallaren.game.fengwo.pxkj.tools.manager.PXKJCommonManager;
import com.dallaren.game.fengwoscript.script.model.PXKJEnginModel;
import com.dallaren.game.fengwoscript.service.PXKJReceiveReceive;
import com.dallaren.game.manager.PXKJScreenManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.fengwo.pxkj.tools.common.IntentUtil;

import java.lang.reflect.Method;

public class MyComponentDelegate implements ComponentDelegate {

    /**
     * Runs for the guest application before its onCreate; the log records the package and the
     * virtual user id.
     */
    @Override
    public void beforeApplicationCreate(Application application) {
        CLog.i(MyComponentDelegate.class.getSimpleName(), "package:" + application.getPackageName() + "," + "userI:" + VirtualCore.get().myUserId());
        // Packages in TencentSupport.TENCENT_APP skip this call; all other packages send their
        // package name with the values 0 and 8.
        if (!TencentSupport.TENCENT_APP.contains(application.getPackageName())) {
            IntentUtil.toScriptServicePKGForPxkj(BaseApplication.getInstance(), application.getPackageName(), 0, 8);
        }
        PXKJReceiveReceive pxkjReceiveReceive = new PXKJReceiveReceive();
        IntentFilter intentFilter = new IntentFilter();
        // The action is "_VA_" plus the guest package name, for example "_VA_com.example.game", so
        // this receiver matches only broadcasts for that package; it is registered on the host
        // application's context.
        intentFilter.addAction("_VA_" + application.getPackageName());
        pxkjReceiveReceive.registerReceiver(BaseApplication.getInstance(), intentFilter);
    }

    @Override
    public void afterApplicationCreate(Application application) {
        CLog.i(MyComponentDelegate.class.getSimpleName(), "afterApplicationCreate");
        // Registered on the guest application, so these callbacks see the guest's own activities;
        // only resume and pause do more than log.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                CLog.i(MyComponentDelegate.class.getSimpleName(),
                        "registerActivityLifecycleCallbacks - onActivityStarted:"
                                + activity.getClass().getName());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                CLog.i(PXKJEnginModel.class.getSimpleName(),
                        "registerActivityLifecycleCallbacks - onActivityResumed:"
                                + activity.getClass().getName());
                // Every resumed WeChat activity makes this call, including AppBrandUI, which then
                // also gets the floating view below.
                if ("com.tencent.mm".equals(activity.getPackageName())) {
                    CLog.i(PXKJEnginModel.class.getSimpleName(),
                            "registerActivityLifecycleCallbacks - onActivityResumed - 1:"
                                    + activity.getClass().getName());
                    IntentUtil.toScriptServiceForPxkj(BaseApplication.getInstance(), GunDamMainActivity.class, 1001, 4);
                }
                //如果微信打开了二级页面
                if ("com.tencent.mm".equals(activity.getPackageName())
                        && activity.getClass().getName().equals("com.tencent.mm.plugin.appbrand.ui.AppBrandUI")) {
                    CLog.i(PXKJEnginModel.class.getSimpleName(),
                            "registerActivityLifecycleCallbacks - onActivityResumed - 3:"
                                    + activity.getClass().getName());
                    // setActivity runs before addFLoatTouch, so the manager holds the resumed
                    // AppBrandUI activity when the floating view is added.
                    PXKJCommonManager.getInstance().setActivity(activity);
                    PXKJCommonManager.getInstance().addFLoatTouch();
                } else if (PXKJFiLterNameUtils.filterString.contains(activity.getPackageName())) {
                    // Reached only when the activity is not WeChat's AppBrandUI and its package is
                    // listed in PXKJFiLterNameUtils.filterString; value 13 is sent to the script
                    // service.
                    CLog.i(PXKJEnginModel.class.getSimpleName(),
                            "registerActivityLifecycleCallbacks - onActivityResumed - 4:" + activity.getClass().getName());
                    com.dallaren.game.utils.IntentUtil.toScriptService(BaseApplication.getInstance(), 13);
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {
                CLog.i(PXKJEnginModel.class.getSimpleName(),
                        "registerActivityLifecycleCallbacks - onActivityPaused:"
                                + activity.getClass().getName());
                //如果微信打开了二级页面
                if ("com.tencent.mm".equals(activity.getPackageName())
                        && activity.getClass().getName().equals("com.tencent.mm.plugin.appbrand.ui.AppBrandUI")) {
                    CLog.i(PXKJEnginModel.class.getSimpleName(),
                            "registerActivityLifecycleCallbacks - onActivityPaused - 1:"
                                    + activity.getClass().getName());
                    // Mirrors the resume branch for AppBrandUI: value 11 is sent, and the floating
                    // view added on resume is removed.
                    com.dallaren.game.utils.IntentUtil.toScriptService(BaseApplication.getInstance(), 11);
                    PXKJCommonManager.getInstance().removeFloatTouch();
                } else if (activity.getClass().getName().equals("com.ixigua.feature.fantasy.FantasyLiveActivity")) {
                    // Matched by class name alone, whatever the package; only this activity's
                    // pause removes the topic view.
                    CLog.i(PXKJEnginModel.class.getSimpleName(),
                            "registerActivityLifecycleCallbacks - onActivityPaused - 2:"
                                    + activity.getClass().getName());
                    PXKJCommonManager.getInstance().removeFloatGrapTopicView();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                CLog.i(MyComponentDelegate.class.getSimpleName(),
                        "registerActivityLifecycleCallbacks - onActivityStopped:"
                                + activity.getClass().getName());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                CLog.i(MyComponentDelegate.class.getSimpleName(),
                        "registerActivityLifecycleCallbacks - onActivityDestroyed:"
                                + activity.getClass().getName());
            }
        });
    }

    @Override
    public void beforeActivityCreate(Activity activity) {
        CLog.i(MyComponentDelegate.class.getSimpleName(), "beforeActivityCreate");
    }

    @Override
    public void beforeActivityResume(Activity activity) {
        CLog.i(MyComponentDelegate.class.getSimpleName(), "beforeActivityResume");
        // Packages that are neither Tencent apps nor in the filter list make the same service
        // call, with 1001 and 4, that WeChat activities make in onActivityResumed, here before
        // each resume.
        if (!TencentSupport.TENCENT_APP.contains(activity.getPackageName())
                && !PXKJFiLterNameUtils.filterString.contains(activity.getPackageName())) {
            IntentUtil.toScriptServiceForPxkj(BaseApplication.getInstance(), GunDamMainActivity.class, 1001, 4);
        }

    }

    @Override
    public void beforeActivityPause(Activity activity) {
        CLog.i(MyComponentDelegate.class.getSimpleName(), "beforeActivityPause");
    }

    @Override
    public void beforeActivityDestroy(Activity activity) {
        CLog.i(MyComponentDelegate.class.getSimpleName(), "beforeActivityDestroy");

    }

    @Override
    public void afterActivityCreate(Activity activity) {
        // Runs after onCreate, so the activity's window and decor view exist when the system UI
        // flags are set.
        hideNavigationBar(activity);
    }

    @Override
    public void afterActivityResume(Activity activity) {

        CLog.i(MyComponentDelegate.class.getSimpleName(), "afterActivityResume");
        // Records the resumed guest activity as the top one before its layout params are adjusted.
        PXKJEnginUtils.saveTopActivity(activity);

        PXKJScreenManager.fixLayoutParams(activity);
    }

    @Override
    public void afterActivityPause(Activity activity) {
        CLog.i(MyComponentDelegate.class.getSimpleName(), "afterActivityPause");
    }

    @Override
    public void afterActivityDestroy(Activity activity) {
        CLog.i(MyComponentDelegate.class.getSimpleName(), "afterActivityDestroy");
    }

    @Override
    public void onSendBroadcast(Intent intent) {
        CLog.i(MyComponentDelegate.class.getSimpleName(), "onSendBroadcast:" + intent.getAction());
    }

    public static boolean isHUAWEI() {
        // An exact, case-sensitive match on the manufacturer string.
        return Build.MANUFACTURER.equals("HUAWEI");
    }

    /**
     * Starts from the framework bool config_showNavigationBar, then lets the qemu.hw.mainkeys
     * system property override it. "1" gives false, "0" gives true, and any other value or null
     * keeps the resource answer. Example: a resource value of true with the property "1" returns
     * false.
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        try {
            Resources rs = context.getResources();
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasNavigationBar = rs.getBoolean(id);
            }
            // SystemProperties is not public API, so it is reached by reflection; because get is
            // static, invoke ignores the receiver argument.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            // lookup failures leave the resource-based answer in place
        }
        return hasNavigationBar;
    }

    private void hideNavigationBar(Activity activity) {
        Log.i("chaos-patch", "not huawei or not has NavigationBar:" + Build.MANUFACTURER);
        // Both checks must pass; on any other device the window keeps its default system UI.
        if (isHUAWEI() && hasNavigationBar(activity)) {
            final View decorView = activity.getWindow().getDecorView();
            // Hides the navigation and status bars and lays the content out behind them;
            // IMMERSIVE_STICKY lets a swipe show the bars for a short time.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // When the system clears FULLSCREEN, for example after the bars reappear, the
                    // same flags are set again to hide them.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                }
            });

        } else {
            Log.i("chaos-patch", "not huawei or not has NavigationBar");
        }
    }

}
