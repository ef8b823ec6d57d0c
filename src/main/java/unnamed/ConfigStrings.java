/*
 * Holds shared constants: a compile-time debug flag set to false and two strings that
 * StringDecoder produces when the class loads.
 */
package unnamed;

/**
 * 说明：常量字符串
 */
public final class ConfigStrings {

    public static final boolean debugEnabled = false;

    public static final String primaryText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryText = StringDecoder.decode(new byte[]{}, new byte[]{});
}
