/*
 * Static Android file helpers: they write bitmaps, bytes and text to paths, read text from files,
 * assets and possibly gzip-compressed byte arrays, and delete directory trees. Each writer calls
 * createFile first, so missing parent directories and the file exist before a stream opens.
 * Exceptions are caught and printed instead of thrown, so callers see false, null or partly read
 * text, and each stream opened in a try block is closed through closeQuietly. The text readers
 * drop line breaks and join the lines.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileIoUtils {

    public static boolean saveBitmap(Bitmap bitmap, String pathname, Bitmap.CompressFormat format) {
        // A null or recycled bitmap or an empty path returns false before any file is created; a
        // null format also returns false.
        if (bitmap != null && !bitmap.isRecycled() && !TextUtils.isEmpty(pathname)) {
            if (format == null) {
                return false;
            }

            boolean result = false;
            FileOutputStream fos = null;
            try {
                createFile(pathname);
                fos = new FileOutputStream(pathname);
                // Quality is fixed at 100. The result is whatever compress reports, and it stays
                // false if opening the stream throws.
                result = bitmap.compress(format, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fos);
            }

            return result;
        } else {
            return false;
        }
    }

    public static String readFileText(String pathname) {
        // Null means an empty path or a missing file; once the file is found, a read failure
        // returns whatever text was read so far, possibly empty.
        if (TextUtils.isEmpty(pathname)) {
            return null;
        } else {
            File file = new File(pathname);
            if (!file.exists()) {
                return null;
            } else {
                StringBuilder sb = new StringBuilder();
                InputStreamReader reader = null;
                BufferedReader bufReader = null;

                try {
                    // No charset is given, so bytes are decoded with the platform default.
                    reader = new InputStreamReader(new FileInputStream(file));
                    String tempString;
                    // readLine drops line terminators, so a file with lines a and b gives ab.
                    for(bufReader = new BufferedReader(reader); (tempString = bufReader.readLine()) != null; sb.append(tempString)) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    closeQuietly(reader);
                    closeQuietly(bufReader);
                }

                return sb.toString();
            }
        }
    }

    public static boolean writeBytes(byte[] bytes, String pathname, boolean append) {
        if (bytes != null && !TextUtils.isEmpty(pathname)) {
            boolean result = false;
            FileOutputStream fos = null;

            try {
                File file = createFile(pathname);
                // append true adds to the end, and false overwrites from the start. If createFile
                // returned null, the FileOutputStream constructor throws and result stays false.
                fos = new FileOutputStream(file, append);
                fos.write(bytes);
                fos.flush();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fos);
            }

            return result;
        } else {
            return false;
        }
    }

    /**
     * Returns the existing or newly created file, leaving an existing file's contents untouched;
     * an empty path or any exception gives null.
     */
    public static File createFile(String pathname) {
        if (TextUtils.isEmpty(pathname)) {
            return null;
        } else {
            try {
                File file = new File(pathname);
                File dir = file.getParentFile();
                // For a path with no parent directory, getParentFile returns null; the exception
                // this raises is caught and the method returns null.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                if (!file.exists()) {
                    file.createNewFile();
                }

                return file;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * clearDirectory runs first because File.delete does not remove a directory that still has
     * entries; for a plain file it returns false and the file is deleted directly.
     */
    public static void deleteRecursively(String pathName) {
        try {
            clearDirectory(pathName);
            File file = new File(pathName);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null is skipped and a failing close is only printed, so finally blocks can pass streams that
     * never opened.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A null context or empty name returns null, while an asset that cannot be opened gives an
     * empty string.
     */
    public static String readAssetText(Context context, String fileName) {
        if (context != null && !TextUtils.isEmpty(fileName)) {
            StringBuilder sb = new StringBuilder();
            InputStreamReader streamReader = null;
            BufferedReader bufReader = null;

            try {
                streamReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
                bufReader = new BufferedReader(streamReader);

                String tempString;
                while((tempString = bufReader.readLine()) != null) {
                    sb.append(tempString);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(streamReader);
                closeQuietly(bufReader);
            }

            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * Returns false for a missing path or a non-directory. Otherwise it returns true only if at
     * least one subdirectory was met, so a directory that held only files gives false even though
     * they were deleted.
     */
    public static boolean clearDirectory(String directoryPath) {
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            return false;
        } else if (!directory.isDirectory()) {
            return false;
        } else {
            boolean flag = false;
            String[] files = directory.list();

            for(int i = 0; i < files.length; ++i) {
                File file;
                // The check avoids a doubled separator: /a/ with entry x gives /a/x, and /a gives
                // /a + separator + x.
                if (directoryPath.endsWith(File.separator)) {
                    file = new File(directoryPath + files[i]);
                } else {
                    file = new File(directoryPath + File.separator + files[i]);
                }

                if (file.isFile()) {
                    file.delete();
                }

                // A file deleted just above no longer exists, so this check fails for it and only
                // subdirectories reach the recursion.
                if (file.isDirectory()) {
                    clearDirectory(directoryPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + files[i]);
                    deleteRecursively(directoryPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + files[i]);
                    flag = true;
                }
            }

            return flag;
        }
    }

    /**
     * Needs a non-null array of at least two bytes: the header is read before the try, so a
     * shorter or null array throws to the caller.
     */
    public static String decompressToString(byte[] bytes) {
        // GZIP streams start with the magic bytes 0x1F 0x8B
        int head = bytes[0] & 255 | (bytes[1] & 255) << 8;
        // Bytes combine little-endian: 0x1F | 0x8B << 8 = 0x8B1F = 35615, so only the gzip header
        // matches.
        boolean isGzip = head == 35615;
        InputStream inputStream = null;
        StringBuilder sb = new StringBuilder();

        try {
            inputStream = new ByteArrayInputStream(bytes);
            if (isGzip) {
                inputStream = new GZIPInputStream(inputStream);
            }

            // The charset name comes from StringDecoder and the reader buffers 1000 chars; if
            // creating the reader throws, the catch returns an empty string.
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);

            String tempString;
            while((tempString = bufReader.readLine()) != null) {
                sb.append(tempString);
            }

            // The finally block closes the stream again, which also covers the case where reading
            // throws before this line.
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }

        return sb.toString();
    }

    public static boolean writeText(String pathname, String content, boolean append) {
        // Empty content returns false without touching the file, so this never creates or
        // truncates to an empty file.
        if (!TextUtils.isEmpty(pathname) && !TextUtils.isEmpty(content)) {
            boolean result = false;
            FileWriter writer = null;

            try {
                createFile(pathname);
                // FileWriter uses the platform default charset; with append false it overwrites
                // the file that createFile made.
                writer = new FileWriter(pathname, append);
                writer.write(content);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(writer);
            }

            return result;
        } else {
            return false;
        }
    }
}
