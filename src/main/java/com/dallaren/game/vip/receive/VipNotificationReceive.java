/*
 * Turns a broadcast into a pause or resume of one download. It reads an int key from the intent
 * and looks up that download's record in the map held by the DownScriptNotificationManager
 * singleton. A connecting or running download is paused, while a paused, pausing or failed one is
 * resumed, so repeated broadcasts toggle it. All other states, a zero key and an unknown key do
 * nothing.
 */
package com.dallaren.game.vip.receive;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.kaopu.core.basecontent.receiver.BroadcastReceiver;
import com.kaopu.download.BaseDownloadOperate;
import com.kaopu.download.BaseDownloadStateFactory;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.dallaren.game.tools.downloads.notification.DownScriptNotificationManager;

/**
 * 通知栏广播接收机
 */

public class VipNotificationReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only broadcasts whose action equals the manager's fully qualified class name are
        // handled.
        if (intent.getAction().equals(DownScriptNotificationManager.class.getName())) {
            Log.i(DownScriptNotificationManager.class.getSimpleName(), "onReceive");
            // The key defaults to 0 when the extra is absent, and 0 means no key.
            int keyId = intent.getIntExtra(ApkDownloadInfo.class.getName(), 0);
            if (keyId != 0) {
                Log.i(DownScriptNotificationManager.class.getSimpleName(), "keyId:" + keyId);
                // A key with no entry yields null and the broadcast is dropped.
                ApkDownloadInfo ApkDownloadInfo = DownScriptNotificationManager.getInstance().infoSparseArray.get(keyId);
                if (ApkDownloadInfo != null) {
                    // States are compared by int value; new, waiting, canceling and finished
                    // downloads match a branch but take no action.
                    int state = ApkDownloadInfo.getState().getState().getIntValue();
                    if (state == BaseDownloadStateFactory.State.DOWNLOAD_NEW.getIntValue()) {
                    } else if (state == BaseDownloadStateFactory.State.DOWNLOAD_WAIT.getIntValue()) {
                    } else if (state == BaseDownloadStateFactory.State.DOWNLOAD_CONNECTING.getIntValue()) {
                        // A download still connecting is paused just like one already downloading.
                        BaseDownloadOperate.pauseDownloadTask(context, ApkDownloadInfo);
                    } else if (state == BaseDownloadStateFactory.State.DOWNLOADING.getIntValue()) {
                        BaseDownloadOperate.pauseDownloadTask(context, ApkDownloadInfo);
                    } else if (state == BaseDownloadStateFactory.State.DOWNLOAD_PAUSED.getIntValue()) {
                        // A paused download, like a pausing or failed one below, is resumed.
                        BaseDownloadOperate.continueDownload(context, ApkDownloadInfo);
                    } else if (state == BaseDownloadStateFactory.State.DOWNLOAD_PAUSEING.getIntValue()) {
                        BaseDownloadOperate.continueDownload(context, ApkDownloadInfo);
                    } else if (state == BaseDownloadStateFactory.State.DOWNLOAD_FAILED.getIntValue()) {
                        //下载错误,重新下载
                        BaseDownloadOperate.continueDownload(context, ApkDownloadInfo);
                    } else if (state == BaseDownloadStateFactory.State.DOWNLOAD_CANCELING.getIntValue()) {
                    } else if (state == BaseDownloadStateFactory.State.DOWNLOADED.getIntValue()) {
                    } else {

                    }
                }
            }
        }
    }
}
