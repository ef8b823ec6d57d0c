/*
 * Static logging front end over android.util.Log, switched by a global enabled flag and a per-tag
 * LogTagManager check. Each level method follows the same path: isLoggable decides whether to go
 * on, prefixTag rewrites the tag, null data is dropped, and debug, info and verbose messages
 * longer than 4000 characters are split into several calls. Info and error can also queue a line
 * through FileUtils2.writeTextAsync. Because enabled starts false, nothing is emitted until
 * setEnabled(true) is called. Most methods also time themselves and print the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class LogUtils {
    /**
     * Size of each piece handed to Log when a message is split.
     */
    public static final int maxChunkLength = 4000;
    /**
     * The loops test chunkCount <= maxChunkCount, so up to maxChunkCount + 1 full pieces, five
     * here, precede the final call.
     */
    public static final int maxChunkCount = 4;

    /**
     * Decoded once when the class loads; prefixTag returns tags that already start with it
     * unchanged.
     */
    private static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read first by isLoggable, so while false every level method returns before touching Log or
     * the file.
     */
    private static boolean enabled = false;

    /**
     * Logs at info level in up to six calls and, if writeToFile is true, queues one text line for
     * the package directory.
     */
    public static void logInfo(String tag, String data, boolean writeToFile) {
        // startTime feeds the timing check repeated before each return, which prints elapsed
        // milliseconds only when they pass the constant.
        long startTime = System.currentTimeMillis();

        if (!isLoggable(tag)) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The tag is rewritten only after the gate, so isLoggable and LogTagManager see the
        // caller's original tag.
        tag = prefixTag(tag);

        if (data == null) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: 25000 characters logs five 4000-character pieces at chunkCount 0 to 4, the loop
        // stops at 5, and the 5000-character tail goes out in the single call below. A message of
        // exactly 4000 characters skips this block.
        if (data.length() > maxChunkLength) {
            int chunkCount = 0;
            while (data.length() > maxChunkLength && chunkCount <= maxChunkCount) {
                String dataToLog = data.substring(0, maxChunkLength);
                Log.i(tag, dataToLog);
                data = data.substring(maxChunkLength);
                chunkCount++;
            }
        }
        // The tail may still exceed maxChunkLength when the piece limit cut the loop short.
        Log.i(tag, data);
        if (writeToFile) {
            // data here holds only what the split loop left, so a message over 4000 characters
            // writes just its tail. Each line ends in CRLF.
            FileUtils2.writeTextAsync(StorageConfig.StorageDirs.packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + data + "\r\n");
        }

        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 自定义 log 方法
    public static void logError(String tag, String data, boolean writeToFile) {
        // Same gate, tag rewrite and null check as logInfo, but without splitting: the whole
        // message goes to Log.e in one call, and the file line carries the full data.
        long startTime = System.currentTimeMillis();

        if (!isLoggable(tag)) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tag = prefixTag(tag);

        if (data == null) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.e(tag, data);
        if (writeToFile) {
            FileUtils2.writeTextAsync(StorageConfig.StorageDirs.packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + data + "\r\n");
        }

        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorNoFile(String tag, String data) {
        long startTime = System.currentTimeMillis();
        // Always passes writeToFile as false, so only Log.e receives the message.
        logError(tag, data, false);
        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new FileLogWriter on each call, passing name through unchanged; name may be null.
     */
    public static FileLogWriter createTagLogger(@Nullable String name) {
        long startTime = System.currentTimeMillis();
        FileLogWriter fileLogWriter = new FileLogWriter(name);
        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileLogWriter;
    }

    /**
     * Writes five warn lines, with message appended to the decoded text of the third. Each goes
     * through logWarn separately, so each line is gated on its own.
     */
    public static void warnBanner(String tag, String message) {
        long startTime = System.currentTimeMillis();
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * isLoggable runs before throwable is touched, so a null throwable is only dereferenced when
     * logging would proceed.
     */
    public static void logException(String tag, Throwable throwable) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String msg = throwable.getMessage();
            // A throwable without a message prints its stack trace instead. Otherwise only the
            // message text is logged, and logErrorNoFile checks isLoggable a second time.
            if (msg == null) {
                throwable.printStackTrace();
            } else {
                logErrorNoFile(tag, msg);
            }
        }
        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns false whenever the global flag is off, without asking LogTagManager.
     */
    private static boolean isLoggable(String tag) {
        long startTime = System.currentTimeMillis();

        if (!enabled) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The result is the negation of matchesEnabledTag, so this returns true only when the flag
        // is on and LogTagManager reports no match for the tag.
        boolean isTagEmpty = !LogTagManager.getInstance().matchesEnabledTag(tag);

        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isTagEmpty;
    }


    /**
     * Debug counterpart of logInfo: the same five-piece split, sent to Log.d, with no file output.
     */
    public static void logDebug(String tag, String data) {
        long startTime = System.currentTimeMillis();

        if (!isLoggable(tag)) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        tag = prefixTag(tag);
        if (data == null) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (data.length() > maxChunkLength) {
            int chunkCount = 0;
            while (data.length() > maxChunkLength && chunkCount <= maxChunkCount) {
                String dataToLog = data.substring(0, maxChunkLength);
                Log.d(tag, dataToLog);
                data = data.substring(maxChunkLength);
                chunkCount++;
            }
        }
        Log.d(tag, data);

        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Warn level logs the whole message in a single Log.w call, with no splitting and no file
     * output.
     */
    public static void logWarn(String tag, String data) {
        long startTime = System.currentTimeMillis();

        if (!isLoggable(tag)) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        tag = prefixTag(tag);

        if (data == null) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Log.w(tag, data);

        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info version of warnBanner: five lines through logInfoNoFile, with message appended to the
     * third, never written to file.
     */
    public static void infoBanner(String tag, String message) {
        long startTime = System.currentTimeMillis();
        logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfoNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a null or empty tag into a fixed decoded tag, returns a tag already starting with
     * tagPrefix unchanged, and otherwise prepends a decoded string.
     */
    private static String prefixTag(String tag) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null as empty, so the single-argument log methods that pass a
        // null tag arrive here.
        if (TextUtils.isEmpty(tag)) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (tag.startsWith(tagPrefix)) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like logDebug but with a higher piece limit, for messages too long for five pieces.
     */
    public static void logDebugLong(String tag, String data) {
        long startTime = System.currentTimeMillis();

        if (!isLoggable(tag)) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        tag = prefixTag(tag);

        if (data == null) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (data.length() > maxChunkLength) {
            int chunkCount = 0;
            // A literal 8 replaces maxChunkCount here, allowing nine pieces. Example: 50000
            // characters logs nine 4000-character pieces (36000), stops at chunkCount 9, and the
            // 14000-character tail goes out in the call below.
            while (data.length() > maxChunkLength && chunkCount <= 8) {
                String dataToLog = data.substring(0, maxChunkLength);
                Log.d(tag, dataToLog);
                data = data.substring(maxChunkLength);
                chunkCount++;
            }
        }
        Log.d(tag, data);

        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the global flag that isLoggable reads first; it affects every level method from the
     * next call on.
     */
    public static void setEnabled(boolean isEnabled) {
        long startTime = System.currentTimeMillis();

        enabled = isEnabled;

        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports only the global flag, not whether a given tag passes the LogTagManager check.
     */
    public static boolean getEnabled() {
        long startTime = System.currentTimeMillis();

        boolean result = enabled;

        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Passes tr to Log.d along with msg. A null msg drops the call even when tr is not null.
     */
    public static void logDebugWithThrowable(String tag, String msg, Throwable tr) {
        long startTime = System.currentTimeMillis();

        if (!isLoggable(tag)) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        tag = prefixTag(tag);
        if (msg == null) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.d(tag, msg, tr);

        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Verbose counterpart of logDebug, with the same five-piece split sent to Log.v.
     */
    public static void logVerbose(String tag, String data) {
        long startTime = System.currentTimeMillis();

        if (!isLoggable(tag)) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        tag = prefixTag(tag);
        if (data == null) {
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000846L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (data.length() > maxChunkLength) {
            int chunkCount = 0;
            while (data.length() > maxChunkLength && chunkCount <= maxChunkCount) {
                String dataToLog = data.substring(0, maxChunkLength);
                Log.v(tag, dataToLog);
                data = data.substring(maxChunkLength);
                chunkCount++;
            }
        }
        Log.v(tag, data);

        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info logging with writeToFile fixed at false; infoBanner goes through this method.
     */
    public static void logInfoNoFile(String tag, String data) {
        long startTime = System.currentTimeMillis();
        logInfo(tag, data, false);
        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000846L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Shorter names the SDK's files call.
    public static void logInfo(String tag, String data) {
        // These aliases skip the timing check and only forward, passing writeToFile as false where
        // the target takes it.
        logInfo(tag, data, false);
    }

    public static void logError(String tag, String data) {
        logError(tag, data, false);
    }

    public static void logi(String tag, String data) {
        logInfo(tag, data, false);
    }

    public static void info(String tag, String data) {
        logInfo(tag, data, false);
    }

    public static void logw(String tag, String data) {
        logWarn(tag, data);
    }

    public static void log(String tag, String data) {
        logDebug(tag, data);
    }

    public static void log(String data) {
        // A null tag passes through isLoggable to LogTagManager as null, and prefixTag then swaps
        // in its empty-tag default.
        logDebug(null, data);
    }

    public static void logDebug(String data) {
        logDebug(null, data);
    }

    public static boolean isLogEnabled() {
        // Same value as getEnabled, with no timing of its own.
        return getEnabled();
    }

}
