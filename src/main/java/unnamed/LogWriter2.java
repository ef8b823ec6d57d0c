/*
 * Static logger to logcat that stays silent until setFilter installs a LogFilter; debug, info and
 * warn log untagged and logError with a tag, all through write.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * The app's logger: writes to logcat what the filter set by the start lets through.
 */
public final class LogWriter2 {

    /**
     * volatile, so a filter installed on one thread is seen by logging calls on other threads.
     */
    private static volatile LogFilter filter;

    private LogWriter2() {
    }

    public static void setFilter(LogFilter logFilter) {
        filter = logFilter;
    }

    public static void debug(String message) {
        write(Log.DEBUG, null, message);
    }

    public static void info(String message) {
        write(Log.INFO, null, message);
    }

    public static void warn(String message) {
        write(Log.WARN, null, message);
    }

    public static void logError(String tag, String message) {
        write(Log.ERROR, tag, message);
    }

    private static void write(int level, String tag, String message) {
        LogFilter current = filter;
        if (current == null || !current.shouldLog(level, tag)) {
            return;
        }
        LogConfig config = current.getConfig();
        // The config's minimum level applies even after shouldLog agrees: with level Log.WARN (5),
        // an info call (4) is dropped.
        if (config != null && level < config.getLevel()) {
            return;
        }
        // Tag order is the call's tag, then the config's tag, then the fixed fallback.
        String logTag = !TextUtils.isEmpty(tag) ? tag
                : config != null && !TextUtils.isEmpty(config.getTag()) ? config.getTag() : "LogWriter";
        Log.println(level, logTag, String.valueOf(message));
    }
}
