// Stand-in for the kaopu download framework: the task states.
package com.kaopu.download;

import com.kaopu.download.intf.IDownloadState;

public class BaseDownloadStateFactory {

    public enum State implements IDownloadState {
        DOWNLOAD_NEW(0), DOWNLOAD_WAIT(1), DOWNLOAD_CONNECTING(2), DOWNLOADING(3), DOWNLOAD_PAUSEING(4),
        DOWNLOAD_PAUSED(5), DOWNLOAD_CANCELING(6), DOWNLOAD_FAILED(7), DOWNLOADED(8);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int getIntValue() {
            return value;
        }

        public State getState() {
            return this;
        }
    }

    public static IDownloadState getDownloadNewState() {
        return State.DOWNLOAD_NEW;
    }

    public static IDownloadState getDownloadPausedState() {
        return State.DOWNLOAD_PAUSED;
    }

    public static IDownloadState getDownloadedState() {
        return State.DOWNLOADED;
    }
}
