/*
 * Wraps one shared Gson instance so callers deal with org.json's JSONException instead of Gson's
 * parse exceptions.
 */
package com.baidu.launcher.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;

/** Maps beans to JSON text and back by their fields. */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Only JsonParseException and its subclasses are translated, and only their message is kept.
     */
    public static <T> T fromJson(String json, Class<T> type) throws JSONException {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
