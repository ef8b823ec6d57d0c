/*
 * Writes debug and error entries as text files under a day-named directory on external storage,
 * each write on a background thread. logResponse and logSlowRequest pull a tag out of the caller's
 * tag string, drop blocked tags, and log only while DebugConfig is enabled. logDebug and logError
 * pass a fixed level string to writeLogAsync, whose task builds the header, picks the day from
 * ServerClock, prunes old directory entries and writes the message.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogWriter {

    /**
     * The JVM initializes this holder class on first access, so the single LogWriter is created
     * lazily when getInstance is first called.
     */
    public static class InstanceHolder {

        private static final LogWriter INSTANCE = new LogWriter();

        private InstanceHolder() {
        }

        public static LogWriter getInstance() {
            return INSTANCE;
        }

    }

    private static final Set<String> BLOCKED_TAGS = new HashSet<>();
    static {
        BLOCKED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BLOCKED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static final int THRESHOLD_MS = 500;

    private LogWriter() {
    }

    public static LogWriter getInstance() {
        return InstanceHolder.getInstance();
    }

    private String sanitize(String path) {
        return path.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Takes the text from six characters past the first marker up to the second marker, and
     * returns null if either marker is missing. substring throws if the end marker lies before
     * start plus six.
     */
    private String extractTag(String message) {
        int start = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int end = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start != -1 && end != -1) {
            return message.substring(start + 6, end);
        }
        return null;
    }

    private String prepareLogDir(String date) {
        String parentDir = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File logsRoot = new File(parentDir);
        if (!logsRoot.exists()) {
            logsRoot.mkdirs();
        }
        File[] files = logsRoot.listFiles();
        if (files == null) return null;
        // Sorts oldest first by last-modified time; comparing the sign of the long difference
        // avoids the overflow a cast to int could cause.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0) return 1;
                else if (diff == 0) return 0;
                else return -1;
            }
        });
        // keep only the three most recently modified entries
        int count = files.length;
        // With five entries, for example, indices 0 and 1, the two oldest, are deleted. Pruning
        // runs before today's directory is made, so a new day can leave four entries until the
        // next write.
        if (count > 3) {
            for (int i = 0; i < count - 3; i++)
                FileUtils2.deleteFile(files[i].getAbsolutePath());
        }
        File todayDir = new File(parentDir + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
        // Both paths return the same absolute path even when mkdirs fails, so callers get null
        // only when the root cannot be listed.
        if (!todayDir.exists()) {
            if (todayDir.mkdirs()) {
                return todayDir.getAbsolutePath();
            }
        }
        return todayDir.getAbsolutePath();
    }

    /**
     * Returns tag, a separator, and either the text between the two markers (starting five
     * characters past the first) or, when either marker is absent, the whole message.
     */
    private String buildMessage(String tag, String message) {
        String extracted = null;
        int stackIndex = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int closeIndex = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (stackIndex != -1 && closeIndex != -1) {
            extracted = message.substring(stackIndex + 5, closeIndex);
        } else {
            extracted = message;
        }
        return tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + extracted;
    }

    /**
     * Here tag is the fixed level string from logDebug or logError and logcat is the caller's tag;
     * each call creates a new cached thread pool and submits one task.
     */
    private void writeLogAsync(final String tag, final String logcat, final String message) {
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String levelAndTag = formatMessage(LogWriter.this, tag, logcat);
                String displayDay = DateUtils4.formatWithStyle(new Date(ServerClock.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD);
                String logDir = prepareLogDir(displayDay);
                if (logDir != null) {
                    String display = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), levelAndTag, DateUtils4.formatWithStyle(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    String report = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logDir, sanitizeMessage(LogWriter.this, display));
                    FileUtils2.writeText(report, message, false);
                }
            }
        });
    }

    public void logSlowRequest(String tag, String method, JSONObject json) {
        String msgTag = extractTag(tag);
        if (BLOCKED_TAGS.contains(msgTag)) return;
        // optInt yields 0 when the key is absent, so such responses never reach the threshold; 499
        // is skipped, 500 is logged.
        int elapsed = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (elapsed >= THRESHOLD_MS && DebugConfig.isEnabled()) {
            logError(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, method, elapsed));
        }
    }

    public void logDebug(String tag, String message) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    public void logError(String tag, String message) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    public static String formatMessage(LogWriter logWriter, String tag, String message) {
        return logWriter.buildMessage(tag, message);
    }

    public static String prepareLogDirFor(LogWriter logWriter, String date) {
        return logWriter.prepareLogDir(date);
    }

    public static String sanitizeMessage(LogWriter logWriter, String path) {
        return logWriter.sanitize(path);
    }

    /**
     * Unlike logSlowRequest, this logs the full JSON text through logDebug with no timing
     * threshold.
     */
    public void logResponse(String tag, String method, JSONObject json) {
        String actualTag = extractTag(tag);
        if (BLOCKED_TAGS.contains(actualTag)) return;
        if (DebugConfig.isEnabled()) {
            logDebug(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, method, json.toString()));
        }
    }

}
