/*
 * Parses JSON from a JsonReader with one shared Gson instance. The Type overload serves generic
 * targets, such as a List of beans built with a TypeToken.
 */
package com.welbetro.dibancheng.utils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonReader reader, Class<T> clazz) {
        return GSON.fromJson(reader, clazz);
    }

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }
}
