/*
 * Holds a set of program-wide strings, each produced by passing a byte array and a key array to
 * StringDecoder.decode while the class is being initialized. The top-level fields are all set, in
 * the order written, the first time the class is used; the nested LabelStrings interface is
 * initialized on its own, only when one of its fields is first read. Because every value comes
 * from a method call rather than a literal, none of them is a compile-time constant, so other
 * classes read them at run time instead of copying them in.
 */
package unnamed;

/**
 * Every field is filled in by the static initializer; if any decode call throws, class
 * initialization fails with ExceptionInInitializerError, and later uses of the class fail with
 * NoClassDefFoundError.
 */
public class EncodedStrings {
    /**
     * Fields text01 through text51 are final, so the decoded value each one receives during
     * initialization is the one it keeps for the life of the class.
     */
    public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text36 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text43 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text44 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text47 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text48 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text51 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * From text52 through text62 the fields are not final: they start with their decoded value,
     * but any code can later assign a different string, so readers see whatever was stored last.
     */
    public static String text52 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String text53 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String text54 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String text55 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String text56 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String text57 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String text58 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String text59 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String text60 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String text61 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String text62 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Interface fields are implicitly public, static and final, so these two values are fixed once
     * set; they are decoded only when LabelStrings itself is first initialized, not when
     * EncodedStrings is.
     */
    public interface LabelStrings {
        String extraText01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String extraText02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Hands the arrays straight to StringDecoder.decode and returns its result unchanged, so
     * callers outside the class get the same decoding the fields use.
     */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
