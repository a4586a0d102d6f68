package com.welnozo.android.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex characters. A null input gives "".
 */
public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** Digest of the given bytes. */
    public static String getMessageDigest(byte[] buffer) {
        if (buffer == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md = digest.digest(buffer);
            char[] out = new char[md.length * 2];
            for (int i = 0; i < md.length; i++) {
                out[i * 2] = HEX[(md[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[md[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** Digest of the UTF-8 bytes of the text. */
    public static String simpleMD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            return getMessageDigest(text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /** Same digest as simpleMD5; used for cache file names. */
    public static String md5(String text) {
        return simpleMD5(text);
    }
}
