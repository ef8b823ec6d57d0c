/*
 * Checks that writing a log entry through LogFileWriter leaves the existing contents of the log
 * file in place. The test registers a content provider under the MediaStore authority whose query
 * answers with one row and whose openFile serves a single temporary file. It marks the app
 * debuggable, seeds the file with one line and calls writeLog. It then blocks on an empty task
 * submitted to LogFileWriter's private executor before reading the file back and comparing it byte
 * for byte.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;

@RunWith(RobolectricTestRunner.class)
public class LogFileWriterTest {

    /**
     * Static because Robolectric builds DownloadsProvider itself through its no-argument
     * constructor, so the file reaches the provider only through this field; it must be set before
     * setupContentProvider and before writeLog.
     */
    private static File logFile;

    /** The downloads table, holding the one log file. */
    public static class DownloadsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query, whatever its selection or projection, answers with a single row whose
            // _id is 1, so the table always appears to hold exactly one file.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            cursor.addRow(new Object[]{1L});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // "w" may truncate (it does on many providers), "rw" keeps the content
            if ("w".equals(mode) || mode.contains("t")) {
                try {
                    // A FileOutputStream opened without append empties the file, which makes "w"
                    // and any mode containing "t" truncate here as they can on a real provider.
                    new FileOutputStream(logFile).close();
                } catch (IOException e) {
                    // FileNotFoundException is the only checked exception openFile may throw, so
                    // an I/O failure while truncating is rethrown as one carrying the same
                    // message.
                    throw new FileNotFoundException(e.getMessage());
                }
            }
            // parseMode turns the mode string into ParcelFileDescriptor flags; with "rw", for
            // example, the file is opened for reading and writing without being emptied, so the
            // seeded line is still there.
            return ParcelFileDescriptor.open(logFile, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void loggingKeepsTheEntriesAlreadyInTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonHelper.init(app);
        // The flag is set on the shadow package manager's mutable package info for this app, so
        // later reads of its ApplicationInfo report it as debuggable.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        logFile = File.createTempFile("log", ".txt");
        // This seeded line, newline included, is exactly the text the final assertion expects to
        // read back.
        Files.write(logFile.toPath(), "earlier entry\n".getBytes(StandardCharsets.UTF_8));
        // Registering under MediaStore.AUTHORITY sends the app's content resolver calls for that
        // authority to DownloadsProvider.
        Robolectric.setupContentProvider(DownloadsProvider.class, MediaStore.AUTHORITY);

        LogFileWriter.writeLog("message", "details");
        // executor is a private static field, so it is read by reflection; submitting an empty
        // task and calling get() blocks the test until that task has run.
        Field executor = LogFileWriter.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(null)).submit(() -> { }).get();

        // the entry's format is a hidden string (""), so the file holds just what was there
        assertEquals("earlier entry\n", new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8));
    }
}
