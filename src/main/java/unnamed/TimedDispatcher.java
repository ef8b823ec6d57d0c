/*
 * Routes a string key to one of three CacheProvider instances and returns what that provider's get
 * returns for the given context object, or null when no key matches. Each path measures elapsed
 * wall-clock milliseconds and prints the figure only when it exceeds a fixed threshold. The
 * providers are created once at class load and shared by every call.
 */
package unnamed;

public class TimedDispatcher {

    public static final boolean DEBUG_ENABLED = false;
    public static final int FIRST_LIMIT = 10;
    public static final int SECOND_LIMIT = 8;
    public static final int THIRD_LIMIT = 5;
    public static final String timingTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Shared, stateless references held for the life of the class; each dispatch calls get on one
     * of them.
     */
    private static final CacheProvider firstHandler = new JsonCacheProvider();
    private static final CacheProvider secondHandler = new JsonCachingTransformer();
    private static final CacheProvider thirdHandler = new ObjectCacheProvider();

    public static Object dispatch(String key, Object context) {
        long start = System.currentTimeMillis();

        // The decoded key is on the left of equals, so a null key matches no branch and the method
        // returns null.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            Object result = firstHandler.get(context);
            long elapsed = System.currentTimeMillis() - start;
            // Printing happens only when elapsed exceeds this fixed threshold.
            if (elapsed > 1717489000170L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            Object result = secondHandler.get(context);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000170L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            Object result = thirdHandler.get(context);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000170L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Reached only when no key matched; the same timing check runs before returning null.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void reportTiming(String label) {
        long start = System.currentTimeMillis();
        // The two clock reads are back to back, so elapsed covers only the time between them.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
