/*
 * Holds 58 string constants, each produced by StringDecoder.decode from a pair of byte arrays. The
 * interface has no methods, so other code reads the values by name, either directly or by
 * implementing the interface.
 */
package unnamed;

/**
 * Interface fields are implicitly public static final. These values come from a method call rather
 * than being compile-time constants, so they are not inlined into callers. The first read of any
 * one of them initializes the interface, which runs all 58 decode calls once, in declaration order
 * from encryptedValue01 to encryptedValue58, and later reads reuse the stored results.
 */
public interface EncodedStrings3 {

    /**
     * An exception thrown by decode during that one-time initialization surfaces as
     * ExceptionInInitializerError at the first access, and every later access to any field of this
     * interface then fails with NoClassDefFoundError. A single failing entry therefore makes all
     * 58 values unreachable.
     */
    String encryptedValue01 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue02 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue03 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue04 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue05 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue06 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue07 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue08 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue09 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue10 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue11 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue12 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue13 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue14 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue15 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue16 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue17 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue18 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue19 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue20 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue21 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue22 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue23 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue24 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue25 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue26 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue27 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue28 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue29 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue30 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue31 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue32 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue33 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue34 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue35 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue36 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue37 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue38 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue39 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue40 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue41 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue42 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue43 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue44 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue45 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue46 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue47 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue48 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue49 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue50 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue51 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue52 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue53 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue54 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue55 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue56 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    String encryptedValue57 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
    /**
     * A new constant appended after this one becomes part of the same one-time initialization and
     * runs after every decode call above it.
     */
    String encryptedValue58 = StringDecoder.decode(new byte[]{
    }, new byte[]{});
}
