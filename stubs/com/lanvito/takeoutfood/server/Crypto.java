/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * Crypto: the server side of the app's request encryption (utils/CryptoUtils.encryptDes: DESede,
 * CBC, PKCS5 padding, key "123456789012345678901234", IV "12345678", Base64 with a space after
 * every 60 characters) and of the request signature (md5 of the JSON plus the app's salt); and the
 * transaction code of an online payment, which the app's PayManager decrypts with CryptoUtils.decryptDesEde
 * (DESede, CBC, PKCS5 padding, the key and IV that method holds, Base64).
 */
package com.lanvito.takeoutfood.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class Crypto {
    private static final String KEY = "123456789012345678901234";
    private static final String IV = "12345678";
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";

    private Crypto() {
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = new byte[24];
        byte[] k = KEY.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(k, 0, key, 0, Math.min(24, k.length));
        SecretKey secret = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key));
        Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        c.init(mode, secret, new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    /** Decrypts what the app's CryptoUtils.encryptDes produced. */
    public static String decryptDes(String text) throws Exception {
        String b64 = text.replaceAll("[\\s*]", "");
        byte[] raw = Base64.getDecoder().decode(b64);
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(raw), StandardCharsets.UTF_8);
    }

    /** A payment's transaction code as the app's CryptoUtils.decryptDesEde reads it. */
    public static String encryptPayCode(String text) throws Exception {
        SecretKey secret = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec("YOUR_DESEDE_KEY_24_CHARS".getBytes(StandardCharsets.UTF_8)));
        Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, secret, new IvParameterSpec("daojiams".getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String md5Bytes(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
