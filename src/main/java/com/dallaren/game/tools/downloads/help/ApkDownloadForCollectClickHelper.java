/*
 * Adds reservation-game reporting through CollectDataManager to the APK click handling. After the
 * inherited downApk call, a failed-task click reports collectInfo.downloadFaild and a new-task
 * click reports collectInfo.downloadStart. Each report sends the app name and game id, and both
 * are skipped when collectInfo is null.
 */
package com.dallaren.game.tools.downloads.help;

import com.cyjh.util.FileUtils;
import com.cyjh.util.PackageUtil;
import com.kaopu.download.intf.IDownloadView;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.collectdata.bean.CollectReserveGameInfo;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;

public class ApkDownloadForCollectClickHelper extends ApkDownloadClickHelper {

    @Override
    public void onDownloadFailedClick() {
        // downApk runs first, so if it throws, the report is not sent.
        super.onDownloadFailedClick();
        if (((ApkDownloadInfo) mDownloadInfo).collectInfo != null) {
            CollectDataManager.getInstance().requestGetReservationGames(BaseApplication.getInstance(), new CollectReserveGameInfo(((ApkDownloadInfo) mDownloadInfo).appName, ((ApkDownloadInfo) mDownloadInfo).gameId), ((ApkDownloadInfo) mDownloadInfo).collectInfo.downloadFaild);
        }
    }

    public ApkDownloadForCollectClickHelper(IDownloadView<ApkDownloadInfo> downloadView) {
        super(downloadView);
    }

    @Override
    public void onDownloadNewClick() {
        super.onDownloadNewClick();


        // The start event is reported only when the package is not installed and no file exists at
        // saveDir/saveName, so clicks on an installed package or an already saved file send no
        // start event. These checks run after downApk has been called.
        if (!PackageUtil.isPackageInstalled(BaseApplication.getInstance(), ((ApkDownloadInfo) mDownloadInfo).packageName) &&
                !FileUtils.isFileExits(mDownloadInfo.getSaveDir(), mDownloadInfo.getSaveName())) {
            if (((ApkDownloadInfo) mDownloadInfo).collectInfo != null) {
                CollectDataManager.getInstance().requestGetReservationGames(BaseApplication.getInstance(), new CollectReserveGameInfo(((ApkDownloadInfo) mDownloadInfo).appName, ((ApkDownloadInfo) mDownloadInfo).gameId), ((ApkDownloadInfo) mDownloadInfo).collectInfo.downloadStart);
            }
        }
    }
}
