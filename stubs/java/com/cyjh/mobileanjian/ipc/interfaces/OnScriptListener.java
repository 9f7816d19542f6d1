// Stand-in for the script engine SDK: state of the running script.
package com.cyjh.mobileanjian.ipc.interfaces;

public interface OnScriptListener {
    void onUpdateControlBarPos(float x, int y);

    void onScriptIsRunning();

    void onStartScript();

    void onStopScript(int code, String msg);

    void onPause();

    void onResume();
}
