/*
 * Wraps one shared Gson instance, which is thread-safe, to turn objects into JSON and back.
 */
package com.example.administrator.yiluxue.utils;

import com.google.gson.Gson;

public class JsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
