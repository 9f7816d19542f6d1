package com.dallaren.game.fengwoscript.util;

import android.content.Context;
import android.os.Build;

/** Tells an emulator from a phone (the virtual space needs a real phone). */
public class CocUtil {

    /** By the build's fingerprint, hardware and model, as emulators report them. */
    public static boolean isEmulator1(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu") || Build.HARDWARE.contains("vbox")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion");
    }
}
