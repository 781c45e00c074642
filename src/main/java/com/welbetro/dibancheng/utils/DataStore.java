/*
 * Lazily created, process-wide wrapper over the data_store preferences file, holding string
 * values.
 */
package com.welbetro.dibancheng.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值存储（SharedPreferences）
 */
public class DataStore {
    private static DataStore instance;
    private final SharedPreferences sp;

    private DataStore(Context context) {
        // The application context is kept, so passing an Activity on the first call does not hold
        // on to that Activity.
        sp = context.getApplicationContext().getSharedPreferences("data_store", Context.MODE_PRIVATE);
    }

    public static synchronized DataStore getInstance(Context context) {
        if (instance == null) {
            instance = new DataStore(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string, which cannot be told apart from a stored empty
        // value.
        return sp.getString(key, "");
    }
}
