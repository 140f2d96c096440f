package com.lorrarex.zeus.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * The encoding of addresses between the app and its server: the UTF-8 bytes XORed with the key,
 * in URL-safe Base64 without padding.
 */
public final class ByteEncrypt {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final byte[] KEY = "zeus".getBytes(UTF_8);
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private static byte[] xor(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= KEY[i % KEY.length];
        }
        return bytes;
    }

    public static String encrypt(String text) {
        return Base64.encodeToString(xor(text.getBytes(UTF_8)), FLAGS);
    }

    public static String decrypt(String text) {
        return new String(xor(Base64.decode(text, FLAGS)), UTF_8);
    }
}
