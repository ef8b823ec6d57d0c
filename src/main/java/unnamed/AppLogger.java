/*
 * Static wrappers over android.util.Log that check each write against one shared LogLevel instance
 * and prefix every tag. Each level method asks logConfig whether its priority is enabled, builds
 * the tag with buildTag, and only then calls the matching Log method, so a disabled level costs
 * one check and no string work. The ForObject variants also pass an object, so the tag carries
 * that object's class and the calling method's name. getStackTraceString and isLoggable call Log
 * directly, without the check or the prefix.
 */
package unnamed;

import android.util.Log;

public final class AppLogger {

    /**
     * These values equal the android.util.Log priority constants. The wrappers below pass literal
     * numbers to isLevelEnabled rather than these fields, so changing a field here changes no
     * check.
     */
    public static final int VERBOSE_LEVEL = 2;
    public static final int INFO_LEVEL = 4;
    public static final int DEBUG_LEVEL = 3;
    public static final int ERROR_LEVEL = 6;
    public static final int WARN_LEVEL = 5;
    public static final int ASSERT_LEVEL = 7;

    public static final String LOG_TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * One configuration read by every check, as well as by isLoggingEnabled and isDebuggable;
     * nothing in this class replaces it.
     */
    private static LogLevel logConfig = new LogLevel();

    public static final void logInfoWithThrowable(
            String tag,
            String msg,
            Throwable error) {
        // 记录信息日志
        if (logConfig.isLevelEnabled(4)) {
            String tagStr = buildTag(tag, null);
            Log.i(tagStr, msg, error);
        }
    }

    public static final String getStackTraceString(Throwable error) {
        String getString = Log.getStackTraceString(error);
        return getString;
    }

    public static final void logErrorWithThrowable(
            String tag,
            String msg,
            Throwable error) {
        // 记录错误日志
        if (logConfig.isLevelEnabled(6)) {
            String tagStr = buildTag(tag, null);
            Log.e(tagStr, msg, error);
        }
    }

    public static final void logVerbose(String tag, String msg) {
        // 记录详细日志
        if (logConfig.isLevelEnabled(2)) {
            String tagStr = buildTag(tag, null);
            Log.v(tagStr, msg);
        }
    }

    /**
     * Returns -1 when the priority is not enabled, and otherwise whatever Log.println returns. The
     * priority goes unchanged to both the check and Log, so this is the only wrapper here that can
     * log at ASSERT_LEVEL (7).
     */
    public static final int printLog(int priority, String tag, String msg) {
        int printTotal = -1;
        // 记录日志
        if (logConfig.isLevelEnabled(priority)) {
            String tagStr = buildTag(tag, null);
            printTotal = Log.println(priority, tagStr, msg);
        }
        return printTotal;
    }

    public static final void logInfo(String tag, String msg) {
        // 记录信息日志
        if (logConfig.isLevelEnabled(4)) {
            String tagStr = buildTag(tag, null);
            Log.i(tagStr, msg);
        }
    }

    public static final void logDebug(String tag, String msg) {
        // 记录调试日志
        if (logConfig.isLevelEnabled(3)) {
            String tagStr = buildTag(tag, null);
            Log.d(tagStr, msg);
        }
    }

    public static final void logDebugWithThrowable(
            String tag,
            String msg,
            Throwable error) {
        // 记录调试日志
        if (logConfig.isLevelEnabled(3)) {
            String tagStr = buildTag(tag, null);
            Log.d(tagStr, msg, error);
        }
    }

    public static final boolean isLoggingEnabled() {
        return logConfig.isAvailable();
    }

    public static final void logVerboseWithThrowable(
            String tag,
            String msg,
            Throwable error) {
        // 记录详细日志
        if (logConfig.isLevelEnabled(2)) {
            String tagStr = buildTag(tag, null);
            Log.v(tagStr, msg, error);
        }
    }

    /**
     * Returns logConfig.isDisabled() as it is, with no negation.
     */
    public static final boolean isDebuggable() {
        return logConfig.isDisabled();
    }

    public static final void logWarnWithThrowable(
            String tag,
            String msg,
            Throwable error) {
        // 记录警告日志
        if (logConfig.isLevelEnabled(5)) {
            String tagStr = buildTag(tag, null);
            Log.w(tagStr, msg, error);
        }
    }

    /**
     * Builds the tag as a fixed prefix, then, only when obj is non-null, obj's class name, a
     * separator, the caller's method name and another separator, and finally tag. For example,
     * logWarnForObject("net", m, this) called from onLoad gives prefix, class name, separator,
     * "onLoad", separator, "net".
     */
    private static final String buildTag(String tag, Object obj) {
        String tagStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (obj != null) {
                tagStr += obj.getClass().getName();
                tagStr += StringDecoder.decode(new byte[]{}, new byte[]{});
                // Frame 0 is buildTag and frame 1 is the ForObject wrapper, so frame 2 is the
                // method that called the wrapper. Calling buildTag along any other path would
                // record the wrong method name.
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                // If the trace has fewer than three frames, this index throws, and the catch
                // returns the text built so far, without tag appended.
                StackTraceElement ste = stack[2];
                tagStr += ste.getMethodName();
                tagStr += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            tagStr += tag;
        } catch (Exception err) {
            // 忽略异常，返回已拼接部分
        }
        return tagStr;
    }

    public static final void logErrorForObject(
            String tag,
            String msg,
            Object obj) {
        // 记录错误日志
        if (logConfig.isLevelEnabled(6)) {
            String tagStr = buildTag(tag, obj);
            Log.e(tagStr, msg);
        }
    }

    public static final void logVerboseForObject(
            String tag,
            String msg,
            Object obj) {
        // 记录详细日志
        if (logConfig.isLevelEnabled(2)) {
            String tagStr = buildTag(tag, obj);
            Log.v(tagStr, msg);
        }
    }

    public static final void logDebugForObject(
            String tag,
            String msg,
            Object obj) {
        // 记录调试日志
        if (logConfig.isLevelEnabled(3)) {
            String tagStr = buildTag(tag, obj);
            Log.d(tagStr, msg);
        }
    }

    public static final void logError(String tag, String msg) {
        // 记录错误日志
        if (logConfig.isLevelEnabled(6)) {
            String tagStr = buildTag(tag, null);
            Log.e(tagStr, msg);
        }
    }

    public static final void logWarn(String tag, String msg) {
        // 记录警告日志
        if (logConfig.isLevelEnabled(5)) {
            String tagStr = buildTag(tag, null);
            Log.w(tagStr, msg);
        }
    }

    /**
     * Passes the caller's tag without the prefix and ignores logConfig, so it can return true for
     * a level that the wrappers above still drop.
     */
    public static final boolean isLoggable(String tag, int level) {
        boolean isLoggable = Log.isLoggable(tag, level);
        return isLoggable;
    }

    public static final void logWarnForObject(
            String tag,
            String msg,
            Object obj) {
        // 记录警告日志
        if (logConfig.isLevelEnabled(5)) {
            String tagStr = buildTag(tag, obj);
            Log.w(tagStr, msg);
        }
    }

    public static final void logInfoForObject(
            String tag,
            String msg,
            Object obj) {
        // 记录信息日志
        if (logConfig.isLevelEnabled(4)) {
            String tagStr = buildTag(tag, obj);
            Log.i(tagStr, msg);
        }
    }
}
