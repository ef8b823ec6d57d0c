/*
 * Holds shared tag strings, built by StringDecoder when the class loads, and a compile-time debug
 * switch that is off.
 */
package unnamed;

public final class Constants8 {

  public static final String TAG_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final String TAG_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final boolean DEBUG_ENABLED = false;
}
