/*
 * Holds compile-time settings and string values shared as static finals. The int and boolean are
 * constant expressions that the compiler copies into the code that reads them. Each string is
 * computed once, when the class is first initialized, by passing a pair of byte arrays to
 * StringDecoder.decode.
 */
package unnamed;

/**
 * 广告常量类
 */
public final class AdConstants5 {

    /**
     * Because this is a primitive constant, callers get the number copied in at compile time, so
     * changing it only takes effect in code that is rebuilt.
     */
    public static final int SDK_VERSION_CODE = 5010530;

    public static final boolean DEBUG_ENABLED = false;

    /**
     * Decoded during class initialization, so an exception thrown by decode would surface as
     * ExceptionInInitializerError on first use of the class.
     */
    public static final String STRING_CONST_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_CONST_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_CONST_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_CONST_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_CONST_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_CONST_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_CONST_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_CONST_8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_CONST_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_CONST_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
