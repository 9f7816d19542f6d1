// Stand-in for the virtual-app engine: apps run as the phone's own apps; it lists the apps installed in it and kills them.
package com.lody.virtual.client.core;

import android.app.ActivityManager;
import android.content.Context;

import com.lody.virtual.remote.InstalledAppInfo;

import java.util.ArrayList;
import java.util.List;

public class VirtualCore {
    private static final VirtualCore CORE = new VirtualCore();
    final List<InstalledAppInfo> installed = new ArrayList<>();

    public static VirtualCore get() {
        return CORE;
    }

    public synchronized List<InstalledAppInfo> getInstalledApps(int flags) {
        return new ArrayList<>(installed);
    }

    public void killApp(String pkg, int userId) {
        ((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(pkg);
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
