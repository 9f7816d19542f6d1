package com.dallaren.game.application;

import android.app.Application;
import android.os.Process;

import com.dallaren.game.fengwo.pxkj.core.delegate.MyComponentDelegate;
import com.dallaren.game.fengwo.pxkj.core.delegate.MyTaskDescriptionDelegate;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.tools.preparadata.PreparaLoadManager;
import com.lody.virtual.client.core.VirtualCore;

/** The app's Application: the process-wide context and the state set up at start. */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    /** Whether the app was just installed; nothing sets it yet. */
    public static boolean isInstall;
    /** Set when the user leaves the app by the back key. */
    public boolean currentIsTempRoot;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // The virtual space's hooks into the apps it hosts.
        VirtualCore.get().setComponentDelegate(new MyComponentDelegate());
        VirtualCore.get().setTaskDescriptionDelegate(new MyTaskDescriptionDelegate());
        initParams();
    }

    /** Restores the saved account; screens call it again when the process was rebuilt. */
    public void initParams() {
        LoginManager.getInstance().load();
    }

    /** The same, from the welcome screen once the engine is up. */
    public void initParamsForGui() {
        initParams();
        // The server's preset (bottom tabs, search hint...) for the screens that follow.
        PreparaLoadManager.getInstance().load();
    }

    /** Ends the app's process. */
    public void onKillProcess() {
        Process.killProcess(Process.myPid());
    }
}
