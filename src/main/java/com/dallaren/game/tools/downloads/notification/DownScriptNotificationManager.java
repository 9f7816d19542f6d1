package com.dallaren.game.tools.downloads.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.SparseArray;

import com.cyjh.util.StringUtil;
import com.dallaren.game.R;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.dallaren.game.vip.receive.VipNotificationReceive;
import com.kaopu.download.BaseDownloadStateFactory.State;

/**
 * One notification per APK task with its progress. Tapping it sends this class's name as the action
 * to VipNotificationReceive with the task's key, which pauses or continues the task in infoSparseArray.
 */
public class DownScriptNotificationManager {
    private static final DownScriptNotificationManager INSTANCE = new DownScriptNotificationManager();
    private static final String CHANNEL = "download";
    /** The tasks shown, by notification id (the hash of the identification). */
    public final SparseArray<ApkDownloadInfo> infoSparseArray = new SparseArray<>();

    public static DownScriptNotificationManager getInstance() {
        return INSTANCE;
    }

    public void notify(Context context, ApkDownloadInfo info) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int key = info.getIdentification().hashCode();
        State state = info.getState().getState();
        // A downloaded APK goes to the installer; its notification goes away.
        if (state == State.DOWNLOADED) {
            infoSparseArray.remove(key);
            nm.cancel(key);
            return;
        }
        infoSparseArray.put(key, info);
        Notification.Builder b = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.down_notify_channel), NotificationManager.IMPORTANCE_LOW));
            b.setChannelId(CHANNEL);
        }
        String text;
        if (state == State.DOWNLOAD_PAUSED) {
            text = context.getString(R.string.down_notify_paused);
        } else if (state == State.DOWNLOAD_FAILED) {
            text = context.getString(R.string.down_notify_failed);
        } else {
            text = StringUtil.getMemoryPercentString(info.fSize > 0 ? (float) info.dSize / info.fSize : 0);
        }
        Intent intent = new Intent(DownScriptNotificationManager.class.getName()).setClass(context, VipNotificationReceive.class)
                .putExtra(ApkDownloadInfo.class.getName(), key);
        b.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(info.appName).setContentText(text)
                .setProgress(100, info.fSize > 0 ? (int) (info.dSize * 100 / info.fSize) : 0, state == State.DOWNLOAD_CONNECTING)
                .setOngoing(state == State.DOWNLOADING).setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getBroadcast(context, key, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        nm.notify(key, b.build());
    }
}
