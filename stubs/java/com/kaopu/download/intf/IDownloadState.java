// Stand-in for the kaopu download framework: a task state.
package com.kaopu.download.intf;

import com.kaopu.download.BaseDownloadStateFactory;

public interface IDownloadState {
    BaseDownloadStateFactory.State getState();
}
