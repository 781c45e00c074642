/*
 * Judges any object by its toString, so a whitespace-only string counts as empty.
 */
package com.welbetro.dibancheng.utils;

public class StringUtils {
    /**
     * null 或 toString() 为空白时为空
     */
    public static boolean isEmpty(Object obj) {
        return obj == null || obj.toString().trim().isEmpty();
    }
}
