/** Stand-in for the com.android.encode library's body codec: hands the text back as it is (no key, no coding). */
package com.android.encode.encode24;

public final class GZEncodeUtils {
    private GZEncodeUtils() {
    }

    public static String aEn3(String text) {
        return text;
    }

    public static String aDe3(String text) {
        return text;
    }
}
