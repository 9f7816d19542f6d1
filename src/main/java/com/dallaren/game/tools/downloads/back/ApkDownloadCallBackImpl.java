package com.dallaren.game.tools.downloads.back;

import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.tools.db.ApkDownloadao;
import com.dallaren.game.tools.downloads.DownloadModel;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.dallaren.game.tools.downloads.notification.DownScriptNotificationManager;
import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.BaseDownloadWorker;
import com.kaopu.download.kernel.BaseDownloadInfo;

/** Keeps an APK task in the database and in its notification; a downloaded APK is installed. */
public class ApkDownloadCallBackImpl implements BaseDownloadWorker.DownloadCallBack {
    @Override
    public void onDownloadStateChanged(BaseDownloadInfo info) {
        ApkDownloadInfo apk = (ApkDownloadInfo) info;
        ApkDownloadao.getInstance().insertOrUpdate(apk);
        DownScriptNotificationManager.getInstance().notify(BaseApplication.getInstance(), apk);
        if (apk.getState().getState() == BaseDownloadStateFactory.State.DOWNLOADED) {
            DownloadModel.downCompleteApk(apk);
        }
    }
}
