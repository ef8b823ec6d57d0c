/*
 * Holds fixed build values: an integer SDK version, a debug flag that is off, and three key
 * strings that StringDecoder.decode produces when the class initializes.
 */
package unnamed;

public final class Constants3 {
    public static final int sdkVersion = 3010316;
    public static final boolean debugMode = false;

    public static final String keyPrimary = StringDecoder.decode(new byte[] {},
            new byte[] {});
    public static final String keySecondary = StringDecoder.decode(new byte[] {},
            new byte[] {});
    public static final String keyTertiary = StringDecoder.decode(new byte[] {},
            new byte[] {});
}
