// Stand-in for the cyjh utility library: values and bean lists kept in named SharedPreferences files.
package com.cyjh.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SharepreferenceUtil {

    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static int getSharePreInt(Context context, String file, String key, int def) {
        return sp(context, file).getInt(key, def);
    }

    public static void putSharePreInt(Context context, String file, String key, int value) {
        sp(context, file).edit().putInt(key, value).apply();
    }

    public static String getSharePreString(Context context, String file, String key, String def) {
        return sp(context, file).getString(key, def);
    }

    /**
     * Stores a bean list as {"type": element class, "data": [...]}, so that jsonToList can
     * rebuild the beans without being told their class. A null list stores "".
     */
    public static void saveArray(Context context, String file, String key, List<?> list) {
        String value = "";
        if (list != null) {
            JsonObject o = new JsonObject();
            o.addProperty("type", list.isEmpty() ? "" : list.get(0).getClass().getName());
            o.add("data", GSON.toJsonTree(list));
            value = o.toString();
        }
        sp(context, file).edit().putString(key, value).apply();
    }

    /** The list that saveArray stored, or null when the text is not such a list. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> jsonToList(String json) {
        try {
            JsonObject o = GSON.fromJson(json, JsonObject.class);
            String type = o.get("type").getAsString();
            List<T> list = new ArrayList<>();
            if (type.isEmpty()) return list;
            Class<T> cls = (Class<T>) Class.forName(type);
            for (JsonElement e : o.getAsJsonArray("data")) list.add(GSON.fromJson(e, cls));
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
