package com.dallaren.game.manager.ydl;

import com.dallaren.game.tools.event.UpdateHookEvent;

import java.util.Timer;
import java.util.TimerTask;

import de.greenrobot.event.EventBus;

/**
 * While the main screen lives, counts down the current order's cloud time (YDLManager.currentOrderTimeOut) once a
 * second; when it runs out, the one-key-daily page is told to reload.
 */
public class YDLTimerTaskManager {
    private static final YDLTimerTaskManager INSTANCE = new YDLTimerTaskManager();
    private Timer mTimer;
    private long mLast;

    public static YDLTimerTaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startTimer() {
        cancleTimer();
        mLast = System.currentTimeMillis();
        mTimer = new Timer(true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                YDLManager m = YDLManager.getInstance();
                if (m.currentOrderTimeOut > 0) {
                    m.currentOrderTimeOut = Math.max(0, m.currentOrderTimeOut - (now - mLast));
                    if (m.currentOrderTimeOut == 0) EventBus.getDefault().post(new UpdateHookEvent.UpdateHookInfoEvent());
                }
                mLast = now;
            }
        }, 1000, 1000);
    }

    public synchronized void cancleTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
