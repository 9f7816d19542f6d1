/*
 * Click handler for ApkDownloadInfo buttons that calls DownloadModel.downApk only for completed,
 * paused, failed and new tasks. Unlike ApkDownloadClickHelper, it overrides the connecting,
 * waiting, downloading, pausing, canceling and no-task states with empty bodies. Clicks in those
 * states therefore do nothing and never reach BaseDownloadClickHelper.
 */
package com.dallaren.game.tools.downloads.help;

import com.kaopu.download.BaseDownloadClickHelper;
import com.kaopu.download.intf.IDownloadView;
import com.dallaren.game.tools.downloads.DownloadModel;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;

public class DownloadApkClickHelper extends BaseDownloadClickHelper<ApkDownloadInfo> {

    public DownloadApkClickHelper(IDownloadView<ApkDownloadInfo> downloadView) {
        super(downloadView);
    }

    /**
     * 下载完成
     */
    @Override
    public void onDownloadedClick() {
        DownloadModel.downApk(mContext, mDownloadInfo);
    }

    /**
     * 正在连接
     */
    @Override
    public void onDownloadConnectingClick() {
    }

    @Override
    public void setDownloadInfo(ApkDownloadInfo downloadInfo) {
        // Assigns the field directly, and the base setter is not called.
        mDownloadInfo = downloadInfo;
    }

    @Override
    public ApkDownloadInfo getDownloadInfo() {
        return super.getDownloadInfo();
    }

    /**
     * This is empty like the other in-progress states, so a click here changes nothing.
     */
    @Override
    public void onDownloadNoneClick() {
    }

    @Override
    public void onDownloadCancelingClick() {
    }

    @Override
    public void onDownloadPausedClick() {
        DownloadModel.downApk(mContext, mDownloadInfo);
    }

    @Override
    public void onDownloadPausingClick() {
    }

    @Override
    public void onDownloadingClick() {
    }

    @Override
    public void onDownloadWaitClick() {
    }

    @Override
    public void onDownloadFailedClick() {
        DownloadModel.downApk(mContext, mDownloadInfo);
    }

    @Override
    public void onDownloadNewClick() {
        DownloadModel.downApk(mContext, mDownloadInfo);
    }

}
