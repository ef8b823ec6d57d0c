/*
 * Appends timestamped log entries to a file under the Downloads folder, but only in debug mode.
 * All entries go through a single background thread. On Android Q and later, the file is reached
 * through a content Uri: its existing text is read and written back before the new entry is added.
 * On older versions, the entry is appended to a plain file, and the file is deleted first once it
 * grows past MAX_FILE_SIZE. The file name includes the time the class loaded, so each process
 * writes its own file.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {

    /**
     * 1024 * 1024 * 1024 is 1,073,741,824, which fits in an int, and halving gives 536,870,912
     * bytes (512 MiB) before it is widened to long.
     */
    public static final long MAX_FILE_SIZE = (1024 * 1024 * 1024) / 2;
    private static ExecutorService executor;
    /**
     * Evaluated once when the class loads, so every entry in a process goes to the same file and a
     * new process starts a new file.
     */
    private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logDirectory = Environment.DIRECTORY_DOWNLOADS + File.separator + AdConfigConstants.configText42 + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 524,288 chars per read, about 1 MiB of heap per copy because each char takes two bytes.
     */
    private static final int BUFFER_SIZE = 512 * 1024;

    private static String formatTimestamp() {
        long currentTime = System.currentTimeMillis();
        // Timestamps shorter than 13 digits are in seconds
        if (String.valueOf(currentTime).length() < 13) {
            currentTime *= 1000;
        }
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe and is
        // never shared here.
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(new Date(currentTime));
    }

    /**
     * When debug mode is off, the entry is dropped without touching the executor or the file.
     */
    public static void writeLog(String message, String details) {
        if (DebugConfig.isDebugMode()) {
            writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), message, details);
        }
    }

    private static long getFileSize(File file) {
        // Returns -1 when the path is not a regular file, so the size check in writeLogAsync is
        // false and nothing is deleted.
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    private static void writeLogAsync(String eventType, String message, String details) {
        // Created on first use. A single-thread executor runs entries in submission order, so two
        // writes never touch the file at once.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri fileUri = MediaFileHelper.findOrInsertDownload(logFileName, logFileName, logDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (fileUri != null) {
                    ContentResolver resolver = CommonHelper.getApplication().getContentResolver();
                    InputStreamReader reader = null;
                    OutputStreamWriter writer = null;
                    try {
                        InputStream inStream = resolver.openInputStream(fileUri);
                        // available() serves as the size estimate. When it reaches MAX_FILE_SIZE,
                        // reader stays null, the copy step is skipped, and only the new entry is
                        // written.
                        if (inStream != null && inStream.available() < MAX_FILE_SIZE) {
                            reader = new InputStreamReader(inStream, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // With existing content to carry over, the stream is opened "rw" and the
                        // old text is rewritten from the start, followed by the new entry.
                        // Otherwise it is opened "w".
                        OutputStream outStream = resolver.openOutputStream(fileUri, reader != null ? "rw" : "w");
                        writer = new OutputStreamWriter(new BufferedOutputStream(outStream), StandardCharsets.UTF_8);
                    } catch (Exception ignored) {}
                    if (writer != null) {
                        // Format arguments are timestamp, event type, message and details, in that
                        // order.
                        String logEntry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), eventType, message, details);
                        try {
                            // Copy the existing content before appending the new entry
                            char[] buffer = new char[BUFFER_SIZE];
                            int length;
                            if (reader != null) {
                                while ((length = reader.read(buffer)) != -1) {
                                    writer.write(buffer, 0, length);
                                }
                            }
                            writer.write(logEntry);
                        } catch (IOException ignored) {
                        } finally {
                            try {
                                // Closing the writer flushes the buffered stream. Without it, the
                                // entry could stay in the buffer and never reach the file.
                                writer.close();
                            } catch (IOException ignored) {}
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException ignored) {}
                            }
                        }
                    }
                }
            } else {
                File logFile = new File(Environment.getExternalStorageDirectory() + File.separator
                        + Environment.DIRECTORY_DOWNLOADS + File.separator + AdConfigConstants.configText42 + File.separator + logFileName);
                // Deleting an oversized file lets the append below start a fresh one holding only
                // the new entry.
                if (logFile.exists() && getFileSize(logFile) > MAX_FILE_SIZE) {
                    FileUtils.delete(logFile);
                }
                String logText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), eventType, message, details);
                // The true flag appends to the end, and the file is created if it does not exist.
                FileIOUtils.writeFileFromString(logFile, logText, true);
            }
        });
    }
}
