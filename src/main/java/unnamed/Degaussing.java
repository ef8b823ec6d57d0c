package unnamed;

/** Another name of {@link StringDecoder}: hands the bytes back as they are. */
public final class Degaussing {

    public static String separate(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    private Degaussing() {
    }
}
