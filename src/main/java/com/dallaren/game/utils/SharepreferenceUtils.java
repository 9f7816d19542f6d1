package com.dallaren.game.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyjh.util.SharepreferenceUtil;
import com.dallaren.game.application.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/** The app's default SharedPreferences, and beans kept in named files (same form as SharepreferenceUtil.saveArray). */
public class SharepreferenceUtils {
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }

    public static boolean getSharedPreferencesToBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void setSharePreferencesToBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getSharedPreferencesToInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void setSharePreferencesToInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getSharedPreferencesToLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static void setSharedPreferencesToLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static String getSharedPreferencesToString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void setSharedPreferencesToString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /** Stores a bean (or a list of beans) with its class name, so jsonToClass needs no type. */
    public static void saveClass(Context context, String file, String node, Object o) {
        if (o == null || o instanceof List) {
            SharepreferenceUtil.saveArray(context, file, node, (List<?>) o);
            return;
        }
        JsonObject j = new JsonObject();
        j.addProperty("type", o.getClass().getName());
        j.add("data", GSON.toJsonTree(o));
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(node, j.toString()).apply();
    }

    /** What saveClass or saveArray stored, or null. */
    public static Object jsonToClass(Context context, String file, String node) {
        String s = SharepreferenceUtil.getSharePreString(context, file, node, "");
        try {
            JsonObject j = GSON.fromJson(s, JsonObject.class);
            if (j.get("data").isJsonArray()) {
                return SharepreferenceUtil.jsonToList(s);
            }
            return GSON.fromJson(j.get("data"), Class.forName(j.get("type").getAsString()));
        } catch (Exception e) {
            return null;
        }
    }
}
