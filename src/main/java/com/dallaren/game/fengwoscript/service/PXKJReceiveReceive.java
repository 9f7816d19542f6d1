package com.dallaren.game.fengwoscript.service;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;

import com.dallaren.game.tempr.manage.ThreadPoolManager;
import com.dallaren.game.utils.CLog;
import com.kaopu.core.basecontent.receiver.BroadcastReceiver;

/**
 * Registered for "_VA_" + package of a game hosted in the virtual space: carries the script engine's
 * text input (1) and key presses (2) into that game's focused window; 3 and 4 tell it the script started or stopped.
 */
public class PXKJReceiveReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, final Intent intent) {
        final int opera = intent.getIntExtra("key_pxkj_engin_opera", 0);
        CLog.i(PXKJReceiveReceive.class.getSimpleName(), "opera:" + opera);
        if (opera != 1 && opera != 2) return;
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (opera == 1) {
                        new Instrumentation().sendStringSync(intent.getStringExtra("key_engin_input"));
                    } else {
                        new Instrumentation().sendKeyDownUpSync(intent.getIntExtra("key_engin_keypress", 0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
