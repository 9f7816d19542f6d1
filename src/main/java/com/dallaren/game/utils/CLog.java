package com.dallaren.game.utils;

import android.util.Log;

/** Log shortcuts. */
public class CLog {
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void sysout(String msg) {
        System.out.println(msg);
    }
}
