/*
 * Serializes and parses JSON through one static Gson instance that every caller shares.
 */
package com.albevan.nim.uikit.ralvonia.common.util;

import com.google.gson.Gson;

/**
 * One shared Gson for the IM code.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /**
     * Returns Object, so callers cast the result to the class they pass.
     */
    public static Object fromJson(String json, Class<?> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
