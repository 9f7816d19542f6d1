// Stand-in for the kaopu download framework: a view that shows one task.
package com.kaopu.download.intf;

import android.content.Context;

import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.kernel.BaseDownloadInfo;

public interface IDownloadView<T extends BaseDownloadInfo> {
    Context getContext();

    T getDownloadInfo();

    void setDownloadInfo(T info);

    /** True when the broadcast info is the task this view shows. */
    boolean checkDownloadState(T info);

    void cancel();

    void pause();

    BaseDownloadStateFactory.State getState();
}
