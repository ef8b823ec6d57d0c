/*
 * Holds a debug flag fixed to false and two strings produced by StringDecoder when the class
 * loads.
 */
package unnamed;

public final class AdConstants {

    public static final boolean DEBUG = false;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
