/*
 * Writes debug messages under one fixed tag; String.valueOf turns a null message into the text
 * "null".
 */
package com.welbetro.dibancheng.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtils {
    private static final String TAG = "dibancheng";

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
