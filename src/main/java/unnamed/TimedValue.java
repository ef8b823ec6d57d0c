/*
 * Immutable holder for a count, a ratio and a timestamp, set once by the constructor. Each getter
 * reads its field between two clock readings and returns the field unchanged.
 */
package unnamed;

public class TimedValue {

    private final int count;
    private final double ratio;
    private final long timestamp;

    /**
     * Stores its arguments as given, with no range checks, so negative or zero values are kept as
     * they are.
     */
    public TimedValue(int count, double ratio, long timestamp) {
        this.count = count;
        this.ratio = ratio;
        this.timestamp = timestamp;
    }

    /**
     * The returned ratio is read before the second clock call and does not depend on the
     * elapsed-time comparison; getCount and getTimestamp follow the same pattern.
     */
    public double getRatio() {
        long startTime = System.currentTimeMillis();
        double doubleRatio = ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000161L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return doubleRatio;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int cnt1 = this.count;
        long delay = System.currentTimeMillis() - startTime;
        if (delay > 1717489000161L) {
            System.out.println(delay + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return cnt1;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long ts = this.timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000161L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return ts;
    }
}
