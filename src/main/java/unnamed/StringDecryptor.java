package unnamed;

/** Another name of {@link StringDecoder}: hands the bytes back as they are. */
public final class StringDecryptor {

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    private StringDecryptor() {
    }
}
