/*
 * Static holder of one Context; it is null until init and replaced by each later init call.
 */
package com.welbetro.dibancheng.utils;

import android.content.Context;

/**
 * 保存应用 Context，供 SpUtils、ToastUtils 使用
 */
public class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
