// Stand-in for the script engine SDK: told once the engine is up.
package com.cyjh.mobileanjian.ipc.interfaces;

public interface OnEngineStartCallback {
    void onEngineStart(int code);
}
