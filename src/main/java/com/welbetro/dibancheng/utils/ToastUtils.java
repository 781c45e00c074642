/*
 * Shows toasts through the context stored by Utils, so Utils.init must have run, and calls belong
 * on the main thread.
 */
package com.welbetro.dibancheng.utils;

import android.widget.Toast;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
