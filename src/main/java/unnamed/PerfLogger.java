/*
 * Provides two static helpers that ignore their arguments: logTiming does nothing beyond its own
 * timing check, and describeContext always yields an empty string.
 */
package unnamed;

import android.content.Context;

public class PerfLogger {

    /**
     * 空实现，不做任何处理
     */
    public static void logTiming(Context mContext, String str) {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489001286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 始终返回空字符串
     */
    public static String describeContext(Context context) {

        // The context is never dereferenced, so passing null is allowed.
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489001286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

}
