/*
 * Does decimal arithmetic on amounts passed as strings, so values like 0.1 stay exact. A
 * non-numeric argument throws NumberFormatException, and null throws NullPointerException.
 */
package com.welbetro.dibancheng.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算（BigDecimal，字符串进出）
 */
public class PriceUtils {
    public static String multiply(String v1, String v2) {
        // toPlainString keeps results free of exponent notation, so 1E+3 prints as 1000.
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }

    public static String multiply(String v1, String v2, int scale) {
        return round(multiply(v1, v2), scale);
    }

    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    /**
     * 两数之差的绝对值
     */
    public static String difference(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).abs().toPlainString();
    }

    public static String round(String v, int scale) {
        // Rounds half up: 2.345 at scale 2 gives 2.35, and 1.5 times 1.25 at scale 2 gives 1.88.
        return new BigDecimal(v).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
