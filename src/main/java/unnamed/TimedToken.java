/*
 * Wraps a ReportData together with the wall-clock millisecond time the wrapper was built, keeping
 * the token read from it. create is the only way to build one and returns null for null data or an
 * empty token. Every method times its own body with currentTimeMillis and prints the duration plus
 * a decoded suffix when it passes the threshold.
 */
package unnamed;

import android.text.TextUtils;

public class TimedToken {
    /**
     * Set in create just before the constructor runs, not when the ReportData itself was made.
     */
    private final long creationTime;
    /**
     * Read once in the constructor; getToken returns this stored reference rather than asking
     * authToken again.
     */
    private final String token;
    /**
     * Public and final, so callers reach the same ReportData object that was passed to create.
     */
    public final ReportData authToken;

    /**
     * Private, so callers must go through create, which rejects null data before getToken is
     * called here.
     */
    private TimedToken(ReportData data, long creationTime) {
        this.creationTime = creationTime;
        this.token = data.getToken();
        this.authToken = data;
    }

    // Each method prints its duration when it exceeds a fixed threshold.
    public static TimedToken create(ReportData data) {
        long startTime = System.currentTimeMillis();
        // Returning here comes before any call on data, so the token check below cannot throw on a
        // null argument.
        if (data == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            // The duration is the difference of two millisecond readings, and the print happens
            // only when it is greater than this literal.
            if(duration > 1717489000047L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        // TextUtils.isEmpty is true for both a null and a zero-length token, so either case
        // returns null.
        if (TextUtils.isEmpty(data.getToken())) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1717489000047L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        // The creation time is read only after both checks pass.
        TimedToken timedToken = new TimedToken(data, System.currentTimeMillis());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1717489000047L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return timedToken;
    }

    public long getCreationTime() {
        long startTime = System.currentTimeMillis();
        long current = this.creationTime;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1717489000047L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return current;
    }

    /**
     * create builds an instance only after data.getToken() was non-empty.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String current = this.token;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1717489000047L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return current;
    }
}
