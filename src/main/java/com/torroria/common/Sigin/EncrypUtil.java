/*
 * Converts a string to Base64 text with AES in ECB mode with PKCS5 padding, and converts such text
 * back. Both directions build the key the same way from a key string, so Decrypt needs the same
 * key string that Encrypt used. NO_WRAP keeps the Base64 text on one line.
 */
package com.torroria.common.Sigin;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request JSON for the login endpoints: AES with a key made from the given key string,
 * as Base64 text. The server decrypts with Decrypt and the same key.
 */
public class EncrypUtil {
    private EncrypUtil() {
    }

    public static String Encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secret(key));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as an unavailable algorithm, becomes an unchecked
            // IllegalStateException that wraps the cause.
            throw new IllegalStateException(e);
        }
    }

    public static String Decrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secret(key));
            // Text that is not valid Base64, or not whole padded blocks, fails in decode or
            // doFinal and is caught below.
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec secret(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        // The key is the first 16 of the 32 SHA-256 bytes of the UTF-8 key string, which gives
        // AES-128 for a key string of any length.
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
