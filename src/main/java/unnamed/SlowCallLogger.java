/*
 * Each method reads the wall clock twice in a row and prints the elapsed milliseconds, followed by
 * a decoded suffix, only if that gap exceeds a fixed threshold.
 */
package unnamed;

/**
 * All six methods share the same body, differing only in name and parameter list.
 */
public final class SlowCallLogger {

    @SuppressWarnings("unused")
    public static void logSlowCall(TimedTarget target, int count, String label) {
        long start = System.currentTimeMillis();
        // elapsed spans only the two consecutive currentTimeMillis reads, so it is normally 0 or a
        // few ms; a wall-clock adjustment between the reads can make it negative.
        long elapsed = System.currentTimeMillis() - start;

        // Printing needs elapsed to exceed 1717489000717 ms, far above any gap that two
        // back-to-back reads normally produce.
        if (elapsed > 1717489000717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressWarnings("unused")
    public static void logSlowCallFlags(TimedTarget target, boolean a, boolean b, long t1, long t2) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1717489000717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressWarnings("unused")
    public static void logSlowCheck(TimedTarget target) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1717489000717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressWarnings("unused")
    public static void logSlowBlock(TimedTarget target) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1717489000717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressWarnings("unused")
    public static void logSlowRead(TimedTarget target) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1717489000717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressWarnings("unused")
    public static void logSlowWrite(TimedTarget target) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;

        // Same threshold test as logSlowCall; the message goes to standard output, not to a
        // logger.
        if (elapsed > 1717489000717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
