// Stand-in for the virtual-app engine: starts an app of the virtual space (as the phone's app, calling the engine's
// delegate and UI callback as the engine would) and tells whether it runs (its process is up).
package com.lody.virtual.client.ipc;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.hook.delegate.ComponentDelegate;

import java.util.HashSet;
import java.util.Set;

public class VActivityManager {
    private static final VActivityManager INSTANCE = new VActivityManager();
    /** "package:user" of the apps whose application was created in this run. */
    private final Set<String> created = new HashSet<>();

    public static VActivityManager get() {
        return INSTANCE;
    }

    public boolean isAppRunning(String pkg, int userId) {
        for (ActivityManager.RunningAppProcessInfo p : ((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (p.processName.equals(pkg)) return true;
        }
        return false;
    }

    /** On the main thread: the app's application hooks (first start only), its launch screen, then the UI callback. */
    public void startActivity(final Intent intent, final int userId) {
        final String pkg = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ComponentDelegate d = VirtualCore.get().getComponentDelegate();
                if (d != null && created.add(pkg + ":" + userId)) {
                    Application hosted = new Application() {
                        @Override
                        public String getPackageName() {
                            return pkg;
                        }
                    };
                    d.beforeApplicationCreate(hosted);
                    d.afterApplicationCreate(hosted);
                }
                app().startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                VirtualCore.UiCallback cb = VirtualCore.get().takeUiCallback(pkg);
                try {
                    if (cb != null) cb.onAppOpened(pkg, userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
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
