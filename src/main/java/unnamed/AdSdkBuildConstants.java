/*
 * Holds build constants for an ad SDK: a numeric version code, a release flag set to false, and
 * three strings that StringDecoder fills once when the class initializes.
 */
package unnamed;

public final class AdSdkBuildConstants {
    public static final int buildVersionCode = 5010318;
    public static final boolean releaseMode = false;
    public static final String sdkTagName;
    public static final String sdkKeyName;
    public static final String sdkPrefixName;

    static {
        sdkTagName = StringDecoder.decode(new byte[]{}, new byte[]{});

        sdkKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});

        sdkPrefixName = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}
