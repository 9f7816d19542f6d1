/*
 * Adds reservation-game reporting to ApkDownloadClickHelper. After the inherited downApk call, a
 * failed-task click sends event code "1006" and a new-task click sends "1004", each with the app
 * name and game id. Unlike ApkDownloadForCollectClickHelper, these codes are fixed, do not depend
 * on collectInfo, and are sent with no install or file check.
 */
package com.dallaren.game.tools.downloads.help;

import com.kaopu.download.intf.IDownloadView;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.collectdata.bean.CollectReserveGameInfo;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;

public class ReserveGameDownApkClickHelper extends ApkDownloadClickHelper {

    @Override
    public void onDownloadFailedClick() {
        super.onDownloadFailedClick();

        CollectDataManager.getInstance().requestGetReservationGames(BaseApplication.getInstance(), new CollectReserveGameInfo(((ApkDownloadInfo) mDownloadInfo).appName, ((ApkDownloadInfo) mDownloadInfo).gameId), "1006");
    }

    @Override
    public void onDownloadNewClick() {
        super.onDownloadNewClick();

        CollectDataManager.getInstance().requestGetReservationGames(BaseApplication.getInstance(), new CollectReserveGameInfo(((ApkDownloadInfo) mDownloadInfo).appName, ((ApkDownloadInfo) mDownloadInfo).gameId), "1004");
    }

    public ReserveGameDownApkClickHelper(IDownloadView<ApkDownloadInfo> downloadView) {
        super(downloadView);
    }
}
