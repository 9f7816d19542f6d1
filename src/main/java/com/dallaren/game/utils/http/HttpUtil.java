package com.dallaren.game.utils.http;

import com.dallaren.game.model.ResultWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** Turns a response body into the bean the caller names. A body that is not such JSON throws. */
public class HttpUtil {
    private static final Gson GSON = new Gson();

    public static ResultWrapper<Object> dataSwitch(String json) {
        return dataSwitch(json, new TypeToken<ResultWrapper<Object>>() {
        });
    }

    public static <T> T dataSwitch(String json, TypeToken<T> type) {
        return GSON.fromJson(json, type.getType());
    }
}
