package unnamed;

public final class SdkConstants {
    public static final int versionCode = 3020000;
    public static final boolean debugMode = false;
    public static final String primaryText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tertiaryText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
