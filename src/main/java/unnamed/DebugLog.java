/*
 * Sends debug-level messages to android.util.Log under one tag decoded at class load; logIf
 * forwards the message only when its condition is true.
 */
package unnamed;

import android.util.Log;

/**
 * 调试日志输出
 */
public class DebugLog {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logIf(String msg, boolean condition) {
        if (condition) {
            log(msg);
        }
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
