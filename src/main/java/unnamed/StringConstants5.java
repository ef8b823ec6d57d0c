/*
 * Supplies 95 String values to the rest of the program, each produced once, at class
 * initialization, by passing a pair of byte arrays to StringDecoder.decode. The JVM runs every
 * initializer top to bottom the first time any field is read. After that, each read returns the
 * same stored reference. The values come from a method call rather than literals, so they are not
 * compile-time constants: other classes cannot inline them and must load this class to read them.
 * The class keeps no other state and has no methods.
 */
package unnamed;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance is never
 * needed to reach these values, since every member is static, and an instance would carry no data
 * of its own.
 */
public class StringConstants5  {

    /**
     * The static initializer fills constant01 first. Both argument arrays are created fresh for
     * this call, so decode cannot see bytes from another field's call through them. If decode
     * throws here or on any later field, class initialization fails with
     * ExceptionInInitializerError. No field of the class becomes readable, and later attempts to
     * use the class raise NoClassDefFoundError.
     */
    public static final String constant01 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    /**
     * Fields are assigned in declaration order, so constant01 already holds its result when
     * constant02 is computed. Code run by decode on the initializing thread that reads a field of
     * this class not yet assigned sees null. For example, reading constant03 while constant02 is
     * being computed gives null. Moving or reordering declarations changes which fields are
     * already set at each step.
     */
    public static final String constant02 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant03 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant04 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant05 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant06 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant07 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant08 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant09 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    /**
     * Touching any one field, for example constant50, triggers the whole initializer. All 95
     * decode calls run at that moment, not just the one whose value is wanted, so the startup cost
     * of this class grows with every field added.
     */
    public static final String constant10 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant11 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant12 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant13 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant14 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant15 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant16 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant17 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant18 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant19 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant20 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant21 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant22 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant23 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    /**
     * Each field is public, static and final, so any class in any package can read it, but nothing
     * can assign it after initialization. To change a value, change the bytes passed to decode for
     * that field, not the declaration's type or modifiers.
     */
    public static final String constant24 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant25 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant26 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant27 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant28 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant29 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant30 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant31 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant32 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant33 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant34 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant35 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant36 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant37 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant38 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant39 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant40 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant41 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant42 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant43 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant44 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant45 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant46 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    /**
     * The JVM holds its class-initialization lock while these initializers run. A second thread
     * that reads a field during that time waits until initialization finishes, then sees every
     * field fully assigned. No field here needs volatile or extra synchronization for that
     * visibility.
     */
    public static final String constant47 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant48 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant49 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant50 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant51 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant52 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant53 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant54 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant55 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant56 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant57 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant58 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant59 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    /**
     * Each call passes its own two array literals. No two fields share an array object, so changes
     * decode might make to one pair cannot reach another field's input.
     */
    public static final String constant60 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant61 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant62 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant63 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant64 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant65 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant66 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant67 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant68 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant69 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant70 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant71 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant72 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant73 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant74 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant75 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant76 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant77 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant78 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant79 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    /**
     * A field keeps whatever reference decode returned for it. If decode returns null for some
     * pair of arrays, the field stays null for the life of the class, and callers dereferencing it
     * get a NullPointerException.
     */
    public static final String constant80 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant81 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant82 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant83 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant84 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant85 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant86 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant87 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant88 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant89 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant90 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant91 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant92 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant93 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    public static final String constant94 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

    /**
     * constant95 is assigned last. When its decode call returns normally, class initialization is
     * complete, and threads waiting on the initialization lock proceed with every field set.
     */
    public static final String constant95 = StringDecoder.decode(new byte[] {
    }, new byte[] {
            
    });

}
