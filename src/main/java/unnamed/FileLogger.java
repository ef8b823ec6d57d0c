/*
 * Writes crash details to a new timestamped file on device storage and hooks this into
 * crash-report setup. reportLog registers an ExtraInfoProvider. In debug mode each callback joins
 * the time, version and stack. It then sends the text to the Downloads collection on Android Q and
 * later, or to a folder under the external storage root on older versions. Both paths put the
 * current millis in the file name, write a header line and the date before the text, and swallow
 * every exception. One shared instance is held by InstanceHolder and created when that class is
 * first used.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * 将日志写入文件
 */
public class FileLogger {

    private static final int MAX_LOG_BYTES = 512 * 1024;

    /**
     * A null str returns before anything is written. The line separator falls back to "\n" when
     * the system property is null. The writer is flushed but never closed, so the caller still
     * owns and must close the stream.
     */
    private void writeLogEntry(OutputStream stream, String str) throws IOException {
        if (str == null) {
            return;
        }
        String lineEnd;
        String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lineEnd = property == null ? "\n" : property;
        OutputStreamWriter writer = new OutputStreamWriter(stream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineEnd);
        writer.write(str);
        writer.flush();
    }

    public static void logToExternal(FileLogger fileLogger, String response) {
        fileLogger.saveToExternal(response);
    }

    /**
     * Only reached on API 29 and later; reportLog checks SDK_INT before choosing this path.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void saveToDownloads(String response) {
        String fileDir = Environment.DIRECTORY_DOWNLOADS + File.separator + AppContextHolder.getConfigHolder().getAppConfig().getAppDir() + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Uri queryFile = MediaFileHelper.findOrInsertDownload(fileName, fileName, fileDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null Uri from the helper means nothing is written and no error is raised.
            if (queryFile != null) {
                ContentResolver contentResolver = CommonHelper.getApplication().getContentResolver();
                // Closing this writer in the finally block also closes the buffered stream and the
                // content stream under it.
                OutputStreamWriter writer = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(queryFile)), StandardCharsets.UTF_8);
                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    // Unlike writeLogEntry, this path always uses "\n" and UTF-8.
                    writer.write("\n");
                    writer.write(response);
                    writer.flush();
                } catch (IOException iOException) {
                    // ignore exception
                } finally {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        // ignore exception
                    }
                }
            }
        } catch (Exception ignored) {
            // ignore exception
        }
    }

    public static void logToDownloads(FileLogger fileLogger, String response) {
        fileLogger.saveToDownloads(response);
    }

    private void saveToExternal(String response) {
        try {
            String appDir = Environment.getExternalStorageDirectory() + File.separator + AppContextHolder.getConfigHolder().getAppConfig().getAppDir() + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The millis timestamp gives each call its own file; for example, calls at millis 1000
            // and 1001 produce two separate files.
            String fileName = appDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File logFile = new File(fileName);
            // The blankj helper creates the file and any missing parent folders.
            FileUtils.createOrExistsFile(logFile);
            // Append mode is set, but the file name is new on every call.
            FileOutputStream stream = new FileOutputStream(logFile, true);
            // replaceAll reads its first argument as a regular expression. A null response throws
            // here, and the catch below swallows it.
            writeLogEntry(stream, response.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            stream.flush();
            stream.close();
        } catch (Exception ignored) {
            // ignore exception
        }
    }

    public static FileLogger getInstance() {
        return FileLogger.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private final static FileLogger INSTANCE = new FileLogger();

        private InstanceHolder() {
        }

        public static FileLogger getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 初始化崩溃上报，调试模式下同时将崩溃信息写入文件
     */
    public void reportLog(String appId, String appVersion, String userId) {
        // The channel comes from the application, the device model from Build.MODEL, and the debug
        // flag from DebugConfig.
        CrashReportHelper.initCrashReport(CommonHelper.getApplication(), appId,
                DeviceUtils.getAppChannel(CommonHelper.getApplication()),
                Build.MODEL, appVersion, userId, DebugConfig.isDebug(),
                new CrashReportHelper.ExtraInfoProvider() {
                    @Override
                    public Map<String, String> getExtraInfo(int type, String time, String version, String stack) {
                        // Outside debug mode the callback writes nothing.
                        if (DebugConfig.isDebug()) {
                            String msg = time + "\n" + version + "\n" + stack + "\n";
                            // Picks the storage path by OS version: the MediaStore-based download
                            // path from Q onward, direct external storage before it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                logToDownloads(FileLogger.this, msg);
                            } else {
                                logToExternal(FileLogger.this, msg);
                            }
                        }
                        // Returns null instead of a map, so writing the file is the callback's
                        // only effect.
                        return null;
                    }
                });
    }
}
