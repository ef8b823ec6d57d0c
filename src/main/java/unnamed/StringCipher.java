package unnamed;

/** Another name of {@link StringDecoder}: hands the bytes back as they are. */
public final class StringCipher {

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    private StringCipher() {
    }
}
