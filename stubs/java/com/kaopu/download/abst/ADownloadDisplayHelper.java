// Stand-in for the kaopu download framework: shows a task's state on its view and follows the task broadcasts.
package com.kaopu.download.abst;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.kaopu.core.basecontent.receiver.BroadcastReceiver;
import com.kaopu.download.BaseDownloadWorker;
import com.kaopu.download.intf.IDownloadView;
import com.kaopu.download.kernel.BaseDownloadInfo;

public abstract class ADownloadDisplayHelper<T extends BaseDownloadInfo> {
    protected IDownloadView<T> mDownloadView;
    protected T mDownloadInfo;
    private BroadcastReceiver mReceiver;

    public ADownloadDisplayHelper(IDownloadView<T> downloadView) {
        this.mDownloadView = downloadView;
    }

    public void setDownloadInfo(T info) {
        this.mDownloadInfo = info;
    }

    public T getDownloadInfo() {
        return mDownloadInfo;
    }

    /** Hands each broadcast info of the view's own task to the view. */
    public void registerDownloadReceiver() {
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @SuppressWarnings("unchecked")
                public void onReceive(Context context, Intent intent) {
                    BaseDownloadInfo info = intent.getParcelableExtra(BaseDownloadWorker.INFO_KEY);
                    try {
                        if (mDownloadView.checkDownloadState((T) info)) {
                            mDownloadView.setDownloadInfo((T) info);
                        }
                    } catch (ClassCastException e) {
                        // another kind of task
                    }
                }
            };
        }
        mReceiver.registerReceiver(mDownloadView.getContext(), new IntentFilter(BaseDownloadWorker.ACTION_NOTIFY_VIEW));
    }

    public void unregisterDownloadReceiver() {
        if (mReceiver != null) {
            mReceiver.unregisterReceiver();
        }
    }

    public abstract void onDownloadNewDisplay();

    public abstract void onDownloadWaitDisplay();

    public abstract void onDownloadConnectDisplay();

    public abstract void onDownloadingDisplay();

    public abstract void onDownloadPausingDisplay();

    public abstract void onDownloadPausedDisplay();

    public abstract void onDownloadCancelingDisplay();

    public abstract void onDownloadFailedDisplay();

    public abstract void onDownloadedDisplay();

    public abstract void onDownloadNoneDisplay();
}
