package com.dallaren.game.fengwo.pxkj.core.repo;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.bean.GameInfo;
import com.dallaren.game.fengwo.pxkj.core.models.PackageAppData;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.google.gson.Gson;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstalledAppInfo;

import java.util.HashMap;
import java.util.Map;

/** One PackageAppData per package of the virtual space: label and icon from the phone, the game it was added as. */
public class PackageAppDataStorage {
    private static final PackageAppDataStorage STORAGE = new PackageAppDataStorage();
    private static final String GAME_KEY = "pxkj_va_game_";
    private final Map<String, PackageAppData> packageDataMap = new HashMap<>();

    public static PackageAppDataStorage get() {
        return STORAGE;
    }

    public PackageAppData acquire(String packageName) {
        synchronized (packageDataMap) {
            PackageAppData data = packageDataMap.get(packageName);
            if (data == null) {
                data = load(packageName);
                packageDataMap.put(packageName, data);
            }
            return data;
        }
    }

    void saveGameInfo(String packageName, GameInfo info) {
        SharepreferenceUtils.setSharedPreferencesToString(GAME_KEY + packageName, info == null ? "" : new Gson().toJson(info));
    }

    private PackageAppData load(String packageName) {
        PackageAppData data = new PackageAppData();
        data.packageName = data.name = packageName;
        InstalledAppInfo installed = VirtualCore.get().getInstalledAppInfo(packageName, 0);
        if (installed != null) data.appPath = installed.apkPath;
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            data.name = ai.loadLabel(pm).toString();
            data.icon = ai.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            // gone from the phone: the package name stands for the label
        }
        data.gameInfo = new Gson().fromJson(SharepreferenceUtils.getSharedPreferencesToString(GAME_KEY + packageName, ""), GameInfo.class);
        return data;
    }
}
