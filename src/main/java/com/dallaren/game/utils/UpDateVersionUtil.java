package com.dallaren.game.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Versions of installed packages. */
public class UpDateVersionUtil {

    /** versionName of packageName, "" when it is not installed. */
    public static String getPackageVersionName(Context context, String packageName) {
        PackageInfo pi = info(context, packageName);
        return pi == null || pi.versionName == null ? "" : pi.versionName;
    }

    /** versionCode of packageName, 0 when it is not installed. */
    public static int getPackageVersionCode(Context context, String packageName) {
        PackageInfo pi = info(context, packageName);
        return pi == null ? 0 : pi.versionCode;
    }

    /** A child build (another package name) while the official app "com.dallaren.game" is installed. */
    public static boolean haveFengWoDefaultVersion(Context context) {
        return !"com.dallaren.game".equals(context.getPackageName()) && info(context, "com.dallaren.game") != null;
    }

    private static PackageInfo info(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
