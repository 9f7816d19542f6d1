package com.dallaren.game.fengwo.pxkj.core.repo;

import android.content.Context;

import com.dallaren.game.fengwo.pxkj.core.models.AppData;
import com.dallaren.game.fengwo.pxkj.core.models.AppInfo;
import com.dallaren.game.fengwo.pxkj.core.models.AppInfoLite;
import com.lody.virtual.remote.InstallResult;

import org.jdeferred.Promise;

import java.util.List;

/** The apps of the virtual space and of the phone. */
public interface AppDataSource {

    /** Each copy of each app in the virtual space. */
    Promise<List<AppData>, Throwable, Void> getVirtualApps();

    /** The phone's installed apps (not the system's, not this one). */
    Promise<List<AppInfo>, Throwable, Void> getInstalledApps(Context context);

    InstallResult addVirtualApp(AppInfoLite info);

    boolean removeVirtualApp(String packageName, int userId);
}
