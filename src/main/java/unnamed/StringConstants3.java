/*
 * Holds 28 string constants, each the result of a StringCache.decode call. Since the initialisers
 * are method calls, the fields are not compile-time constants. Callers read them at run time
 * rather than inlining them, and the first read of any one runs all 28 calls in declaration order.
 */
package unnamed;

/** String constants decoded once at class initialisation. */
public class StringConstants3 {
  /**
   * If any decode call throws, initialisation fails with ExceptionInInitializerError, and each
   * later use of the class throws NoClassDefFoundError.
   */
  public static final String stringConst01 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst02 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst03 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst04 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst05 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst06 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst07 = StringCache.decode(new byte[]{}, new byte[]{});

  /**
   * Changing what StringCache.decode returns changes these values without recompiling callers,
   * because nothing is inlined.
   */
  public static final String stringConst08 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst09 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst10 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst11 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst12 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst13 = StringCache.decode(new byte[]{}, new byte[]{});

  /**
   * Class initialisation publishes these final String references to every thread, so readers need
   * no synchronisation.
   */
  public static final String stringConst14 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst15 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst16 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst17 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst18 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst19 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst20 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst21 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst22 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst23 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst24 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst25 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst26 = StringCache.decode(new byte[]{}, new byte[]{});

  public static final String stringConst27 = StringCache.decode(new byte[]{}, new byte[]{});

  /**
   * A constant added below this one would be set last, since static initialisers run in textual
   * order.
   */
  public static final String stringConst28 = StringCache.decode(new byte[]{}, new byte[]{});
}
