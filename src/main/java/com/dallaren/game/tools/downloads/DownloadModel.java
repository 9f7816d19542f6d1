package com.dallaren.game.tools.downloads;

import android.content.Context;
import android.os.Parcel;

import com.cyjh.util.FileUtils;
import com.cyjh.util.MD5Util;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.dallaren.game.tools.downloads.bean.ReserveGameDownloadInfo;
import com.dallaren.game.tools.downloads.bean.ScriptDownloadInfo;
import com.dallaren.game.utils.MyValues;
import com.kaopu.download.BaseDownloadOperate;

/**
 * The APK downloads of the market and the download buttons. The work (downApk, downCompleteApk, the
 * task store) is the pxkj DownloadModel's; this adds the forms these callers use.
 */
public class DownloadModel extends com.dallaren.game.fengwo.pxkj.tools.download.DownloadModel {

    /** Queues a script zip unless it is queued already or its folder is unpacked. */
    public static void downScript(Context context, ScriptDownloadInfo info) {
        if (BaseDownloadOperate.getDownloadInfo(context, info.getIdentification()) == null
                && !FileUtils.isFileExits(MyValues.SCRIPT_FILE_PATH + MD5Util.MD5(info.getUrl()))) {
            BaseDownloadOperate.addNewDownloadTask(context, info);
        }
    }

    /** The task of a market game: the stored or running one, else a new one. */
    public static ApkDownloadInfo createAppMarketApkDownloadInfo(String url, String appName, String packageName, String iconUrl, String gameId) {
        return createDefaultApkDownloadInfo(url, appName, packageName, iconUrl, gameId);
    }

    /** The same task as a ReserveGameDownloadInfo (copied through a parcel; the callback is kept). */
    public static ReserveGameDownloadInfo createReserveGameDownloadInfo(String url, String appName, String packageName, String iconUrl, String gameId) {
        ApkDownloadInfo info = createDefaultApkDownloadInfo(url, appName, packageName, iconUrl, gameId);
        Parcel p = Parcel.obtain();
        info.writeToParcel(p, 0);
        p.setDataPosition(0);
        ReserveGameDownloadInfo reserve = ReserveGameDownloadInfo.CREATOR.createFromParcel(p);
        p.recycle();
        reserve.setCallBack(info.callBack);
        return reserve;
    }
}
