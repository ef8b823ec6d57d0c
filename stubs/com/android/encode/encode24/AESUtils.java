package com.android.encode.encode24;

/**
 * Stand-in for the not-served encode library's AES helper. Its key is not available, so the text is
 * handed back as it is.
 */
public final class AESUtils {

    private AESUtils() {
    }

    public static String encrypt(String text) {
        return text == null ? "" : text;
    }
}
