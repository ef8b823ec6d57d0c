/*
 * Holds fixed values: a version number, a debug switch set to false, and three strings that
 * StringDecoder produces when this class is initialized.
 */
package unnamed;

public final class AppConstants2 {
    public static final int VERSION_CODE = 30164;
    public static final boolean DEBUG = false;
    public static final String CONFIG_TEXT_1 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_TEXT_2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_TEXT_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
