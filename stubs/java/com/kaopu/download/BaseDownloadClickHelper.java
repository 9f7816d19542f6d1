// Stand-in for the kaopu download framework: default click actions per task state (start, pause, resume).
package com.kaopu.download;

import android.content.Context;

import com.kaopu.download.intf.IDownloadClickHelper;
import com.kaopu.download.intf.IDownloadView;
import com.kaopu.download.kernel.BaseDownloadInfo;

public abstract class BaseDownloadClickHelper<T extends BaseDownloadInfo> implements IDownloadClickHelper<T> {
    protected Context mContext;
    protected T mDownloadInfo;

    public BaseDownloadClickHelper(IDownloadView<T> downloadView) {
        this.mContext = downloadView.getContext();
        this.mDownloadInfo = downloadView.getDownloadInfo();
    }

    public T getDownloadInfo() {
        return mDownloadInfo;
    }

    public void setDownloadInfo(T info) {
        this.mDownloadInfo = info;
    }

    public void onDownloadNewClick() {
        BaseDownloadOperate.addNewDownloadTask(mContext, mDownloadInfo);
    }

    public void onDownloadWaitClick() {
        BaseDownloadOperate.pauseDownloadTask(mContext, mDownloadInfo);
    }

    public void onDownloadConnectingClick() {
        BaseDownloadOperate.pauseDownloadTask(mContext, mDownloadInfo);
    }

    public void onDownloadingClick() {
        BaseDownloadOperate.pauseDownloadTask(mContext, mDownloadInfo);
    }

    public void onDownloadPausingClick() {
    }

    public void onDownloadPausedClick() {
        BaseDownloadOperate.continueDownload(mContext, mDownloadInfo);
    }

    public void onDownloadCancelingClick() {
    }

    public void onDownloadFailedClick() {
        BaseDownloadOperate.continueDownload(mContext, mDownloadInfo);
    }

    public void onDownloadedClick() {
    }

    public void onDownloadNoneClick() {
    }
}
