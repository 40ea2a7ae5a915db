package com.prilelix.charge;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Preference encryption for SDK versions before 17: AES keyed by the passcode's first 16 bytes,
 * stored as hex.
 */
public class LegacyCipher {
    private static SecretKeySpec keyOf(String passcode) {
        byte[] key = new byte[16];
        byte[] bytes = passcode.getBytes();
        System.arraycopy(bytes, 0, key, 0, Math.min(bytes.length, 16));
        return new SecretKeySpec(key, "AES");
    }

    public static String encryptToHex(String passcode, String value) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyOf(passcode));
        return AesCipher.toHex(cipher.doFinal(value.getBytes("UTF-8")));
    }

    public static String decryptFromHex(String passcode, String value) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyOf(passcode));
        return new String(cipher.doFinal(AesCipher.fromHex(value)), "UTF-8");
    }
}
