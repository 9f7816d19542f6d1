// Stand-in for the virtual-app engine: apps run as the phone's own apps. It keeps the apps installed into it
// (from the phone's installed packages, per user, kept across runs), reports them, gives their launch intents and kills them.
package com.lody.virtual.client.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.lody.virtual.client.hook.delegate.ComponentDelegate;
import com.lody.virtual.client.hook.delegate.TaskDescriptionDelegate;
import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.remote.InstalledAppInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VirtualCore {
    private static final VirtualCore CORE = new VirtualCore();
    private Map<String, InstalledAppInfo> installed;
    private Context loadedFor;
    private final Map<String, UiCallback> uiCallbacks = new HashMap<>();
    private ComponentDelegate componentDelegate;
    private TaskDescriptionDelegate taskDescriptionDelegate;

    /** Told when a launched app shows its first screen. */
    public interface UiCallback {
        void onAppOpened(String packageName, int userId) throws RemoteException;
    }

    public static VirtualCore get() {
        return CORE;
    }

    public boolean isEngineLaunched() {
        return true;
    }

    public void waitForEngine() {
    }

    /** The host runs as user 0. */
    public int myUserId() {
        return 0;
    }

    public void setComponentDelegate(ComponentDelegate delegate) {
        componentDelegate = delegate;
    }

    public ComponentDelegate getComponentDelegate() {
        return componentDelegate;
    }

    public void setTaskDescriptionDelegate(TaskDescriptionDelegate delegate) {
        taskDescriptionDelegate = delegate;
    }

    public synchronized List<InstalledAppInfo> getInstalledApps(int flags) {
        return new ArrayList<>(apps().values());
    }

    public synchronized InstalledAppInfo getInstalledAppInfo(String pkg, int flags) {
        return apps().get(pkg);
    }

    /** Installs a package of the phone for user 0; apkPath null takes the phone's current APK. */
    public synchronized InstallResult installPackage(String pkg, String apkPath) {
        InstallResult r = new InstallResult();
        r.packageName = pkg;
        ApplicationInfo ai = phoneApp(pkg);
        if (ai == null) {
            r.error = "not installed on the phone: " + pkg;
            return r;
        }
        InstalledAppInfo info = apps().get(pkg);
        if (info == null) {
            info = new InstalledAppInfo();
            info.packageName = pkg;
            apps().put(pkg, info);
        } else if (!has(info, 0)) {
            info.users = add(info.users, 0);
        }
        info.apkPath = apkPath != null ? apkPath : ai.sourceDir;
        save();
        r.isSuccess = true;
        return r;
    }

    /** Another copy of an installed package, for the given user. */
    public synchronized boolean installPackageAsUser(int userId, String pkg) {
        InstalledAppInfo info = apps().get(pkg);
        if (info == null || has(info, userId)) return false;
        info.users = add(info.users, userId);
        save();
        return true;
    }

    /** Removes the copy of one user; the package goes when no user is left. */
    public synchronized boolean uninstallPackageAsUser(String pkg, int userId) {
        InstalledAppInfo info = apps().get(pkg);
        if (info == null || !has(info, userId)) return false;
        int[] users = new int[info.users.length - 1];
        int n = 0;
        for (int u : info.users) if (u != userId) users[n++] = u;
        info.users = users;
        if (users.length == 0) apps().remove(pkg);
        save();
        return true;
    }

    /** Nothing to optimise: the app runs from the phone's own install. */
    public void preOpt(String pkg) throws IOException {
        if (getInstalledAppInfo(pkg, 0) == null) throw new IOException("not installed: " + pkg);
    }

    /** The phone's launch intent of the app, if it is installed in the space for that user. */
    public Intent getLaunchIntent(String pkg, int userId) {
        InstalledAppInfo info = getInstalledAppInfo(pkg, 0);
        if (info == null || !has(info, userId)) return null;
        return app().getPackageManager().getLaunchIntentForPackage(pkg);
    }

    public synchronized void setUiCallback(Intent intent, UiCallback callback) {
        uiCallbacks.put(intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage(), callback);
    }

    /** The callback set for the package, once. */
    public synchronized UiCallback takeUiCallback(String pkg) {
        return uiCallbacks.remove(pkg);
    }

    public void killApp(String pkg, int userId) {
        ((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(pkg);
    }

    private static boolean has(InstalledAppInfo info, int userId) {
        for (int u : info.users) if (u == userId) return true;
        return false;
    }

    private static int[] add(int[] users, int userId) {
        int[] r = Arrays.copyOf(users, users.length + 1);
        r[users.length] = userId;
        Arrays.sort(r);
        return r;
    }

    private ApplicationInfo phoneApp(String pkg) {
        try {
            return app().getPackageManager().getApplicationInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private SharedPreferences prefs() {
        return app().getSharedPreferences("va_stand_in_apps", Context.MODE_PRIVATE);
    }

    /** Stored as package -> "apkPath|user,user..."; read once per host application. */
    private Map<String, InstalledAppInfo> apps() {
        if (installed == null || loadedFor != app()) {
            loadedFor = app();
            installed = new LinkedHashMap<>();
            for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
                String[] v = String.valueOf(e.getValue()).split("\\|", -1);
                InstalledAppInfo info = new InstalledAppInfo();
                info.packageName = e.getKey();
                info.apkPath = v[0];
                String[] us = v[1].split(",");
                info.users = new int[us.length];
                for (int i = 0; i < us.length; i++) info.users[i] = Integer.parseInt(us[i]);
                installed.put(info.packageName, info);
            }
        }
        return installed;
    }

    private void save() {
        SharedPreferences.Editor ed = prefs().edit().clear();
        for (InstalledAppInfo info : installed.values()) {
            StringBuilder us = new StringBuilder();
            for (int u : info.users) us.append(us.length() == 0 ? "" : ",").append(u);
            ed.putString(info.packageName, info.apkPath + "|" + us);
        }
        ed.apply();
    }

    /** The host application. */
    static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
