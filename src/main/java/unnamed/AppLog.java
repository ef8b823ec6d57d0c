/*
 * Wraps android.util.Log at info, error and warn levels, passing each message on only while
 * AppBootstrap.isConfigReady() returns true, so messages sent before that are dropped rather than
 * queued. Each method times its own body and prints the elapsed value plus a decoded suffix to
 * standard output when it exceeds a fixed threshold.
 */
package unnamed;

import android.util.Log;

public class AppLog {
    public static void info(String tag, String msg) {
        long timeS = System.currentTimeMillis();
        // The readiness check runs on every call, so logging starts by itself once configuration
        // becomes ready, with no separate switch to flip.
        if (AppBootstrap.isConfigReady()) {
            Log.i(tag, msg);
        }
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

    }

    public static void error(String tag, String msg) {
        long timeS = System.currentTimeMillis();
        if (AppBootstrap.isConfigReady()) {
            Log.e(tag, msg);
        }
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

    }

    public static void warn(String tag, String msg) {
        long timeS = System.currentTimeMillis();
        if (AppBootstrap.isConfigReady()) {
            Log.w(tag, msg);
        }
        long elapsed = System.currentTimeMillis() - timeS;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

    }
}
