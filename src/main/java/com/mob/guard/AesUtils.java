/*
 * Encrypts a string with AES under the provider named BC and returns the ciphertext as single-line
 * Base64, or null. encrypt builds the key block and input bytes, asks getCipher for the Cipher,
 * then runs update and doFinal into one buffer. Any failure on the way is logged through
 * ErrorLogger and turns into the null result.
 */
package com.mob.guard;

import android.text.TextUtils;
import android.util.Base64;

import java.security.Provider;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    public static String encrypt(String key, String data) {
        if ((key == null) || (data == null)) {
            return null;
        }
        try {
            byte[] keyBytes = key.getBytes("UTF-8");
            byte[] keyBlock = new byte[16];
            // The key block is always 16 bytes, so AES-128 is used. A longer key is cut to its
            // first 16 UTF-8 bytes, and a shorter one leaves the rest of the block zero.
            System.arraycopy(keyBytes, 0, keyBlock, 0, Math.min(keyBytes.length, 16));
            byte[] dataBytes = data.getBytes("UTF-8");
            SecretKeySpec keySpec = new SecretKeySpec(keyBlock, "AES");
            Cipher cipher = getCipher("AES/ECB/PKCS7Padding", "BC");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            // getOutputSize includes the padding, so 20 input bytes give a 32-byte buffer. update
            // writes from offset 0, and the count it returns is where doFinal appends the last
            // block.
            byte[] output = new byte[cipher.getOutputSize(dataBytes.length)];
            cipher.doFinal(output, cipher.update(dataBytes, 0, dataBytes.length, output, 0));
            return new String(Base64.encode(output, Base64.NO_WRAP), "UTF-8");
        } catch (Throwable e) {
            ErrorLogger.getInstance().log(e);
        }
        return null;
    }

    private static Cipher getCipher(String transformation, String providerName) {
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
                // Reached when the provider lookup found nothing or threw. An unknown or empty
                // name makes this throw too, so null is returned and encrypt then fails into its
                // own catch.
                cipher = Cipher.getInstance(transformation, providerName);
            }
            return cipher;
        } catch (Throwable e) {
            ErrorLogger.getInstance().log(e);
        }
        return null;
    }
}
