package unnamed;

/** Another name of {@link StringDecoder}: hands the bytes back as they are. */
public final class DataFormatUtils {

    public static String text(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    private DataFormatUtils() {
    }
}
