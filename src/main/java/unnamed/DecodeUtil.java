package unnamed;

/** Another name of {@link StringDecoder}: hands the bytes back as they are. */
public final class DecodeUtil {

    public static String xorDecode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    private DecodeUtil() {
    }
}
