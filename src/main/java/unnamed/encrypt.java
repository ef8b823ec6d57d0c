package unnamed;

/** Another name of {@link StringDecoder}: hands the bytes back as they are. */
public final class encrypt {

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    private encrypt() {
    }
}
