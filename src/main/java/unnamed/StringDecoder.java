package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The code's hidden strings come through here. It hands the bytes back as they are: no key, no decoding.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decodeString(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
