/*
 * Groups four static methods that each take an AdRequest4; traceEvent also takes an int and a
 * String. Each body reads the clock twice and prints the difference, followed by a decoded suffix,
 * only when it exceeds a fixed threshold. None of them keeps state or returns a value.
 */
package unnamed;

/**
 * Final, with only static members, so it is called without creating instances.
 */
public final class TraceHelper {
    public static void traceEvent(AdRequest4 adRequest4, int event, String percent) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as traceEvent, but compared against a threshold one lower.
     */
    public static void traceStart(AdRequest4 adRequest4) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000706L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void traceEnd(AdRequest4 adRequest4) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000706L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void traceResume(AdRequest4 adRequest4) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
