/*
 * Reads and writes the sp_config preferences file, which is separate from DataStore's file,
 * through the context held by Utils.
 */
package com.welbetro.dibancheng.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class SpUtils {
    private static SharedPreferences sp() {
        // Utils.init must have run first; otherwise getContext returns null and this call fails.
        return Utils.getContext().getSharedPreferences("sp_config", Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false, and in getString as an empty string.
        return sp().getBoolean(key, false);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }
}
