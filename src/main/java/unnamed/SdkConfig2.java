/*
 * Holds fixed SDK settings: a debug switch that is off, an internal version code, and three string
 * keys decoded once when the class initializes.
 */
package unnamed;

public final class SdkConfig2 {

    /** 是否debug */
    public static final boolean DEBUG_ENABLED = false;
    /** sdk内部版本 */
    public static final int VERSION_CODE = 30100;

    public static final String CONFIG_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
}
