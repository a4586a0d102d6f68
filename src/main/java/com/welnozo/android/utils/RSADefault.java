package com.welnozo.android.utils;

import android.util.Base64;

import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * Encrypts sensitive request values (password, mobile, uid, bank data) with the server's RSA
 * public key. The key is the one in the app's certificate (res/raw/scb) read by CerUtil; without
 * it encrypt throws, and callers fall back as their comments describe.
 */
public class RSADefault {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * @return the cipher text as Base64 without line breaks
     */
    public static String encrypt(String plainText) throws Exception {
        PublicKey publicKey = CerUtil.getPublicKey();
        if (publicKey == null) {
            throw new IllegalStateException("RSA public key not available");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] data = cipher.doFinal((plainText == null ? "" : plainText).getBytes("UTF-8"));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
