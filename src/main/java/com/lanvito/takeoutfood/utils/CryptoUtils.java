/*
 * Provides hashing, hex and Base64 helpers and symmetric encryption for the app. MD5 and SHA-1
 * digests are returned as lowercase hex; md5File maps a file into memory and hashes it through
 * md5Hex. Two Triple-DES CBC paths exist: encryptDesEde/decryptDesEde use fixed key and IV strings
 * with the imported BASE64 coder, while encryptDes builds its key and IV from
 * getKeyBytes/getIvBytes and encodes with the nested Base64Encoder. Most failures are logged or
 * printed and turn into an empty string; aesEncrypt returns null instead.
 */
package com.lanvito.takeoutfood.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    /**
     * Indexed by a nibble value from 0 to 15.
     */
    private static char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Hashes the buffer's remaining bytes and turns each of the 16 digest bytes into two chars,
     * high nibble first. For b = 0xA3 (-93), b >>> 4 sign-extends to 0x0FFFFFFA, and & 15 gives
     * 10, so the chars are 'a' and '3'. Returns "" if MD5 is unavailable.
     */
    private static String md5Hex(ByteBuffer byteBuffer) {
        String result = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(byteBuffer);
            byte[] bytes = digest.digest();
            char[] chars = new char[32];
            int j = 0;
            for (int i = 0; i < 16; i++) {
                byte b = bytes[i];
                chars[j++] = HEX_DIGITS[(b >>> 4) & 15];
                chars[j++] = HEX_DIGITS[b & 15];
            }
            result = new String(chars);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.logError(e, e.getMessage());
        }
        return result;
    }

    // Pads the key with '0' to 24 characters and takes the first 24 UTF-8 bytes
    public static byte[] toKeyBytes(String aKey) throws UnsupportedEncodingException {
        // Fixed 24-byte result, which is the key length DESede expects. Longer encodings are cut
        // to their first 24 bytes.
        byte[] dochi = new byte[24];
        int sLen = aKey.length();
        String key;
        if (sLen < 24) {
            key = aKey;
            for (int i = 0; i < 24 - sLen; i++) {
                key += "0";
            }
        } else {
            key = aKey;
        }
        byte[] temp = key.getBytes("UTF-8");

        // Copies at most 24 bytes, so the copy never overruns dochi.
        if (dochi.length > temp.length) {
            System.arraycopy(temp, 0, dochi, 0, temp.length);
        } else {
            System.arraycopy(temp, 0, dochi, 0, dochi.length);
        }
        return dochi;
    }

    /**
     * Reverses encryptDesEde because it uses the same key string, IV string and mode. The
     * plaintext is built with the platform default charset. Bad Base64, a padding error or a wrong
     * key all end in a logged error and "".
     */
    public static String decryptDesEde(String content) {
        try {
            String strKey = "YOUR_DESEDE_KEY_24_CHARS";
            String strIV = "daojiams";
            // DESedeKeySpec reads the first 24 key bytes and throws if there are fewer; that
            // exception is caught below.
            DESedeKeySpec dks = new DESedeKeySpec(strKey.getBytes());
            SecretKey securekey = SecretKeyFactory.getInstance("DESede").generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // A CBC IV for DESede must be 8 bytes, one DES block.
            cipher.init(Cipher.DECRYPT_MODE, securekey, new IvParameterSpec(strIV.getBytes()));

            byte[] data = new BASE64Decoder().decodeBuffer(content);
            byte[] encryptData = cipher.doFinal(data);
            return new String(encryptData);
        } catch (Exception e) {
            LogUtils.logError(e, e.getMessage());
            return "";
        }
    }

    public static String encryptDesEde(String content) {
        try {
            String kstr = "YOUR_DESEDE_KEY_24_CHARS";
            String ivstr = "daojiams";
            DESedeKeySpec dks = new DESedeKeySpec(kstr.getBytes());
            // JCA algorithm names are case-insensitive, so "desede" selects the same cipher as
            // "DESede".
            SecretKey securekey = SecretKeyFactory.getInstance("desede").generateSecret(dks);
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(ivstr.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);
            byte[] encoded = cipher.doFinal(content.getBytes());
            return new BASE64Encoder().encode(encoded);
        } catch (Exception e) {
            LogUtils.logError(e, e.getMessage());
            return "";
        }
    }

    /**
     * Null or empty input yields "" without hashing.
     */
    public static String md5OrEmpty(String original) throws UnsupportedEncodingException {
        return !TextUtils.isEmpty(original) ? md5(original) : "";
    }

    /**
     * Each signed digest byte is shifted into 0..255 and zero-padded to two hex digits. For
     * example, byte -1 becomes 255, which gives "ff", and byte 5 gives "05". The text is encoded
     * with the platform default charset.
     */
    public static String md5(String sourceStr) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            LogUtils.logError(e, e.getMessage());
        }
        md5.update(sourceStr.getBytes());
        byte[] messageDigest = md5.digest();
        StringBuffer hexValue = new StringBuffer("");
        for (int i = 0; i < messageDigest.length; i++) {
            int val = (int) messageDigest[i];
            if (val < 0) {
                val += 256;
            }
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * Returns 40 hex chars, or "" if SHA-1 is missing.
     */
    public static String sha1Hex(String original) {
        byte[] in = original.getBytes();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(in);
            return bytesToHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String bytesToHex(byte[] data) {
        String hs = "";
        for (int n = 0; n < data.length; n++) {
            // The & 0xFF mask drops sign extension. For example, byte -1 gives "ff" rather than
            // "ffffffff", and byte 10 gives "a", which is then padded to "0a".
            String stmp = (java.lang.Integer.toHexString(data[n] & 0xFF));
            hs = hs + ((stmp.length() == 1) ? "0" + stmp : stmp);
        }
        return hs;
    }

    /**
     * The key's raw bytes become the AES key, so their length must be 16, 24 or 32 or init throws.
     * On any failure this returns null, unlike the "" returned by the other methods.
     */
    public static String aesEncrypt(String key, String content) {
        try {
            final String AES_MODE = "AES/CBC/PKCS5PADDING";
            byte[] raw = key.getBytes();

            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance(AES_MODE);
            // The IV length equals the cipher block size, which is 16 bytes for AES.
            IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]);

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encrypted = cipher.doFinal(content.getBytes());
            // Base64.DEFAULT inserts line breaks, and the regex strips them so the result is a
            // single line.
            return Base64.encodeToString(encrypted, Base64.DEFAULT).replaceAll("[\\s*\t\n\r]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The string is already 24 chars long, so toKeyBytes adds no padding.
     */
    public static byte[] getKeyBytes() throws Exception {
        String r = "123456789012345678901234";
        return toKeyBytes(r);
    }

    public static byte[] getIvBytes() throws Exception {
        String r = "12345678";
        return r.getBytes("UTF-8");
    }

    /**
     * Exceptions propagate to the caller. The key needs at least 24 bytes and the IV exactly 8.
     */
    public static byte[] desEdeEncrypt(byte[] src, byte[] key, byte[] iv) throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(key);
        SecretKey securekey = SecretKeyFactory.getInstance("DESede").generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        IvParameterSpec spec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, securekey, spec);
        return cipher.doFinal(src);
    }

    public static String encryptDes(String src) {
        try {
            return Base64Encoder.encode(desEdeEncrypt(src.getBytes(), getKeyBytes(), getIvBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Encodes with the standard alphabet and '=' padding, and appends a space after every 15 full
     * groups, which is every 60 output chars.
     */
    public static class Base64Encoder {
        private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

        public static String encode(byte[] data) {
            int length = data.length;
            StringBuffer buffer = new StringBuffer(data.length * 3 / 2);
            // end is the last index where a full 3-byte group can start. For inputs shorter than 3
            // bytes it is negative, so the loop is skipped.
            int end = length - 3;
            int i = 0;
            int groups = 0;
            while (i <= end) {
                // Packs three bytes into 24 bits and emits four 6-bit indices. For example, "Man"
                // (77, 97, 110) gives 0x4D616E, whose indices 19, 22, 5 and 46 produce "TWFu".
                int value = (data[i] & 0xFF) << 16 | (data[i + 1] & 0xFF) << 8 | data[i + 2] & 0xFF;
                buffer.append(ALPHABET[value >> 18 & 0x3F]);
                buffer.append(ALPHABET[value >> 12 & 0x3F]);
                buffer.append(ALPHABET[value >> 6 & 0x3F]);
                buffer.append(ALPHABET[value & 0x3F]);
                i += 3;
                // a space after every 15 groups of four characters
                if (groups++ >= 14) {
                    buffer.append(" ");
                    groups = 0;
                }
            }
            // Two trailing bytes produce three chars plus "=". For example, "Ma" gives 0x4D6100
            // and the output "TWE=".
            if (i == length - 2) {
                int value = (data[i] & 0xFF) << 16 | (data[i + 1] & 0xFF) << 8;
                buffer.append(ALPHABET[value >> 18 & 0x3F]);
                buffer.append(ALPHABET[value >> 12 & 0x3F]);
                buffer.append(ALPHABET[value >> 6 & 0x3F]);
                buffer.append("=");
            } else if (i == length - 1) {
                int value = (data[i] & 0xFF) << 16;
                buffer.append(ALPHABET[value >> 18 & 0x3F]);
                buffer.append(ALPHABET[value >> 12 & 0x3F]);
                buffer.append("==");
            }
            return buffer.toString();
        }
    }

    /**
     * Returns "" when the file cannot be opened or mapped. The stream is closed in finally, and
     * any error on close is ignored.
     */
    public static String md5File(File file) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // The mapping covers the whole file. An empty file maps a zero-length buffer, so the
            // result is the MD5 of empty input.
            MappedByteBuffer byteBuffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            return CryptoUtils.md5Hex(byteBuffer);
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            return "";
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
