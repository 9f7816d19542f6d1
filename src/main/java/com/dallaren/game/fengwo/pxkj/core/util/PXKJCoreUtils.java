package com.dallaren.game.fengwo.pxkj.core.util;

import android.content.Intent;

import com.dallaren.game.application.BaseApplication;

/** Helpers of the virtual space. */
public class PXKJCoreUtils {

    /** Opens the app's launch screen (for this user of the virtual space). */
    public static void launchApp(String pkg, int userId) {
        Intent i = BaseApplication.getInstance().getPackageManager().getLaunchIntentForPackage(pkg);
        if (i != null) BaseApplication.getInstance().startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
