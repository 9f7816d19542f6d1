/*
 * Kills the background processes of running user apps to free memory, skipping a whitelist, and
 * then shows a toast. runClearMemory checks a preference and moves the work onto a thread pool.
 * clearMemoryByWhiteList picks one of two listing strategies by API level, kills each package that
 * is not excluded, and posts the toast back to the main looper. The class keeps no state and is a
 * lazily created singleton.
 */
package com.dallaren.game.tools.clear;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.jaredrummler.android.processes.ProcessManager;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.tempr.manage.ThreadPoolManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.SharepreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class MemoryCleanManager {


    /**
     * The holder class is loaded on the first getInstance call, so the instance is created once
     * and lazily, with thread safety coming from class initialization.
     */
    private static class LazyHolder {
        private static final MemoryCleanManager INSTANCE = new MemoryCleanManager();
    }

    private MemoryCleanManager() {
    }

    public static MemoryCleanManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * 运行后台一键清理内存策略
     */
    public void runClearMemory(final Context context, final List<String> myPackList) {
        // Defaults to true, so cleaning runs unless the preference has been stored as false.
        boolean blAutoClearMemory = SharepreferenceUtils.getSharedPreferencesToBoolean(
                "CS_AUTO_CLEAR_MEMORY", true);
        if (blAutoClearMemory) {
            // Process listing and killing run off the calling thread; only the toast is later
            // posted back to the main looper.
            ThreadPoolManager.execute(new Runnable() {
                @Override
                public void run() {
                    clearMemory(context, myPackList);
                }
            });
        }

    }

    /**
     * 获取可用运存大小（MB）
     */
    private long getAvailMemory(Context context) {// 获取android当前可用内存大小
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        Log.d(MemoryCleanManager.class.getSimpleName(), "可用内存---->>>" + mi.availMem / (1024 * 1024));
        // Integer division truncates to whole megabytes; for example, 1,610,612,736 bytes gives
        // 1536.
        return mi.availMem / (1024 * 1024);
    }

    public void clearMemory(Context context, List<String> myPackList) {
        // 后台一键清理内存
        clearMemoryByWhiteList(context, myPackList);
    }


    public void clearMemoryByWhiteList(final Context context, List<String> whiteList) {
        // Called here only for its log line showing memory before cleaning.
        getAvailMemory(context);
        if(whiteList == null){
            whiteList = new ArrayList<>();
        }
        int count = 0;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<String> runingAppPkg = getRuningAppPkg(context);
        if (runingAppPkg != null) {
            for (String pkg : runingAppPkg) {
                // This is a substring test, so any package containing that text anywhere is
                // spared, along with exact whitelist matches.
                if (pkg.contains("com.cyjh.") || whiteList.contains(pkg))
                    continue;
                am.killBackgroundProcesses(pkg);
                count++;

                CLog.i(MemoryCleanManager.class.getSimpleName(), "clearMemoryByWhiteList: " + pkg);
            }
            final long afterMem = getAvailMemory(context);
            // A toast needs a looper thread, so it is posted to the main looper. The whole block,
            // including the toast, is skipped when the running list is null.
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Log.d(MemoryCleanManager.class.getSimpleName(), "----------- after memory info : "
                            + afterMem);
                    Toast.makeText(BaseApplication.getInstance(), "内存释放成功!", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * 获取运行的APP信息
     */
    public ArrayList<String> getRuningAppPkg(Context context) {

        // Below API 21 the platform's running-process list is used; from 21 on, a library lists
        // the processes instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {// 5.0以上
            return getRuningAppPkgApi21New(context);
        } else {// 5.0以下
            return getRuningAppPkgNormal(context);
        }

    }

    /* 5.0以下方式  */
    private ArrayList<String> getRuningAppPkgNormal(Context context) {
        ArrayList<String> pkgList = new ArrayList<>();

        ActivityManager am = ((ActivityManager) BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> infoList = am.getRunningAppProcesses();
        if (null != infoList) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : infoList) {

                // Higher importance values mean less important, so foreground processes are left
                // out. Every package hosted by a remaining process is added, so the same package
                // may appear more than once.
                if (runningAppProcessInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] pkgLists = runningAppProcessInfo.pkgList;
                    for (String pkgName : pkgLists) {
                        pkgList.add(pkgName);
                    }
                }
            }
        }
        return pkgList;
    }

    /* 5.0以上方式  */
    private ArrayList<String> getRuningAppPkgApi21New(Context context) {
        ArrayList<String> pkgList = new ArrayList<>();

        ActivityManager systemService = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        context.getPackageManager();

        AppUtils proutils =  new AppUtils(context);
        List<AndroidAppProcess> listInfo = ProcessManager.getRunningAppProcesses();

        // An empty process list yields null rather than an empty list, which makes
        // clearMemoryByWhiteList skip both the killing and the toast.
        if (listInfo.isEmpty() || listInfo.size() == 0) {
            pkgList = null;
        } else {
            for (AndroidAppProcess info : listInfo) {
                // Process names are compared with each app's processName, so a process whose name
                // differs from it finds no app and is skipped.
                ApplicationInfo app = proutils.getApplicationInfo(info.name);
                if (null != app) {

                    // This app's own package and system apps are excluded, so only other
                    // user-installed apps are returned.
                    if (context.getPackageName().equals(app.packageName)) {
                        continue;
                    }

                    if ((app.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                        // System application
                        continue;
                    } else {
                        // User-installed application
                        pkgList.add(app.packageName);
                    }
                } else {
                    continue;
                }

            }
        }
        return pkgList;
    }

}
