package com.dallaren.game.manager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cyjh.util.FileUtils;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.model.DownloadApkInfo;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.dallaren.game.utils.MyValues;
import com.kaopu.core.basecontent.receiver.BroadcastReceiver;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the APK tasks the user acted on. When one of their apps gets installed and its APK is
 * still on disk, it broadcasts MyValues.INSTALL_APP_RESULT (the main screen offers to delete the file).
 */
public class PackageAddManage {
    private static final PackageAddManage INSTANCE = new PackageAddManage();
    private final Map<String, ApkDownloadInfo> mInfos = new HashMap<>();
    private BroadcastReceiver mReceiver;

    public static PackageAddManage getInstance() {
        return INSTANCE;
    }

    public void addApkDownLoadInfos(ApkDownloadInfo info) {
        mInfos.put(info.packageName, info);
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ApkDownloadInfo added = mInfos.remove(intent.getData().getSchemeSpecificPart());
                    if (added != null && FileUtils.isFileExits(added.getSaveDir(), added.getSaveName())) {
                        context.sendBroadcast(new Intent(MyValues.getInstance().INSTALL_APP_RESULT).setPackage(context.getPackageName())
                                .putExtra(MyValues.getInstance().INSTALL_APP_RESULT_DEMO,
                                        new DownloadApkInfo(added.getSaveDir(), added.getSaveName(), added.appName)));
                    }
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            mReceiver.registerReceiver(BaseApplication.getInstance(), filter);
        }
    }
}
