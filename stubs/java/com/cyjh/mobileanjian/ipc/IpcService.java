// Stand-in for the script engine SDK: the engine's service (the real one hosts the engine process); nothing runs in it here.
package com.cyjh.mobileanjian.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class IpcService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
