// Stand-in for the script engine SDK: starts the engine service and reports the engine as started; key events reach the listener through keyEvent.
package com.cyjh.mobileanjian.ipc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cyjh.mobileanjian.ipc.interfaces.OnEngineStartCallback;
import com.cyjh.mobileanjian.ipc.interfaces.OnKeyEventListener;
import com.cyjh.mobileanjian.ipc.interfaces.RootProgressListener;

public class MqBridge {
    static OnKeyEventListener sKeys;

    /** No temporary root is tried here, so the root listener is never called. */
    public static void init(Context app, OnKeyEventListener keys, RootProgressListener root,
                            final OnEngineStartCallback start, String name) {
        sKeys = keys;
        app.startService(new Intent(app, IpcService.class));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                start.onEngineStart(0);
            }
        });
    }

    /** A key the engine saw (the real engine reads /dev/input); handed to the listener given to init. */
    public static void keyEvent(int keyCode) {
        if (sKeys != null) sKeys.onKeyEvent(keyCode);
    }
}
