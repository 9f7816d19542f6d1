package com.dallaren.game.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.dallaren.game.floatingwindow.FloingSetActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;

/** The floating-window (draw over other apps) permission the script windows need. */
public class FloatWindowManager {

    /** Emits 1 when the app may draw over other apps, else -1. */
    public static void checkFloatPermissionForApp(Context context, Observer<Integer> observer) {
        boolean granted = Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
        Observable.just(granted ? 1 : -1).subscribe(observer);
    }

    /**
     * The guide to the permission for this phone's maker (FloingSetActivity types 1 OPPO, 2 vivo, 3 Xiaomi, 4 other):
     * shown once per maker while the permission is missing and "no tips" is off, or always when force (device check).
     */
    public static void showFloatWindow(Context context, boolean force) {
        String rom = RomUtils.getRomName();
        String key = "FLOING_SET_" + (rom.equals("OPPO") || rom.equals("VIVO") ? rom : "OTHER");
        boolean granted = Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
        if (!force && (granted || SharepreferenceUtils.getSharedPreferencesToBoolean(key, false)
                || SharepreferenceUtils.getSharedPreferencesToBoolean("float_permission_tips_key", false))) return;
        SharepreferenceUtils.setSharePreferencesToBoolean(key, true);
        FloingSetActivity.toFloingSetActivity(context, rom.equals("OPPO") ? 1 : rom.equals("VIVO") ? 2 : rom.equals("MIUI") ? 3 : 4);
    }
}
