package com.dallaren.game.fengwo.pxkj.tools.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Remembers the screen of the virtual space that came to the front last. */
public class PXKJEnginUtils {
    private static WeakReference<Activity> topActivity;

    public static void saveTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }
}
