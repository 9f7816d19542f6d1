// Stand-in for the cyjh utility library: toasts, shown on the main thread.
package com.cyjh.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showMidToast(Context context, String msg) {
        show(context, msg, true);
    }

    private static void show(final Context context, final String msg, final boolean mid) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast t = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                if (mid) t.setGravity(Gravity.CENTER, 0, 0);
                t.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
