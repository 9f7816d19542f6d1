// Stand-in for the kaopu download framework: downloads one task over HTTP into saveDir/saveName (".temp" while running, resumed by Range).
package com.kaopu.download;

import android.content.Context;

import com.kaopu.download.BaseDownloadStateFactory.State;
import com.kaopu.download.kernel.BaseDownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BaseDownloadWorker implements Runnable {
    /** Broadcast sent on every state change and progress step; the task is under INFO_KEY. */
    public static final String ACTION_NOTIFY_VIEW = "com.kaopu.core.download.BaseDownloadWorker.notify_view_action";
    public static final String INFO_KEY = "info_key";

    /** Told on the main thread of every state change and progress step of a task. */
    public interface DownloadCallBack {
        void onDownloadStateChanged(BaseDownloadInfo info);
    }

    final Context mContext;
    final BaseDownloadInfo mInfo;
    volatile boolean mPause;

    BaseDownloadWorker(Context context, BaseDownloadInfo info) {
        this.mContext = context;
        this.mInfo = info;
    }

    public void run() {
        if (mPause) {
            BaseDownloadOperate.finish(this, State.DOWNLOAD_PAUSED);
            return;
        }
        BaseDownloadOperate.changeState(mContext, mInfo, State.DOWNLOAD_CONNECTING);
        File temp = new File(mInfo.getSaveDir(), mInfo.getSaveName() + ".temp");
        HttpURLConnection c = null;
        try {
            temp.getParentFile().mkdirs();
            long done = temp.length();
            c = (HttpURLConnection) new URL(mInfo.getUrl()).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            if (done > 0) {
                c.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = c.getResponseCode();
            if (code != 200 && code != 206) {
                throw new IOException("HTTP " + code);
            }
            boolean append = code == 206;
            mInfo.dSize = append ? done : 0;
            long len = c.getContentLength();
            mInfo.fSize = len < 0 ? 0 : mInfo.dSize + len;
            long last = 0;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(temp, append)) {
                BaseDownloadOperate.changeState(mContext, mInfo, State.DOWNLOADING);
                byte[] buf = new byte[16384];
                for (int n; (n = in.read(buf)) != -1; ) {
                    if (mPause) {
                        BaseDownloadOperate.finish(this, State.DOWNLOAD_PAUSED);
                        return;
                    }
                    out.write(buf, 0, n);
                    mInfo.dSize += n;
                    if (System.currentTimeMillis() - last > 500) {
                        last = System.currentTimeMillis();
                        BaseDownloadOperate.changeState(mContext, mInfo, State.DOWNLOADING);
                    }
                }
            }
            if (!temp.renameTo(new File(mInfo.getSaveDir(), mInfo.getSaveName()))) {
                throw new IOException("rename " + temp);
            }
            mInfo.fSize = mInfo.dSize;
            BaseDownloadOperate.finish(this, State.DOWNLOADED);
        } catch (Exception e) {
            BaseDownloadOperate.finish(this, mPause ? State.DOWNLOAD_PAUSED : State.DOWNLOAD_FAILED);
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
