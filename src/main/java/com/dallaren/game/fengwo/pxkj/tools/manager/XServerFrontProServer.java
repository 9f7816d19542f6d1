/*
 * Runs a started service that puts itself in the foreground by posting an ongoing notification.
 * Callers start it with toXService, or with toXServiceForType to pass an operation code. onCreate
 * posts the notification once for each service instance. onStartCommand stops the service when the
 * code equals KEY_XSERVER_OPERA_DESTORY, and onDestroy then removes the notification.
 */
package com.dallaren.game.fengwo.pxkj.tools.manager;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.dallaren.game.R;
import com.dallaren.game.activity.GunDamMainActivity;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.Util;

public class XServerFrontProServer  extends Service {
    /**
     * Intent extra read by onStartCommand; a missing extra reads as 0, which keeps the service
     * running.
     */
    public static final String KEY_XSERVER_OPERA_TYPE = "KEY_XSERVER_OPERA_TYPE";
    public static final int KEY_XSERVER_OPERA_DESTORY = 1;
    private static final int NOTIFICATION_ID = 0x1001;

    public static void toXService(Context context) {
        final Intent intent = new Intent(context, XServerFrontProServer.class);
        final Intent eintent = new Intent(Util.getExplicitIntent(context, intent));
        context.startService(eintent);
    }

    /**
     * Passing 1 to a running service makes it stop itself. If the service is not running,
     * startService creates it first, so the notification is posted and then removed at once.
     */
    public static void toXServiceForType(Context context, int type) {
        final Intent intent = new Intent(context, XServerFrontProServer.class);
        final Intent eintent = new Intent(Util.getExplicitIntent(context, intent));
        eintent.putExtra(KEY_XSERVER_OPERA_TYPE, type);
        context.startService(eintent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(XServerFrontProServer.class.getSimpleName(), "onCreate");
        createRecordingNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the value 1 triggers stopSelf. Every other value, including the 0 default, just
        // leaves the service in the foreground.
        int opera = intent.getIntExtra(KEY_XSERVER_OPERA_TYPE, 0);
        if (opera == KEY_XSERVER_OPERA_DESTORY) {
            stopSelf();
        }
        return START_NOT_STICKY; //当服务被异常结束的时候将不会被重启
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void createRecordingNotification() {
        //设置通知的属性
        Notification.Builder builder = new Notification.Builder(this);
        //点击通知后的动作，这里是转回主界面

        Intent notificationIntent = new Intent(this, GunDamMainActivity.class);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, 0);
        builder.setContentIntent(pendingIntent);

        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setTicker("人人蜂窝");
        String desc = "人人蜂窝";
        builder.setContentTitle(desc);
        builder.setContentText("欢迎使用人人蜂窝");
        //创建通知对象
        Notification notification = builder.build();
        // startForeground needs a non-zero ID. Using the same NOTIFICATION_ID ties this
        // notification to the stopForeground call in onDestroy.
        startForegroundCompat(NOTIFICATION_ID, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CLog.i(XServerFrontProServer.class.getSimpleName(), "onDestroy");
        //在任务栏中删除通知信息
        stopForeground(true);
    }

    /**
     * Delegates directly to startForeground with no version checks.
     */
    private void startForegroundCompat(int id, Notification notification) {
        startForeground(id, notification);
    }
}
