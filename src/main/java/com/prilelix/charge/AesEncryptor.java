package com.prilelix.charge;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the request text sent to the server and the offline SMS with AES under the app's key;
 * toHex turns the cipher bytes into upper-case hex.
 */
public class AesEncryptor {
    static final byte[] KEY = "prilelix.charge!".getBytes();

    public byte[] encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return cipher.doFinal(text.getBytes("UTF-8"));
    }

    public static String toHex(byte[] data) {
        return AesCipher.toHex(data);
    }
}
