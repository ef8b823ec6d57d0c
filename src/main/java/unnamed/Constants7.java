/*
 * Holds twenty-one strings produced by StringDecoder when the class initializes, and six fixed
 * integer codes.
 */
package unnamed;

public class Constants7 {
    /**
     * These are computed by a method call, so they are not compile-time constants. The compiler
     * does not inline them into callers, the first reference runs class initialization and every
     * decode call, and they cannot be used as switch case labels.
     */
    public static final String stringConst01 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst02 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst03 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst04 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst05 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst06 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst07 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst08 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst09 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst10 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst11 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst12 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst13 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst14 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst15 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst16 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst17 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst18 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst19 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst20 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String stringConst21 = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * These ints are compile-time constants, so callers get their values copied in at compile
     * time. Changing one means recompiling every user. Unlike the strings above, they can serve as
     * switch case labels. CODE_NEG_500 is the only negative one.
     */
    public static final int CODE_506 = 506;
    public static final int CODE_503 = 503;
    public static final int CODE_NEG_500 = -500;
    public static final int CODE_701 = 701;
    public static final int CODE_507 = 507;
    public static final int CODE_515 = 515;
}
