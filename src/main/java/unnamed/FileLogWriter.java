/*
 * Appends text lines to a log file under the app's files directory, doing the disk work on a
 * ThreadUtils IO thread. The file name is fixed at construction. Each appendLine call looks up the
 * Application through ModuleRegistry and builds the file path. If the file has grown past the size
 * cap, it deletes the file, then appends the line with a trailing newline. The caller gets no
 * result, and the task's success, cancel and failure callbacks do nothing with the outcome.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/**
 * write log to file
 */
public class FileLogWriter {

    private static final String DEFAULT_FILE_NAME =
        StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Size cap: 1024 * 1024 * 256 = 268,435,456 bytes (256 MiB). The L suffix makes the final
     * multiplication run in long arithmetic.
     */
    private static final long MAX_FILE_BYTES = 1024 * 1024 * 256L;

    /**
     * Set once in the constructor; the background task reads it through getFileName.
     */
    private final String fileName;

    public FileLogWriter(@Nullable String fileName) {
        // Null and empty names both fall back to a decoded default name instead of the caller's
        // value.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor that the anonymous task uses to read the name of the outer instance.
     */
    public static String getFileName(FileLogWriter writer) {
        long startTime = System.currentTimeMillis();
        String name = writer.fileName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return name;
    }

    public void appendLine(String line) {
        long startTime = System.currentTimeMillis();
        // Returns at once. The write happens later on an IO thread, so the caller cannot tell
        // when, or whether, the line was written.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long taskStartTime = System.currentTimeMillis();
                final Application app = ModuleRegistry.getModule(AppConfig.class).getApplication();
                // Without an Application there is no files directory to resolve, so the line is
                // dropped and no error is reported.
                if (app == null) {
                    long taskElapsed = System.currentTimeMillis() - taskStartTime;
                    if (taskElapsed > 1717489000846L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return null;
                }
                final File file = new File(
                    FileUtils2.getFilesDirFor(app, StringDecoder.decode(new byte[] {}, new byte[] {})),
                    FileLogWriter.getFileName(FileLogWriter.this));
                final long fileLen = FileUtils2.getFileSize(file);
                // Rotates by deletion: once the file exceeds the cap it is removed, and the append
                // below writes this line into a new file.
                if (file.exists() && fileLen > MAX_FILE_BYTES) {
                    FileUtils2.deleteFile(file.getPath());
                }
                // The final argument true appends instead of overwriting, adding the line plus one
                // newline.
                FileIOUtils.writeFileFromString(file, line + "\n", true);
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1717489000846L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long callbackStartTime = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1717489000846L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onCancel() {
                long callbackStartTime = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1717489000846L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long callbackStartTime = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1717489000846L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
