/*
 * Encrypts and decrypts strings with AES, taking the key as text and passing ciphertext around as
 * Base64 of the raw bytes.
 */
package com.solvonia.app.presentation.helper;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypt {
    // Использовать в классе Cipher
    private static final String ALGORITHM = "AES";
    public static final String AES_CRYPT_KEY = "YOUR_AES_KEY_16B";


    public static String encrypt(String value, String key) throws Exception {
        Key aesKey = generateKey(key);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey);

        // Text is encoded as UTF-8 here and decrypt decodes it as UTF-8 too, so the pair
        // round-trips a string.
        byte[] encrypt = cipher.doFinal(value.getBytes("utf-8"));
        return Base64.encodeToString(encrypt, Base64.DEFAULT);
    }


    public static String decrypt(String value, String key) throws Exception {
        Key aesKey = generateKey(key);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, aesKey);

        byte [] bytes = cipher.doFinal(Base64.decode(value, Base64.DEFAULT));
        return new String(bytes, "utf-8") ;
    }


    private static Key generateKey(String keyTxt) throws Exception {
        // Key bytes use the platform default charset, and AES init throws unless they number 16,
        // 24 or 32.
        return new SecretKeySpec(keyTxt.getBytes(), ALGORITHM);
    }
}
