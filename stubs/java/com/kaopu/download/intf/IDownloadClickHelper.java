// Stand-in for the kaopu download framework: what a click does in each task state.
package com.kaopu.download.intf;

import com.kaopu.download.kernel.BaseDownloadInfo;

public interface IDownloadClickHelper<T extends BaseDownloadInfo> {
    void setDownloadInfo(T info);

    void onDownloadNewClick();

    void onDownloadWaitClick();

    void onDownloadConnectingClick();

    void onDownloadingClick();

    void onDownloadPausingClick();

    void onDownloadPausedClick();

    void onDownloadCancelingClick();

    void onDownloadFailedClick();

    void onDownloadedClick();

    void onDownloadNoneClick();
}
