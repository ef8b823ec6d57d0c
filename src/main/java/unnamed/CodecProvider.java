/*
 * Base64 text for binary data, using NO_WRAP so encoded output has no line breaks and decoding
 * expects none. One shared Encoder and Decoder are handed out statically.
 */
package unnamed;

import android.util.Base64;

/** Base64 text encoder and decoder for cipher bytes (AesCipherUtil). */
public final class CodecProvider {

    private static final CodecProvider INSTANCE = new CodecProvider();
    private static final Encoder ENCODER = new Encoder();
    private static final Decoder DECODER = new Decoder();

    private CodecProvider() {
    }

    public static CodecProvider getInstance() {
        return INSTANCE;
    }

    public static Encoder getEncoder() {
        return ENCODER;
    }

    public static Decoder getDecoder() {
        return DECODER;
    }

    public static final class Encoder {
        public String encode(byte[] data) {
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }
    }

    public static final class Decoder {
        /**
         * Android's Base64.decode throws IllegalArgumentException on input that is not valid
         * Base64.
         */
        public byte[] decode(String text) {
            return Base64.decode(text, Base64.NO_WRAP);
        }
    }
}
