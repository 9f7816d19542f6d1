// Stand-in for the virtual-app engine: whether an app of the virtual space runs (its process is up; one user here).
package com.lody.virtual.client.ipc;

import android.app.ActivityManager;
import android.content.Context;

public class VActivityManager {
    private static final VActivityManager INSTANCE = new VActivityManager();

    public static VActivityManager get() {
        return INSTANCE;
    }

    public boolean isAppRunning(String pkg, int userId) {
        for (ActivityManager.RunningAppProcessInfo p : ((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (p.processName.equals(pkg)) return true;
        }
        return false;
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
