package com.dallaren.game.fengwo.pxkj.core.repo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dallaren.game.fengwo.pxkj.core.models.AppData;
import com.dallaren.game.fengwo.pxkj.core.models.AppInfo;
import com.dallaren.game.fengwo.pxkj.core.models.AppInfoLite;
import com.dallaren.game.fengwo.pxkj.core.models.MultiplePackageAppData;
import com.dallaren.game.fengwo.pxkj.core.models.PackageAppData;
import com.dallaren.game.fengwo.pxkj.core.util.VUiKit;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.remote.InstalledAppInfo;

import org.jdeferred.Promise;

import java.util.ArrayList;
import java.util.List;

/** The virtual space's apps through the engine, the phone's through its package manager. */
public class AppRepository implements AppDataSource {
    private final Context mContext;

    public AppRepository(Context context) {
        mContext = context;
    }

    @Override
    public Promise<List<AppData>, Throwable, Void> getVirtualApps() {
        return VUiKit.defer().when(() -> {
            List<AppData> list = new ArrayList<>();
            for (InstalledAppInfo info : VirtualCore.get().getInstalledApps(0)) {
                PackageAppData data = PackageAppDataStorage.get().acquire(info.packageName);
                for (int userId : info.getInstalledUsers()) {
                    list.add(userId == 0 ? data : new MultiplePackageAppData(data, userId));
                }
            }
            return list;
        });
    }

    @Override
    public Promise<List<AppInfo>, Throwable, Void> getInstalledApps(Context context) {
        return VUiKit.defer().when(() -> {
            PackageManager pm = context.getPackageManager();
            List<AppInfo> list = new ArrayList<>();
            for (PackageInfo p : pm.getInstalledPackages(0)) {
                ApplicationInfo ai = p.applicationInfo;
                if (ai == null || (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || p.packageName.equals(context.getPackageName())) {
                    continue;
                }
                AppInfo a = new AppInfo();
                a.packageName = p.packageName;
                a.path = ai.sourceDir;
                a.icon = ai.loadIcon(pm);
                a.name = ai.loadLabel(pm);
                list.add(a);
            }
            return list;
        });
    }

    /** The game goes with the app (kept for later runs). */
    @Override
    public InstallResult addVirtualApp(AppInfoLite info) {
        InstallResult r = VirtualCore.get().installPackage(info.packageName, info.path);
        if (r.isSuccess) PackageAppDataStorage.get().saveGameInfo(info.packageName, info.gameInfo);
        return r;
    }

    @Override
    public boolean removeVirtualApp(String packageName, int userId) {
        return VirtualCore.get().uninstallPackageAsUser(packageName, userId);
    }
}
