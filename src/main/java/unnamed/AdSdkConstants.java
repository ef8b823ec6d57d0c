/*
 * Holds fixed SDK constants: a debug switch that is off, three string keys set when the class
 * loads, and the SDK version code 30100.
 */
package unnamed;

public final class AdSdkConstants {

    public static final boolean DEBUG_ENABLED = false;

    public static final String REQUEST_KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String SPLASH_KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final int SDK_VERSION_CODE = 30100;

}
