/*
 * Collects static helpers for files on Android: copying, reading and writing bytes and text,
 * deleting files and trees, sizing, naming, gzip, zip extraction, asset and raw resource access,
 * and MediaStore document entries. Most helpers catch their own exceptions, print the stack trace
 * and return a fallback such as false, null or an empty string, so callers must check results.
 * Several build on one another: copyFile feeds writeStreamToFile, readFileText uses
 * readTextFromStream, readFileIfExists uses readStream and copyReader, getFileSize and
 * calculateSize recurse through each other, and the external text writers pass through
 * saveTextToExternal to saveToExternalFile. Most methods record a start time and print the elapsed
 * milliseconds only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils2 {

    /**
     * Decoded once at class load. saveToExternalFile and readExternalFile put it on both sides of
     * another decoded segment when they build paths under the external storage root, so reads and
     * writes resolve to the same file.
     */
    public static final String storageFolder = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String appTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Plain holder filled by getExternalStorageInfo. Both values are byte counts, each computed as
     * a block count times the block size.
     */
    public static class StorageInfo {
        public long totalBytes;
        public long availableBytes;
    }

    /**
     * Set once at class load; isNotMountedState compares a storage state against this value.
     */
    private static String mountedState = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Resolves fileName inside a private app directory from Context.getDir and returns its
     * absolute path. An existing file of that name is deleted and recreated empty, so
     * copyAssetToFile starts writing into a fresh file. A missing file is not created here; the
     * later FileOutputStream creates it. An IOException from createNewFile is printed and the path
     * is still returned.
     */
    private static String createPrivateFile(Context context, String fileName) {
        long startTime = System.currentTimeMillis();
        String dirName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String desDir = context.getDir(dirName, Context.MODE_PRIVATE).getAbsolutePath();
        File desF = new File(desDir);
        try {
            if (!desF.exists()) {
                desF.mkdirs();
            }
            desF = new File(desDir + File.separator + fileName);
            if (desF.exists()) {
                desF.delete();
                desF.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String path = desF.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Deletes one file with a fixed decoded name directly inside path. Nothing happens when it is
     * absent, and the result of delete is not reported.
     */
    public static void deleteNamedFile(String path) {
        long startTime = System.currentTimeMillis();
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        File file = new File(path, fileName);
        if(file.exists()){
            try {
                file.delete();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decodes the entire stream with the named charset into a String by copying it through
     * copyReader into a StringWriter. Returns null when the charset name is unsupported or reading
     * fails. The reader is closed in finally, and closing an InputStreamReader also closes the
     * caller's stream.
     */
    public static String readStream(InputStream is, String encode) {
        long startTime = System.currentTimeMillis();
        String ret = null;
        InputStreamReader inputStreamReader = null;
        try {
            StringWriter writer = new StringWriter();
            inputStreamReader = new InputStreamReader(is, encode);
            copyReader(inputStreamReader, writer);
            ret = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return ret;
    }

    /**
     * Copies an asset into the private directory prepared by createPrivateFile, 1024 bytes at a
     * time, and returns the destination path. If the asset cannot be opened, the result stays
     * null. If the copy fails after the destination was resolved, the path is still returned and
     * the file may hold only part of the asset.
     */
    public static String copyAssetToFile(Context context, final String fileName) {
        long startTime = System.currentTimeMillis();
        InputStream is = null;
        FileOutputStream fos = null;
        String desFilePath = null;
        try {
            is = context.getAssets().open(fileName);
            desFilePath = createPrivateFile(context, fileName);
            fos = new FileOutputStream(new File(desFilePath));
            byte[] buff = new byte[1024];
            while (true) {
                int r = is.read(buff);
                if (r == -1) {
                    // The stream is closed at end of input and again in finally. A second close of
                    // a FileOutputStream has no further effect.
                    fos.close();
                    break;
                }
                fos.write(buff, 0, r);
                // Each chunk is flushed, but a plain FileOutputStream has no buffer, so the flush
                // adds nothing beyond the write.
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desFilePath;
    }

    /**
     * Opens source and hands the stream to writeStreamToFile, returning its result. A source that
     * cannot be opened yields false and prints nothing. The source stream is closed whether or not
     * the write succeeded.
     */
    public static boolean copyFile(File source, File target) {
        long startTime = System.currentTimeMillis();
        boolean copyDone = false;
        try {
            InputStream inputStream = new FileInputStream(source);
            try {
                copyDone = writeStreamToFile(inputStream, target);
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return copyDone;
    }

    /**
     * Replaces target with the full contents of source, using a 4096-byte buffer, and returns true
     * only when the read loop reaches end of stream. The source stream is left open for the caller
     * to close.
     */
    public static boolean writeStreamToFile(InputStream source, File target) {
        long startTime = System.currentTimeMillis();
        boolean isSuccess = false;
        try {
            // The old file is removed first, so it is gone even if the copy fails later.
            if (target.exists()) {
                target.delete();
            }
            FileOutputStream outputStream = new FileOutputStream(target);
            try {
                byte[] buff = new byte[4096];
                int len;
                // A zero-length read keeps the loop going. Only -1 from read ends it.
                while ((len = source.read(buff)) >= 0) {
                    outputStream.write(buff, 0, len);
                }
                isSuccess = true;
            } finally {
                // The flush and the file-descriptor sync run even after a failed write, so bytes
                // already written reach storage. A sync failure is ignored and does not change the
                // result.
                outputStream.flush();
                try {
                    outputStream.getFD().sync();
                } catch (IOException e) {
                }
                outputStream.close();
            }
        } catch (IOException e) {
            isSuccess = false;
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSuccess;
    }

    /**
     * Returns true only when filePath is non-blank, names an existing entry and File.delete
     * succeeds. For example, " " or a missing path gives false. A directory that still has entries
     * also gives false, because File.delete cannot remove it.
     */
    public static boolean deleteFile(String filePath) {
        long startTime = System.currentTimeMillis();
        boolean flag = false;
        if (filePath != null && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) {
                flag = file.delete();
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Writes content to filePath after creating any missing parent directories and the file
     * itself. When append is true the content goes after existing text; otherwise the file is
     * truncated. FileWriter encodes with the platform default charset.
     */
    public static void writeText(String filePath, String content, boolean append) {
        long startTime = System.currentTimeMillis();
        try {
            File file = new File(filePath);
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(filePath, append);
            fileWriter.write(content);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes a directory tree depth first. Files go through deleteFile, subdirectories through
     * this method, and the directory itself is removed last. The first failure stops the walk and
     * returns false; entries deleted before it stay deleted and later entries remain. A path that
     * is missing or not a directory returns false.
     */
    public static boolean deleteDirectory(String dir) {
        long startTime = System.currentTimeMillis();
        // Only normalizes the path: File drops a trailing separator, so "/a/b" and "/a/b/" name
        // the same directory.
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (dirFile.delete()) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Returns the app's external files directory for the given type. When getExternalFilesDir
     * returns null, for example because external storage is unavailable, it falls back to the
     * internal files directory.
     */
    public static File getFilesDirFor(Context context, String mime) {
        long startTime = System.currentTimeMillis();
        File dir = context.getExternalFilesDir(mime);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dir;
    }

    /**
     * Copies an asset into the app's internal files directory under the same name, through
     * openFileOutput in private mode, which replaces any existing file. The returned path is built
     * from getFilesDir afterwards, so it comes back even when opening the asset or copying failed.
     */
    public static String copyAssetToInternal(Context context, String fileName) {
        long startTime = System.currentTimeMillis();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(fileName);
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            byte[] buff = new byte[1024];
            while (true) {
                int r = is.read(buff);
                if (r == -1) {
                    fos.close();
                    break;
                }
                fos.write(buff, 0, r);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String desFilePath = new File(context.getFilesDir(), fileName).getPath();
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desFilePath;
    }

    /**
     * Looks up a MediaStore Files row for logTxt through a decoded selection and returns a content
     * URI built from that row's id. When no row matches, it inserts a new row holding logTxt, a
     * second decoded value and a relative path, and returns the inserted URI. Returns null on any
     * exception or when the insert yields null. The cursor is closed in finally.
     */
    public static Uri getOrInsertDocumentUri(Context context, String logTxt) {
        long startTime = System.currentTimeMillis();
        Uri documentUri = null;
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        Uri tableUri;
        // Android Q and later use a different decoded volume name. The same version split recurs
        // below for the built URI and for the stored path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tableUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            tableUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            cursor = resolver.query(
                    tableUri,
                    new String[]{},
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new String[]{logTxt},
                    null
            );
            // moveToFirst is false for an empty result, which sends control to the insert branch.
            // Only the first matching row is used.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    documentUri =
                            MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else {
                    documentUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                }
            } else {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logTxt);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The stored path starts with Environment.DIRECTORY_DOCUMENTS, followed by a
                    // decoded subfolder.
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                documentUri = resolver.insert(tableUri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return documentUri;
    }

    /**
     * Reads a whole stream as text, choosing the charset from a leading byte-order mark. Each line
     * is returned followed by "\n", so a last line without a newline gains one. On failure it
     * returns the text gathered so far, or "" if nothing was read. Closing the reader also closes
     * the caller's stream.
     */
    public static String readTextFromStream(InputStream in) {
        long startTime = System.currentTimeMillis();
        String text = "";
        BufferedReader bufferedReader = null;
        try {
            BufferedInputStream inputStream = new BufferedInputStream(in);
            // Calling mark and then reset rewinds the three peeked bytes, so the chosen reader
            // sees the stream from its first byte, the byte-order mark included.
            inputStream.mark(4);
            byte[] first3Bytes = new byte[3];
            // A stream shorter than three bytes leaves the remaining entries at 0. That matches no
            // mark and falls to the last branch, and an empty stream gives "".
            inputStream.read(first3Bytes);
            inputStream.reset();

            // EF BB BF is the UTF-8 byte-order mark, and FF FE and FE FF are the UTF-16
            // little-endian and big-endian marks. Each branch passes its own decoded charset name.
            if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB
                    && first3Bytes[2] == (byte) 0xBF) {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) {
                bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3Bytes[0] == (byte) 0xFE && first3Bytes[1] == (byte) 0xFF) {
                bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFF) {
                bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            String line = bufferedReader.readLine();
            while (line != null) {
                text += line + "\n";
                line = bufferedReader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Copies input to output with a 4096-byte buffer until end of stream and returns the byte
     * count. Neither stream is flushed or closed. The count is an int, so past Integer.MAX_VALUE
     * bytes it wraps to a negative value.
     */
    public static int copyStream(InputStream input, OutputStream output)
            throws IOException {
        long startTime = System.currentTimeMillis();
        byte[] buffer = new byte[4096];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Passes its arguments unchanged to saveToExternalFile. logCinema is the append flag, and
     * logExit is the separator added after appended text.
     */
    private static boolean saveTextToExternal(Context context, String fileName, String content, boolean logCinema, String logExit) {
        long startTime = System.currentTimeMillis();
        boolean isSuccess = saveToExternalFile(context, fileName, content, logCinema, logExit);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSuccess;
    }

    /**
     * Creates the directory path if needed, then an empty file with a fixed decoded name inside
     * it. An existing file is left untouched.
     */
    public static void ensureFileExists(String path) {
        long startTime = System.currentTimeMillis();
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes path. For a directory, deleteFile is first applied to each direct child, and that
     * removes only files and empty subdirectories. A child directory that still has contents
     * stays, so the final delete of path then returns false. A null, empty or missing path returns
     * false.
     */
    public static boolean deleteRecursively(String path) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (path == null || "".equals(path)) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        File f = new File(path);
        if (!f.exists()) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (f.isDirectory()) {
            File[] sub = f.listFiles();
            for (File subFile : sub) {
                deleteFile(subFile.getAbsolutePath());
            }
        }
        result = f.delete();
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Opens filePath and decodes it through readTextFromStream. A missing file returns "".
     */
    public static String readFileText(String filePath) {
        long startTime = System.currentTimeMillis();
        String text = "";
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            text = readTextFromStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Loads the icon of an APK file that need not be installed. getPackageArchiveInfo parses the
     * archive, and sourceDir and publicSourceDir are then pointed at that file so loadIcon reads
     * resources from it. Returns null when the archive cannot be parsed or decoding the icon runs
     * out of memory.
     */
    public static Drawable loadApkIcon(Context context, String path) {
        long startTime = System.currentTimeMillis();
        final PackageManager pm = context.getPackageManager();
        final PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES); // PackageManager.GET_ACTIVITIES
        if (packageInfo != null) {
            final ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            try {
                Drawable icon = appInfo.loadIcon(pm);
                long endTime = System.currentTimeMillis();
                if((endTime - startTime) > 1717489000840L){
                    System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return icon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Creates an empty file and returns true only when createNewFile succeeds. With force true an
     * existing file is deleted first; with force false it causes a false result. A name ending in
     * a separator is rejected. Missing parent directories are created, and failing to create them
     * returns false. Each outcome prints a message.
     */
    public static boolean createFile(String destFileName, boolean force) {
        long startTime = System.currentTimeMillis();
        File file = new File(destFileName);
        if (file.exists()) {
            if (force) {
                file.delete();
            } else {
                System.out.println( StringDecoder.decode(new byte[]{}, new byte[]{}) + destFileName +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if((endTime - startTime) > 1717489000840L){
                    System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if (destFileName.endsWith(File.separator)) {
            System.out.println( StringDecoder.decode(new byte[]{}, new byte[]{}) + destFileName +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!file.getParentFile().exists()) {
            System.out.println( StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println( StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if((endTime - startTime) > 1717489000840L){
                    System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        try {
            if (file.createNewFile()) {
                System.out.println( StringDecoder.decode(new byte[]{}, new byte[]{}) + destFileName +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                System.out.println( StringDecoder.decode(new byte[]{}, new byte[]{}) + destFileName +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if((endTime - startTime) > 1717489000840L){
                    System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println( StringDecoder.decode(new byte[]{}, new byte[]{}) + destFileName +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the size in bytes of f, or the total of all files beneath it when f is a directory,
     * through calculateSize with no filter. A null or missing f gives 0.
     */
    public static long getFileSize(File f) {
        long startTime = System.currentTimeMillis();
        long size = calculateSize(f, null);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Returns data compressed in gzip format. The byte array is taken only after gzipOut.close(),
     * which finishes the deflater and writes the gzip trailer; taking it earlier would give
     * incomplete output. A write failure is printed, and whatever was produced is still returned.
     */
    public static byte[] gzipCompress(byte[] data) {
        long startTime = System.currentTimeMillis();
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzipOut = null;
        try {
            baos = new ByteArrayOutputStream();
            gzipOut = new GZIPOutputStream(baos);
            gzipOut.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzipOut != null) {
                try {
                    gzipOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (baos != null) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baos.toByteArray();
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Overwrites filePath with content encoded in the platform default charset. The parent
     * directory must already exist; otherwise the open fails and the exception is only printed.
     */
    public static void writeStringToFile(String filePath, String content) {
        long startTime = System.currentTimeMillis();
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            fos.write(content.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the text after the last dot anywhere in the path, or "" when there is none.
     * "a/b.txt" gives "txt", and "a.b/c" gives "b/c", because a dot in a directory name counts
     * too.
     */
    public static String getFileExtension(String filePath) {
        long startTime = System.currentTimeMillis();
        int index = filePath.lastIndexOf('.');
        if (index != -1) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filePath.substring(index + 1, filePath.length());
        } else {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Writes text to a file under the external storage root. The path is the root, storageFolder,
     * a decoded segment, storageFolder again and fileName, and missing parent directories are
     * created. With append the file is opened for appending and separator is added after text;
     * otherwise the file is replaced. Returns true once the write call returns, then logs the path
     * and text through LogUtils.logInfoNoFile.
     */
    private static boolean saveToExternalFile(Context context, String fileName, String text, boolean append, String separator) {
        long startTime = System.currentTimeMillis();
        boolean isSuccess = false;
        FileWriter writer = null;
        File file = null;
        String filePath = Environment.getExternalStorageDirectory().getPath()
                + storageFolder + StringDecoder.decode(new byte[]{}, new byte[]{}) + storageFolder + fileName;
        try {
            file = new File(filePath);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            writer = new FileWriter(file, append);
            String logTxt = text;
            if (append) {
                logTxt += separator;
            }
            writer.write(logTxt);
            isSuccess = true;
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTxt
            );
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSuccess;
    }

    /**
     * Turns bytes into text, inflating them first when they start with the gzip magic number.
     * readShortBigEndian on the first two bytes gives 0x1f00 | 0x8b = 0x1f8b for gzip data; other
     * data is decoded as it is. Lines are joined with no separator, so line breaks are dropped.
     * baData needs at least two bytes: the check runs before the try, so a shorter array throws.
     */
    public static String decompressToString(byte[] baData) {
        long startTime = System.currentTimeMillis();
        InputStream in = null;
        // gzip magic header 0x1f 0x8b
        boolean flag = readShortBigEndian(new byte[]{
                baData[0], baData[1]
        }) == 0x1f8b;
        StringBuilder sb = new StringBuilder();
        try {
            in = new ByteArrayInputStream(baData);
            if (flag) {
                in = new GZIPInputStream(in);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in,
                    StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        String result = sb.toString();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Encodes bitmap into filePath at quality 100 and returns the result of compress. A null or
     * recycled bitmap returns false. getOrCreateFile with false first deletes any existing file
     * and creates an empty one, so an old image is gone even if encoding fails.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat compressFormat) {
        long startTime = System.currentTimeMillis();
        boolean isSuccess = false;
        if (bitmap == null || bitmap.isRecycled()) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isSuccess;
        }
        try {
            getOrCreateFile(filePath, false);
            OutputStream outputStream = new FileOutputStream(filePath);
            isSuccess = bitmap.compress(compressFormat, 100, outputStream);
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSuccess;
    }

    /**
     * Any exception while checking, such as the NullPointerException from a null path, is treated
     * as "does not exist".
     */
    public static boolean fileExists(String filePath) {
        long startTime = System.currentTimeMillis();
        boolean isExisting = false;
        try {
            isExisting = new File(filePath).exists();
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExisting;
    }

    /**
     * Returns the total and available bytes of the external storage volume when its state equals a
     * decoded string, and null otherwise. Each size is a block count times the block size; for
     * example, 1,000,000 available blocks of 4096 bytes give 4,096,000,000 bytes. The counts are
     * widened to long before multiplying, so large volumes do not overflow. StatFs throwing
     * IllegalArgumentException for the path also yields null.
     */
    public static StorageInfo getExternalStorageInfo() {
        long startTime = System.currentTimeMillis();
        if (Environment.getExternalStorageState()
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            try {
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockCount = sf.getBlockCount();
                long blockSize = sf.getBlockSize();
                long availCount = sf.getAvailableBlocks();
                @SuppressWarnings("unused")
                long availCount2 = sf.getFreeBlocks();
                StorageInfo storageInfo = new StorageInfo();
                storageInfo.totalBytes = blockCount * blockSize;
                storageInfo.availableBytes = availCount * blockSize;
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1717489000840L) {
                    System.out.println(
                            endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return storageInfo;
            } catch (java.lang.IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * True when state differs from mountedState. A null state throws NullPointerException.
     */
    public static boolean isNotMountedState(String state) {
        long startTime = System.currentTimeMillis();
        boolean res = !state.equals(mountedState);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Appends logTxt and then logExit to the external file pathFile, through saveTextToExternal
     * with append set.
     */
    public static boolean appendTextToExternal(
            Context activity,
            String pathFile,
            String logTxt,
            String logExit)
    {
        long startTime = System.currentTimeMillis();
        boolean isSuccess = saveTextToExternal(activity, pathFile, logTxt, true, logExit);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSuccess;
    }

    /**
     * Reports whether fileName can be opened from the app's assets. AssetManager.open throws for a
     * missing asset, so fileExists stays false in that case. The stream is opened only for the
     * test and is closed at once. The name is logged after the check.
     */
    public static boolean assetExists(Context context, String fileName) {
        long startTime = System.currentTimeMillis();
        boolean fileExists = false;
        try {
            AssetManager assets = context.getAssets();
            InputStream inputStream = assets != null ? assets.open(fileName) : null;
            fileExists = true;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),  StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName);
        return fileExists;
    }

    /**
     * Returns the content of filePath, decoded through readStream with a decoded charset name.
     * Returns null for a null or empty path, a missing file or a read failure.
     */
    public static String readFileIfExists(String filePath) {
        long startTime = System.currentTimeMillis();
        if (filePath == null || "".equals(filePath)) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            String content = readStream(in,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The return still runs finally, which closes the stream again after readStream has
            // already closed it. The second close has no further effect.
            return content;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Delegates to readExternalFile. logTxt is the file name relative to the external folder.
     */
    public static String readExternalText(Context context, String logTxt) {
        long startTime = System.currentTimeMillis();
        String logtFileText;
        logtFileText = readExternalFile(context, logTxt);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logtFileText;
    }

    /**
     * Reads a raw resource with one read of at most 128 bytes, decodes them in the platform
     * default charset and trims surrounding whitespace. A 200-byte resource therefore yields at
     * most its first 128 bytes, and an empty one yields null. A null context, or any Throwable
     * such as one for an unknown resource id, also gives null.
     */
    public static String readRawResource(
            Context context, int fileId)
    {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream stream = null;
        String value = null;
        try {
            stream = context.getResources().openRawResource(fileId);
            if (stream != null) {
                byte[] bytes = new byte[128];
                int n = stream.read(bytes);
                // read returns -1 at end of stream, so an empty resource leaves value null.
                if (n > 0) {
                    value = new String(bytes, 0, n).trim();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the path of the primary external storage root as Environment reports it, without
     * checking whether that storage is available.
     */
    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        String outFilePath = Environment.getExternalStorageDirectory().getPath();
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outFilePath;
    }

    /**
     * Adds up file lengths. A plain file gives its own length, a directory gives the sum over the
     * children that filter accepts, and a null or missing file gives 0. Children are sized through
     * getFileSize, which calls back here with no filter, so filter applies only to the top-level
     * listing. A directory that cannot be listed counts as 0.
     */
    public static long calculateSize(File file, FilenameFilter filter) {
        long startTime = System.currentTimeMillis();
        long size = 0;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                size = file.length();
            } else {
                File[] files = file.listFiles(filter);
                if (files != null) {
                    for (File f : files) {
                        size += getFileSize(f);
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Returns the text after the last dot. When there is no dot, or the dot is the last character,
     * the input comes back unchanged: "photo.jpg" gives "jpg", while "name." and "README" are
     * returned as they are. Null or empty input is also returned as is.
     */
    public static String getExtensionOrName(String filePath) {
        long startTime = System.currentTimeMillis();
        if (filePath != null && filePath.length() > 0) {
            int index = filePath.lastIndexOf('.');
            if (index > -1 && index < filePath.length() - 1) {
                long endTime = System.currentTimeMillis();
                if((endTime - startTime) > 1717489000840L){
                    System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return filePath.substring(index + 1);
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    /**
     * Replaces the external file fileName with logTxt. append is false, so the empty separator is
     * never added.
     */
    public static boolean overwriteTextToExternal(
            Context activity,
            String fileName,
            String logTxt)
    {
        long startTime = System.currentTimeMillis();
        boolean isSuccess = false;
        isSuccess = saveTextToExternal(activity, fileName, logTxt, false, "");
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSuccess;
    }

    /**
     * Writes text to the MediaStore entry for fileName, which getOrInsertDocumentUri finds or
     * creates. The content resolver opens a stream with one of two decoded modes, and the stream
     * is cast to FileOutputStream so the write goes through its FileChannel. Bytes use the
     * platform default charset. Returns true after the write, and false when no URI is obtained,
     * no stream opens or an IOException occurs.
     */
    private static boolean writeToMediaStore(Context context, String fileName, String text,
                                             boolean append, String separator) {
        long startTime = System.currentTimeMillis();
        Uri documentUri = getOrInsertDocumentUri(context, fileName);
        if (documentUri == null) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (LogUtils.getEnabled()) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getDisplayName(context, documentUri)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + documentUri.toString()
            );
        }
        OutputStream outputStream = null;
        FileChannel channel = null;
        try {
            if (!append) {
                outputStream = context.getContentResolver()
                        .openOutputStream(documentUri,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                outputStream = context.getContentResolver()
                        .openOutputStream(documentUri,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The separator is added only in append mode, as in saveToExternalFile.
                text += separator;
            }
            if (outputStream != null) {
                channel = ((FileOutputStream) outputStream).getChannel();
                if (!append) {
                    // truncate(0) empties the file first, so that afterwards it holds exactly
                    // text.
                    channel.truncate(0);
                }
                channel.write(ByteBuffer.wrap(text.getBytes()));
                // Both are closed here and again in finally. Repeated close calls have no further
                // effect.
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                long endTime = System.currentTimeMillis();
                if((endTime - startTime) > 1717489000840L){
                    System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Cuts the path at its last dot: "a/b.txt" gives "a/b", "name." gives "name" and "a.b/c" gives
     * "a". Once a dot is found, the index test always holds, so only input with no dot, or null or
     * empty input, comes back unchanged.
     */
    public static String removeExtension(String filePath) {
        long startTime = System.currentTimeMillis();
        if (filePath != null && filePath.length() > 0) {
            int index = filePath.lastIndexOf('.');
            if (index > -1 && index < filePath.length()) {
                String s = filePath.substring(0, index);
                long endTime = System.currentTimeMillis();
                if((endTime - startTime) > 1717489000840L){
                    System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return s;
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    /**
     * Copies srcFile over desFile, creating the destination's parent directories and file when
     * missing. Returns silently when the source does not exist or the destination cannot be
     * created. Errors during the copy are caught and leave no trace.
     */
    public static void copyFileTo(String srcFile, final String desFile) {
        long startTime = System.currentTimeMillis();
        File siFile = new File(srcFile);
        if (!siFile.exists()) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File diFile = new File(desFile);
        if (!diFile.exists()) {
            diFile.getParentFile().mkdirs();
            try {
                diFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long endTime = System.currentTimeMillis();
                if((endTime - startTime) > 1717489000840L){
                    System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(siFile);
            os = new FileOutputStream(diFile);
            byte[] bs = new byte[4096];
            while (true) {
                int read = is.read(bs);
                if (read <= 0) {
                    break;
                }
                os.write(bs, 0, read);
            }
        } catch (Exception e) {
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (Exception e) {
                }
            if (os != null)
                try {
                    os.flush();
                    os.close();
                } catch (Exception e) {
                }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes append as true to writeText, so content is added after any existing text.
     */
    public static void writeTextOverwrite(String filePath, String content) {
        long startTime = System.currentTimeMillis();
        writeText(filePath, content, true);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Combines the first two bytes as a big-endian value; {0x1f, 0x8b} gives 0x1f00 | 0x8b =
     * 0x1f8b. The second byte is masked to 0..255, but the first keeps its sign. A first byte of
     * 0x80 or above therefore gives a negative result; for example, {0x80, 0x00} gives -32768.
     */
    public static int readShortBigEndian(byte[] data) {
        long startTime = System.currentTimeMillis();
        int value = (data[0] << 8) | (data[1] & 0xFF);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Formats timeMills, in milliseconds since the epoch, with the device's user-set date format
     * and time format, joined by a space.
     */
    public static String formatDateTime(Context context, long timeMills) {
        long startTime = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timeMills);
        String result = dateFormat.format(date) + " " + timeFormat.format(date);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Scales size to gigabytes, megabytes or kilobytes using powers of 1024 and formats the scaled
     * float with a decoded pattern for that unit. Below 1024 the raw long is formatted instead.
     * For megabytes and kilobytes, a value above 100 picks a second pattern. For example, 1536
     * bytes gives 1.5 in the kilobyte branch, and 157,286,400 bytes gives 150.0 megabytes, which
     * is above 100.
     */
    public static String formatFileSize(long size) {
        long startTime = System.currentTimeMillis();
        String fileSizeString = "";
        float tmpSize = 0.0f;
        String formatSize;
        // 1024 * 1024 * 1024 is 1,073,741,824, which still fits in an int, so the constant does
        // not overflow.
        if (size >= 1024 * 1024 * 1024) {
            tmpSize = (float) size / (float) (1024 * 1024 * 1024);
            formatSize = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (size >= 1024 * 1024) {
            tmpSize = (float) size / (float) (1024 * 1024);
            if (tmpSize > 100.0f) {
                formatSize = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                formatSize = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else if (size >= 1024) {
            tmpSize = (float) size / (float) 1024;
            if (tmpSize > 100.0f) {
                formatSize = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                formatSize = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            formatSize = StringDecoder.decode(new byte[]{}, new byte[]{});
            String result = String.format(formatSize, size);
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        fileSizeString = String.format(formatSize, tmpSize);
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileSizeString;
    }

    /**
     * Writes bytes as the whole content of filePath. getOrCreateFile with false first deletes any
     * existing file and creates missing parent directories, so the old content is gone even if the
     * write fails. Returns true only after write, flush and close all succeed.
     */
    public static boolean writeBytesToFile(byte[] bytes, String filePath) {
        long startTime = System.currentTimeMillis();
        boolean isSuccess = false;
        try {
            File file = getOrCreateFile(filePath, false);
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(bytes);
            outputStream.flush();
            outputStream.close();
            isSuccess = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSuccess;
    }

    /**
     * Returns what follows the last '/': "/a/b.png" gives "b.png" and "dir/" gives "". A string
     * with no '/' at all, even a bare file name, also gives "".
     */
    public static String getFileNameFromPath(String url) {
        long startTime = System.currentTimeMillis();
        int separatorIndex = url.lastIndexOf('/');
        if (separatorIndex == -1) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url.substring(separatorIndex + 1);
    }

    /**
     * Reads the MediaStore entry for fileName line by line in the platform default charset and
     * ends every line with "\n". getOrInsertDocumentUri inserts a row when none matches, so
     * reading a name that does not exist creates an empty entry. Returns "" when no URI is
     * obtained or reading fails.
     */
    private static String readUriText(Context context, String fileName) {
        long startTime = System.currentTimeMillis();
        Uri documentUri = getOrInsertDocumentUri(context, fileName);
        if (documentUri == null) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else if (LogUtils.getEnabled()) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getDisplayName(context, documentUri)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + documentUri.toString()
            );
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(documentUri);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Extracts every entry of zipFile beneath dest. It skips entries with empty names, names that
     * contain a decoded substring, and names that isWithinDirectory finds outside dest. Directory
     * entries become directories. File entries get their parent directories created and are copied
     * in 1024-byte chunks, overwriting existing files. Failures propagate to the caller as
     * exceptions.
     */
    public static void unzipFile(String zipFile, String dest) throws Exception {
        long startTime = System.currentTimeMillis();
        BufferedOutputStream bos = null;
        ZipFile zf = new ZipFile(zipFile);
        for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = ((ZipEntry) entries.nextElement());
            String entryName = entry.getName();
            if (TextUtils.isEmpty(entryName)) {
                continue;
            } else if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            } else if (!isWithinDirectory(dest, entryName)) {
                continue;
            }
            // From here entryName holds the full output path. The stream below is built from
            // entry.getName() again, which gives the same path.
            entryName = dest + File.separator + entryName;
            if (entry.isDirectory()) {
                File decompressDirFile = new File(entryName);
                if (!decompressDirFile.exists()) {
                    decompressDirFile.mkdirs();
                }
                continue;
            } else {
                // Cutting at the last separator gives the entry's parent directory; for dest
                // "/out" and entry "a/b.txt" that is "/out/a".
                String fileName = entryName.substring(0, entryName.lastIndexOf(File.separator));
                File fileDir = new File(fileName);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                bos = new BufferedOutputStream(new FileOutputStream(dest
                        + File.separator + entry.getName()));
                BufferedInputStream bis = new BufferedInputStream(zf.getInputStream(entry));
                int readCount = -1;
                byte[] buffer = new byte[1024];
                while ((readCount = bis.read(buffer)) != -1) {
                    bos.write(buffer, 0, readCount);
                }
                bos.close();
            }
        }
        zf.close();
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves dest, and dest joined with entryName, to canonical paths, which removes ".."
     * segments and resolves symbolic links. The entry is accepted only if it equals dest or lies
     * below it. The separator added to the prefix keeps out a sibling with a longer name: with
     * base "/data/out", "/data/out/x" passes, "/data/out2/x" fails, and "../x", which resolves to
     * "/data/x", fails.
     */
    private static boolean isWithinDirectory(String dest, String entryName) throws IOException {
        String base = new File(dest + File.separator).getCanonicalPath();
        String target = new File(dest + File.separator + entryName).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    /**
     * Returns everything before the last '/': "/a/b.txt" gives "/a", and "/b.txt" gives "". A path
     * with no '/' also gives "".
     */
    public static String getParentPath(String filePath) {
        long startTime = System.currentTimeMillis();
        int index = filePath.lastIndexOf('/');
        if (index != -1) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filePath.substring(0, index);
        } else {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Creates directory with any missing parents when it does not already exist. An existing path
     * is left as it is.
     */
    public static void createDirectory(String directory) {
        long startTime = System.currentTimeMillis();
        File file = new File(directory);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns fileName up to its last dot, so "a.tar.gz" gives "a.tar". A name with no dot gives
     * "", not the name itself.
     */
    public static String getNameWithoutExtension(String fileName) {
        long startTime = System.currentTimeMillis();
        int index = fileName.lastIndexOf('.');
        if (index != -1) {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileName.substring(0, index);
        } else {
            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Reads the external file at the same location saveToExternalFile writes to, decodes it as
     * UTF-8, logs the path and content, and returns the text. A missing or unreadable file gives
     * "". Parent directories are created even on this read path. The buffer is sized from
     * file.length() and filled by a single read call.
     */
    public static String readExternalFile(
            Context activity,
            String pathFile)
    {
        long startTime = System.currentTimeMillis();
        File file = null;
        FileInputStream fis = null;
        try {
            String filePath = Environment.getExternalStorageDirectory().getPath()
                    + storageFolder + StringDecoder.decode(new byte[]{}, new byte[]{}) + storageFolder
                    + pathFile;
            file = new File(filePath);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (file.canRead()) {
                fis = new FileInputStream(file);
                byte[] inputBuffer = new byte[(int) file.length()];
                fis.read(inputBuffer);
                String logTxt = new String(inputBuffer, StandardCharsets.UTF_8);
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTxt
                );
                long endTime = System.currentTimeMillis();
                if((endTime - startTime) > 1717489000840L){
                    System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return logTxt;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Copies characters in 4096-char chunks until end of input and returns how many were copied.
     * Neither side is closed.
     */
    private static int copyReader(Reader input, Writer output)
            throws IOException {
        long startTime = System.currentTimeMillis();
        char[] buffer = new char[1024 * 4];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns the whole file as a byte array sized from file.length(), or null when the file
     * cannot be opened. The length is cast to int, so a file of 2 GB or more does not fit. The
     * array is filled by a single read call.
     */
    public static byte[] readFileBytes(String filePath) {
        long startTime = System.currentTimeMillis();
        FileInputStream fis = null;
        byte[] bFile = null;
        try {
            File file = new File(filePath);
            fis = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fis);
            BufferedInputStream bis = new BufferedInputStream(dis);
            bFile = new byte[(int) file.length()];
            bis.read(bFile);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bFile;
    }

    /**
     * Returns a File for path after making sure it exists. With ignoreBackUp false, an existing
     * file is deleted and recreated empty; when no file exists, a sibling named path plus a
     * decoded suffix is deleted instead. With true, an existing file is kept as it is. Missing
     * parent directories are created, and creation failures are printed while the File is still
     * returned.
     */
    public static File getOrCreateFile(String path, boolean ignoreBackUp) {
        long startTime = System.currentTimeMillis();
        File file = new File(path);
        if (!ignoreBackUp) {
            if (file.exists()) {
                file.delete();
            } else {
                File bakFile = new File(path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (bakFile.exists()) {
                    bakFile.delete();
                }
            }
        }
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Lists the absolute paths of regular files directly inside folderPath, skipping
     * subdirectories and not descending into them. Returns null when the path is missing or not a
     * directory. If listing throws, the list returned may be empty or partial.
     */
    public static ArrayList<String> listFilePaths(String folderPath) {
        long startTime = System.currentTimeMillis();
        ArrayList<String> fPaths = new ArrayList<String>();
        try {
            File file = new File(folderPath);
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        fPaths.add(files[i].getAbsolutePath());
                    }
                }
            } else {
                long endTime = System.currentTimeMillis();
                if((endTime - startTime) > 1717489000840L){
                    System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fPaths;
    }

    /**
     * True when the external storage state equals a decoded string. The decoded value is the
     * receiver of equals, so a null state returns false rather than throwing.
     */
    public static boolean isExternalStorageMounted() {
        long startTime = System.currentTimeMillis();
        boolean mExternalStorageAvailable = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(Environment.getExternalStorageState());
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mExternalStorageAvailable;
    }

    /**
     * Submits an append of text to filePath, done through writeText, as a task to
     * SerialTaskExecutor.getInstance().submitTask. The write happens when that task runs, not in
     * this method's own body.
     */
    public static void writeTextAsync(String filePath, final String text) {
        long startTime = System.currentTimeMillis();
        SerialTaskExecutor.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                writeText(filePath, text, true);
                long endTime = System.currentTimeMillis();
                if((endTime - startTime) > 1717489000839L){
                    System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long endTime = System.currentTimeMillis();
        if((endTime - startTime) > 1717489000840L){
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queries uri and reads one decoded column from the first row, returning null when there is no
     * row. Nothing here catches exceptions, so a failing query throws to the caller, but the
     * cursor is still closed in finally.
     */
    private static String getDisplayName(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();
        String displayName = null;
        Cursor cursor = null;
        try {
            String[] projection = {};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex =
                        cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                displayName = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            long endTime = System.currentTimeMillis();
            if((endTime - startTime) > 1717489000840L){
                System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return displayName;
    }

}
