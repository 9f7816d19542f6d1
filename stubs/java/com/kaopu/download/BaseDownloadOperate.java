// Stand-in for the kaopu download framework: starts, pauses and resumes tasks (3 at a time) and reports their states.
package com.kaopu.download;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.kaopu.download.BaseDownloadStateFactory.State;
import com.kaopu.download.kernel.BaseDownloadInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseDownloadOperate {
    /** Running tasks (waiting, connecting, downloading, pausing) by identification. */
    private static final Map<String, BaseDownloadWorker> sActive = new HashMap<>();
    private static final ExecutorService sPool = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "kaopu-download");
        t.setDaemon(true);
        return t;
    });

    /** The running task with this identification, or null. */
    public static BaseDownloadInfo getDownloadInfo(Context context, String identification) {
        synchronized (sActive) {
            BaseDownloadWorker w = sActive.get(identification);
            return w == null ? null : w.mInfo;
        }
    }

    public static void addNewDownloadTask(Context context, BaseDownloadInfo info) {
        BaseDownloadWorker w = new BaseDownloadWorker(context.getApplicationContext(), info);
        synchronized (sActive) {
            if (sActive.containsKey(info.getIdentification())) {
                return;
            }
            sActive.put(info.getIdentification(), w);
        }
        changeState(w.mContext, info, State.DOWNLOAD_WAIT);
        sPool.execute(w);
    }

    public static void continueDownload(Context context, BaseDownloadInfo info) {
        addNewDownloadTask(context, info);
    }

    public static void pauseDownloadTask(Context context, BaseDownloadInfo info) {
        BaseDownloadWorker w;
        synchronized (sActive) {
            w = sActive.get(info.getIdentification());
        }
        if (w != null && !w.mPause) {
            w.mPause = true;
            changeState(w.mContext, w.mInfo, State.DOWNLOAD_PAUSEING);
        }
    }

    static void finish(BaseDownloadWorker w, State state) {
        synchronized (sActive) {
            sActive.remove(w.mInfo.getIdentification());
        }
        changeState(w.mContext, w.mInfo, state);
    }

    /**
     * Sets the state, then on the main thread tells the task's callback and broadcasts the task to the views
     * (skipped when the state has moved on meanwhile, so each step is told once).
     */
    static void changeState(final Context context, final BaseDownloadInfo info, final State state) {
        info.setState(state);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (info.getState() != state) {
                return;
            }
            if (info.callBack != null) {
                info.callBack.onDownloadStateChanged(info);
            }
            context.sendBroadcast(new Intent(BaseDownloadWorker.ACTION_NOTIFY_VIEW)
                    .setPackage(context.getPackageName()).putExtra(BaseDownloadWorker.INFO_KEY, info));
        });
    }
}
