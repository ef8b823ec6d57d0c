/*
 * Holds reporting constants: a fixed channel id, a debug flag set to false, and three strings
 * decoded once by StringDecoder when the class initializes.
 */
package unnamed;

public final class ReportBuildConstants {
    public static final int reportChannelId = 30164;
    public static final boolean reportDebugMode = false;
    public static final String reportTagName;
    public static final String reportKeyName;
    public static final String reportPrefixName;

    static {
        reportTagName = StringDecoder.decode(new byte[]{}, new byte[]{});

        reportKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});

        reportPrefixName = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}
