/*
 * Fixed ad SDK settings: debug mode off, a numeric version code, and API host, path and key
 * strings that are each decoded once when the class initializes.
 */
package unnamed;

public final class AdConstants {

    /**
     * 是否是调试模式
     */
    public static final boolean DEBUG_MODE = false;

    /**
     * 版本号
     */
    public static final int VERSION_CODE = 5010322;

    public static final String API_HOST = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String API_PATH = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String API_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
}
