package com.dallaren.game.utils;

import android.content.Context;

import com.google.gson.Gson;

/** Keeps a bean as JSON in a named preferences file; the reader names its class. */
public class SharepreferenceForObjectUtil {
    private static final Gson GSON = new Gson();

    public static void saveClass(Context context, String file, String node, Object o) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(node, GSON.toJson(o)).apply();
    }

    /** The stored bean, or null when none is stored. */
    public static Object jsonToClass(Context context, String file, String node, Class<?> cls) {
        String s = context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(node, null);
        return s == null ? null : GSON.fromJson(s, cls);
    }
}
