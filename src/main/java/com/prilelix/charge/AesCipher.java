package com.prilelix.charge;

import android.os.Build;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static final byte[] key;

    static {
        key = new byte[16];
    }

    public static String encrypt(String passcode, String cleartext) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return Base64.encodeToString(toHex(aesEncrypt(generateKey(passcode.getBytes()), cleartext.getBytes())).getBytes(), Base64.DEFAULT);
    }

    public static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }
        StringBuffer result = new StringBuffer(buf.length * 2);
        for (byte value : buf) {
            appendHexByte(result, value);
        }
        return result.toString();
    }

    private static void appendHexByte(StringBuffer result, byte b) {
        result.append("0123456789ABCDEF".charAt((b >> 4) & 15)).append("0123456789ABCDEF".charAt(b & 15));
    }

    public static byte[] fromHex(String hex) {
        byte[] result = new byte[(hex.length() / 2)];
        for (int i = 0; i < result.length; i++) {
            result[i] = Integer.valueOf(hex.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return result;
    }

    private static byte[] aesEncrypt(byte[] keyBytes, byte[] clear) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec sKeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.ENCRYPT_MODE, sKeySpec);
        return c.doFinal(clear);
    }

    public static String decrypt(String passcode, String ciphertext) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] passwd = passcode.getBytes();
        System.arraycopy(passwd, 0, key, 0, passwd.length < 16 ? passwd.length : 16);
        String hexText = new String(Base64.decode(ciphertext, Base64.DEFAULT));
        return new String(aesDecrypt(generateKey(passwd), fromHex(hexText)));
    }

    // derives the key from a SecureRandom seeded with the passcode
    private static byte[] generateKey(byte[] password) throws NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } else {
            sr = SecureRandom.getInstance("SHA1PRNG");
        }
        sr.setSeed(password);
        try {
            kgen.init(256, sr);
        } catch (Exception e) {
            try {
                kgen.init(192, sr);
            } catch (Exception e2) {
                kgen.init(128, sr);
            }
        }
        return kgen.generateKey().getEncoded();
    }

    private static byte[] aesDecrypt(byte[] keyBytes, byte[] encrypted) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec sKeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.DECRYPT_MODE, sKeySpec);
        return c.doFinal(encrypted);
    }
}
