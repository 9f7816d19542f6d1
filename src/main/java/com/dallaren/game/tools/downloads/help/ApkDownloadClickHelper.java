/*
 * Maps clicks on an APK download button to actions by task state. Completed, paused, failed and
 * not-yet-started tasks pass the context and the current ApkDownloadInfo to DownloadModel.downApk.
 * Clicks while connecting, waiting, downloading, pausing, canceling or with no task fall through
 * to BaseDownloadClickHelper. ApkDownloadForCollectClickHelper and ReserveGameDownApkClickHelper
 * extend this class and report data after these calls.
 */
package com.dallaren.game.tools.downloads.help;

import com.kaopu.download.BaseDownloadClickHelper;
import com.kaopu.download.intf.IDownloadView;
import com.dallaren.game.tools.downloads.DownloadModel;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;

public class ApkDownloadClickHelper extends BaseDownloadClickHelper<ApkDownloadInfo> {

    public ApkDownloadClickHelper(IDownloadView<ApkDownloadInfo> downloadView) {
        super(downloadView);
    }

    @Override
    public ApkDownloadInfo getDownloadInfo() {
        // Returns the base getter's value, typed as ApkDownloadInfo.
        return super.getDownloadInfo();
    }

    @Override
    public void setDownloadInfo(ApkDownloadInfo downloadInfo) {
        // Assigns mDownloadInfo directly and does not call the base setter.
        this.mDownloadInfo = downloadInfo;
    }

    /**
     * 下载完成
     */
    @Override
    public void onDownloadedClick() {
        // The same downApk call serves this state and the paused, failed and new states, so
        // telling them apart is left to DownloadModel.
        DownloadModel.downApk(mContext, mDownloadInfo);
    }

    /**
     * 任务已暂停
     */
    @Override
    public void onDownloadPausedClick() {
        DownloadModel.downApk(mContext, mDownloadInfo);
    }

    /**
     * 任务失败
     */
    @Override
    public void onDownloadFailedClick() {
        DownloadModel.downApk(mContext, mDownloadInfo);
    }

    /**
     * 任务未下载
     */
    @Override
    public void onDownloadNewClick() {
        DownloadModel.downApk(mContext, mDownloadInfo);
    }

    /**
     * 正在连接
     */
    @Override
    public void onDownloadConnectingClick() {
        super.onDownloadConnectingClick();
    }

    /**
     * 等待中
     */
    @Override
    public void onDownloadWaitClick() {
        super.onDownloadWaitClick();
    }

    /**
     * 下载中
     */
    @Override
    public void onDownloadingClick() {
        super.onDownloadingClick();
    }

    /**
     * 任务暂停中
     */
    @Override
    public void onDownloadPausingClick() {
        super.onDownloadPausingClick();
    }

    /**
     * 任务删除中
     */
    @Override
    public void onDownloadCancelingClick() {
        super.onDownloadCancelingClick();
    }


    /**
     * 无任何任务
     */
    @Override
    public void onDownloadNoneClick() {
        super.onDownloadNoneClick();
    }

}
