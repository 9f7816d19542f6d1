// Stand-in for the kaopu core library: JSON through Gson.
package com.kaopu.core.utils.jsons;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    /** The object, or null when the text is not JSON of that shape. */
    public static Object parsData(String json, Class<?> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String objectToString(Object o) {
        return GSON.toJson(o);
    }
}
