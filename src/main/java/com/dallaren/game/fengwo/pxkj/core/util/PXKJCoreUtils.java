package com.dallaren.game.fengwo.pxkj.core.util;

import android.content.Intent;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VActivityManager;

/** Helpers of the virtual space. */
public class PXKJCoreUtils {

    /** Opens the app's launch screen (for this user of the virtual space). */
    public static void launchApp(String pkg, int userId) {
        Intent i = VirtualCore.get().getLaunchIntent(pkg, userId);
        if (i != null) VActivityManager.get().startActivity(i, userId);
    }
}
