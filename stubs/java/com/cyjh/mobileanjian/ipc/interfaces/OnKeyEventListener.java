// Stand-in for the script engine SDK: hardware key events seen by the engine (Linux key codes).
package com.cyjh.mobileanjian.ipc.interfaces;

public interface OnKeyEventListener {
    void onKeyEvent(int keyCode);
}
