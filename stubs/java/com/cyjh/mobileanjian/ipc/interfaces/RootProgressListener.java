// Stand-in for the script engine SDK: progress of the temporary root (1 started, 2 success, 3 failed, 4 refused, 5 already failed).
package com.cyjh.mobileanjian.ipc.interfaces;

public interface RootProgressListener {
    void onRootProgress(String msg, int code);
}
