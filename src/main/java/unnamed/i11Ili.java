package unnamed;

/** Another name of {@link StringDecoder}: hands the bytes back as they are. */
public final class i11Ili {

    public static String iIll(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    private i11Ili() {
    }
}
