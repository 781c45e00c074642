/*
 * matches tests the whole string, so any extra character, such as a space or a country prefix,
 * fails the check; null returns false.
 */
package com.welbetro.dibancheng.utils;

public class PhoneUtils {
    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
