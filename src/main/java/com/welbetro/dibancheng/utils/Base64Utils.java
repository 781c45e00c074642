/*
 * Reads a whole file into memory and returns its bytes as one-line Base64 text, or null if opening
 * or reading fails.
 */
package com.welbetro.dibancheng.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64Utils {
    /**
     * 文件内容转 Base64；读取失败返回 null
     */
    public static String fileToBase64(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 8 KB at a time. The try-with-resources closes the stream on both success and
            // failure.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
