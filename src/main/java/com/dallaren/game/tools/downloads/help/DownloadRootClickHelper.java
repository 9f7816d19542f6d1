/*
 * Click handler for APK downloads that launches, installs or downloads the package and records
 * each click. Every state handler writes the task's current state number to shared preferences
 * under the download URL. Completed, new and failed clicks go through down(), which prefers
 * launching the installed app, then installing the saved file, then queuing a new task. New clicks
 * also post a download statistic. New and failed clicks report a reservation-game event when
 * collectInfo and gameName are set. Other states defer to BaseDownloadClickHelper.
 */
package com.dallaren.game.tools.downloads.help;

import android.content.Context;
import android.text.TextUtils;

import com.cyjh.util.PackageUtil;
import com.kaopu.core.utils.jsons.JsonUtil;
import com.kaopu.download.BaseDownloadClickHelper;
import com.kaopu.download.BaseDownloadOperate;
import com.kaopu.download.intf.IDownloadView;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.manager.EventManager;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.fengwo.pxkj.bean.request.BaseRequestInfo;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.collectdata.bean.CollectReserveGameInfo;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DownloadRootClickHelper extends BaseDownloadClickHelper<ApkDownloadInfo> {
    public DownloadRootClickHelper(IDownloadView<ApkDownloadInfo> downloadView) {
        super(downloadView);
    }

    /**
     * 下载完成
     */
    @Override
    public void onDownloadedClick() {
        down();
        setSQLiteApkInfo();
    }

    @Override
    public void onDownloadNewClick() {
        down();
        // Sent after down() with DataType 2, whether down() launched, installed or queued a
        // download.
        appStoreDownStatistics(mDownloadInfo, mContext, 2);
        // The stored state is read after down() and the statistics call have run.
        setSQLiteApkInfo();

        if (((ApkDownloadInfo) mDownloadInfo).collectInfo != null) {
            collectDataByState(((ApkDownloadInfo) mDownloadInfo).collectInfo.downloadStart);
        }
    }

    /**
     * Reports nothing when gameName is null or empty, and sends a fixed label in place of a game
     * id.
     */
    private void collectDataByState(String eventState) {
        String gameName = ((ApkDownloadInfo) mDownloadInfo).gameName;
        if (!TextUtils.isEmpty(gameName)) {
            CollectDataManager.getInstance().requestGetReservationGames(BaseApplication.getInstance(), new CollectReserveGameInfo(gameName, "其他方式获取权限"), eventState);
        }
    }

    /**
     * 正在连接
     */
    @Override
    public void onDownloadConnectingClick() {
        super.onDownloadConnectingClick();
        setSQLiteApkInfo();
    }

    /**
     * 等待中
     */
    @Override
    public void onDownloadWaitClick() {
        super.onDownloadWaitClick();
        setSQLiteApkInfo();
    }

    /**
     * 下载中
     */
    @Override
    public void onDownloadingClick() {
        super.onDownloadingClick();
        setSQLiteApkInfo();
    }

    /**
     * 任务暂停中
     */
    @Override
    public void onDownloadPausingClick() {
        super.onDownloadPausingClick();
        setSQLiteApkInfo();
    }

    /**
     * 任务已暂停
     */
    @Override
    public void onDownloadPausedClick() {
        super.onDownloadPausedClick();
        setSQLiteApkInfo();
    }

    /**
     * 任务删除中
     */
    @Override
    public void onDownloadCancelingClick() {
        super.onDownloadCancelingClick();
        setSQLiteApkInfo();
    }

    /**
     * 任务失败
     */
    @Override
    public void onDownloadFailedClick() {

        // Here the failure event is sent before down() runs, while on a new-task click the event
        // follows down().
        if (((ApkDownloadInfo) mDownloadInfo).collectInfo != null) {
            collectDataByState(((ApkDownloadInfo) mDownloadInfo).collectInfo.downloadFaild);
        }

        down();
        setSQLiteApkInfo();

    }

    /**
     * 无任何任务
     */
    @Override
    public void onDownloadNoneClick() {
        super.onDownloadNoneClick();
        setSQLiteApkInfo();
    }


    /**
     * Order matters: an installed package wins over a saved file, and a saved file wins over
     * downloading again. Any exception from the lookup, launch, install or queuing is printed and
     * dropped, so the click then does nothing.
     */
    private void down() {
        try {
            File file = new File(mDownloadInfo.getSaveDir() + mDownloadInfo.getSaveName());
            boolean isInstall = PackageUtil.isPackageInstalled(BaseApplication.getInstance(), getPackName(mDownloadInfo.getSaveName()));
            if (isInstall) {
                PackageUtil.lanuchApk(mContext, getPackName(mDownloadInfo.getSaveName()));
            } else if (file.exists()) {
                PackageUtil.installApplicationNormal(mContext, file);
            } else {
                BaseDownloadOperate.addNewDownloadTask(mContext, mDownloadInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the name, this writes to shared preferences, keyed by the download URL with the
     * state's int as the value. Tasks that share a URL overwrite each other's entry.
     */
    private void setSQLiteApkInfo() {
        CLog.d("DEV_TRACE", "--mDownloadInfo.getUrl()=" + mDownloadInfo.getUrl() + "---mDownloadInfo.getState().getState().getIntValue()=" + mDownloadInfo.getState().getState().getIntValue());
        SharepreferenceUtils.setSharePreferencesToInt(mDownloadInfo.getUrl(), mDownloadInfo.getState().getState().getIntValue());
    }


    @Override
    public ApkDownloadInfo getDownloadInfo() {
        return super.getDownloadInfo();
    }

    @Override
    public void setDownloadInfo(ApkDownloadInfo downloadInfo) {
        super.setDownloadInfo(downloadInfo);
    }

    /**
     * Treats the save name as the package name plus ".apk", so "com.example.game.apk" gives
     * "com.example.game". replace removes every occurrence of ".apk", not just the suffix, and
     * null gives an empty string.
     */
    private String getPackName(String saveName) {
        if (saveName != null) {
            return saveName.replace(".apk", "");
        }
        return "";
    }

    /**
     * Builds the request URL from a fixed endpoint plus BaseRequestInfo's query parameters, and
     * packs AppID, UserID, DataType and UniqueCode into a map. The map is serialized to JSON under
     * the single form field "Data" and posted through EventManager. UniqueCode falls back to "0"
     * when the visitor key is not stored. Every failure is printed and swallowed, so statistics
     * never make a click fail.
     */
    private void appStoreDownStatistics(ApkDownloadInfo mInfo, Context context, int downType) {
        try {
            EventManager event = new EventManager(context);
            String url = "http://data.stats.example/api/AppDown?";
            BaseRequestInfo base = new BaseRequestInfo();
            url = url + base.toPrames();
            String apkId = mInfo.gameId;
            long apkID = 0;
            // A null gameId sends AppID 0. A non-numeric value throws NumberFormatException; the
            // catch below drops the whole event.
            if (apkId != null) {
                // trim allows padded ids, so " 42 " sends AppID 42.
                apkID = Long.parseLong(apkId.trim());
            }
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("AppID", apkID);
            dataMap.put("UserID", LoginManager.getInstance().getUid());
            dataMap.put("DataType", downType);
            dataMap.put("UniqueCode", SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().VISITOR_ONLY_KEY, "0"));

            Map<String, String> mapData = new HashMap<>();

            String jsonStr = JsonUtil.objectToString(dataMap);
            mapData.put("Data", jsonStr);

            event.requestEventPost(url, context, mapData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
