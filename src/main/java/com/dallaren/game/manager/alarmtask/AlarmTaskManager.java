package com.dallaren.game.manager.alarmtask;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.dallaren.game.service.PushServices;

/** While the main screen is in the background, an alarm starts the push service again every 15 minutes. */
public class AlarmTaskManager {
    private static final AlarmTaskManager INSTANCE = new AlarmTaskManager();

    public static AlarmTaskManager getInstance() {
        return INSTANCE;
    }

    private PendingIntent task(Context context) {
        return PendingIntent.getService(context, 0, new Intent(context, PushServices.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void setAlarmManagerTask(Context context) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES, AlarmManager.INTERVAL_FIFTEEN_MINUTES, task(context));
    }

    public void cancelAlarmManagerTask(Context context) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(task(context));
    }
}
