package com.dallaren.game.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dallaren.game.R;

/** Posts a system notification that opens intent when tapped. */
public class NotificationUtil {
    private static int sId = 1000;

    public static void showNotification(Context context, String title, String content, String ticker, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("app", title, NotificationManager.IMPORTANCE_DEFAULT));
            b.setChannelId("app");
        }
        int id = sId++;
        b.setSmallIcon(R.drawable.ic_launcher).setContentTitle(title).setContentText(content).setTicker(ticker)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        nm.notify(id, b.build());
    }
}
