package com.mob.guard;

import android.text.TextUtils;
import android.util.Base64;

import java.security.Provider;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class a {
    public static String a(String key, String data) {
        if ((key == null) || (data == null)) {
            return null;
        }
        try {
            byte[] keyBytes = key.getBytes("UTF-8");
            byte[] keyBlock = new byte[16];
            System.arraycopy(keyBytes, 0, keyBlock, 0, Math.min(keyBytes.length, 16));
            byte[] dataBytes = data.getBytes("UTF-8");
            SecretKeySpec keySpec = new SecretKeySpec(keyBlock, "AES");
            Cipher cipher = b("AES/ECB/PKCS7Padding", "BC");
            cipher.init(1, keySpec);
            byte[] output = new byte[cipher.getOutputSize(dataBytes.length)];
            cipher.doFinal(output, cipher.update(dataBytes, 0, dataBytes.length, output, 0));
            return new String(Base64.encode(output, 2), "UTF-8");
        } catch (Throwable e) {
            d.b().d(e);
        }
        return null;
    }

    private static Cipher b(String transformation, String providerName) {
        Cipher cipher = null;
        try {
            if (!TextUtils.isEmpty(providerName)) {
                try {
                    Provider provider = Security.getProvider(providerName);
                    if (provider != null) {
                        cipher = Cipher.getInstance(transformation, provider);
                    }
                } catch (Throwable ignored) {
                }
            }
            if (cipher == null) {
                cipher = Cipher.getInstance(transformation, providerName);
            }
            return cipher;
        } catch (Throwable e) {
            d.b().d(e);
        }
        return null;
    }
}
