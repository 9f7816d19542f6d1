// Stand-in for the script engine SDK: accepts a compiled script, reports start, stop and errors; the script itself is not interpreted.
package com.cyjh.mobileanjian.ipc.script;

import android.os.Handler;
import android.os.Looper;

import com.cyjh.mobileanjian.ipc.interfaces.OnScriptListener;
import com.cyjh.mobileanjian.ipc.interfaces.OnSpecialMqCmdCallback;
import com.cyjh.mobileanjian.ipc.stuff.Script4Run;

public class MqRunnerLite {
    /** onStopScript codes: 0 stopped by stop(), 1 no script or empty compiled content. */
    public static final int STOP_BY_USER = 0, STOP_NO_SCRIPT = 1;
    private static final MqRunnerLite INSTANCE = new MqRunnerLite();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnScriptListener listener;
    private Script4Run script;
    private volatile boolean started;

    public static MqRunnerLite getInstance() {
        return INSTANCE;
    }

    public void setOnSpecialMqCmdCallback(OnSpecialMqCmdCallback callback) {
    }

    public void recordLog2File(boolean record) {
    }

    public void setOnScriptListener(OnScriptListener l) {
        listener = l;
    }

    public void setScript(Script4Run s) {
        script = s;
    }

    public void start() {
        if (started) {
            post(-1, null);
        } else if (script == null || script.compiledContent == null || script.compiledContent.length == 0) {
            post(STOP_NO_SCRIPT, "no compiled script");
        } else {
            started = true;
            post(-2, null);
        }
    }

    public void stop() {
        if (started) {
            started = false;
            post(STOP_BY_USER, "stopped");
        }
    }

    public boolean isScriptStarted() {
        return started;
    }

    /** code -1: already running, -2: started, else stopped with code and msg. */
    private void post(final int code, final String msg) {
        final OnScriptListener l = listener;
        if (l == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (code == -1) l.onScriptIsRunning();
                else if (code == -2) l.onStartScript();
                else l.onStopScript(code, msg);
            }
        });
    }
}
