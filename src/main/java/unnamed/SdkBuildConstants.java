/*
 * Holds SDK build constants: a debug flag set to false, a numeric app id, and four strings that
 * StringDecoder fills in a static initializer, in declaration order, when the class initializes.
 */
package unnamed;

public final class SdkBuildConstants {
    public static final boolean debugMode = false;
    public static final int appId = 30010;
    public static final String tagName;
    public static final String keyName;
    public static final String channelName;
    public static final String prefixName;

    static {
        tagName = StringDecoder.decode(new byte[]{}, new byte[]{});

        keyName = StringDecoder.decode(new byte[]{}, new byte[]{});

        channelName = StringDecoder.decode(new byte[]{}, new byte[]{});

        prefixName = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}
