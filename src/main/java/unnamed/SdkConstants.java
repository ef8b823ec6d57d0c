/*
 * Holds SDK-wide constants: a numeric version and the name derived from it, a debug flag, decoded
 * text values, and settings identifiers that are all empty strings, plus a decode passthrough.
 */
package unnamed;

public final class SdkConstants {
    public static final int versionCode = 3020000;
    public static final boolean debugMode = false;
    public static final String primaryText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tertiaryText = StringDecoder.decode(new byte[]{}, new byte[]{});

    // The SDK settings that AdSdkManager reads. VERSION_* follow versionCode (3020000 -> 3.2.0);
    // the ids and keys were build values that the sources do not carry: empty.
    public static final int VERSION_CODE = versionCode;
    /**
     * Splits versionCode into two-digit groups and drops the lowest two: 3020000 / 1000000 = 3, /
     * 10000 % 100 = 2, / 100 % 100 = 0.
     */
    public static final String VERSION_NAME = (versionCode / 1000000) + "." + (versionCode / 10000 % 100) + "." + (versionCode / 100 % 100);
    public static final String APP_CODE = "";
    public static final String APP_ID = "";
    public static final String PRODUCT_ID = "";
    public static final String PRODUCT_CODE = "";
    public static final String POSITION_ID = "";
    public static final String OPEN_APP_ID = "";
    public static final String OPEN_APP_KEY = "";
    public static final String OPEN_APP_NAME = "";
    public static final String FUNCTION_ID = "";
    public static final String FUNCTION_KEY = "";
    public static final String FUNCTION_NAME = "";
    public static final String PAGE_URL = "";
    public static final String PAGE_HOST = "";
    public static final String MEDIA_ID = "";
    public static final String EXTRA_CONFIG = "";

    /**
     * Forwards both arrays unchanged to StringDecoder.decode and returns its result.
     */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
