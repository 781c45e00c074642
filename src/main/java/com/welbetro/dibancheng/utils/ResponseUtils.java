/*
 * Compares with the constant first, so a null status simply counts as not successful.
 */
package com.welbetro.dibancheng.utils;

/**
 * 服务器返回状态
 */
public class ResponseUtils {
    /**
     * status 为 "1" 表示成功
     */
    public static boolean isSuccess(String status) {
        return "1".equals(status);
    }
}
