/*
 * Static helpers for local files: appending and reading text, creating a directory with a marker
 * file, writing Bitmaps to a path or to the gallery, deleting files and directory trees, measuring
 * sizes and picking a cache directory. No state is shared between methods, and streams are opened
 * and closed inside the method that uses them. Most failures are caught and printed or logged,
 * then turned into a default result (empty text, false, 0, null or no action) rather than thrown.
 * appendTimestampedLog builds on appendTextToFile, deleteDirectory on deleteFile, and
 * calculateSize and calculateFilteredSize call each other to walk a tree.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * 存储文件帮助类
 **/
public class StorageFileUtils {

    /**
     * Missing parent directories are not created, so createNewFile throws for such a path; that
     * error is only logged, and opening the stream below then fails and is caught too.
     */
    public static void appendTextToFile(String fileName, String content) {
        File file = new File(fileName);

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        BufferedWriter bw = null;
        // The stream is opened in append mode, so earlier content is kept; null content throws
        // from content.length(), and that exception is caught below like any write error.
        try {
            // 使用BufferedWriter来写入文件
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));

            // 将内容追加到文件末尾
            bw.write(content, 0, content.length());

            // 换行，以便后续内容从下一行开始
            bw.newLine();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // 确保关闭writer
            if (bw != null) {
                try {
                    // Closing flushes the BufferedWriter, so the appended text only reaches the
                    // file once this runs.
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Rejoins lines with \n, so the result always ends in \n when the file has any line; for
     * example the bytes "a\r\nb" give "a\nb\n". A directory, a missing file or a read error
     * returns what was gathered so far, which may be empty.
     */
    public static String readFileToString(String fileName) {
        FileInputStream fis = null;

        String text = "";
        File file = new File(fileName);

        if (file.isDirectory()) {
            return text;
        }
        try {
            fis = new FileInputStream(file);

            // No charset is given, so bytes are decoded with the platform default.
            InputStreamReader isr = new InputStreamReader(fis);

            BufferedReader bufferedReader = new BufferedReader(isr);

            String data = "";

            while ((data = bufferedReader.readLine()) != null) {
                text = text + data + "\n";
            }
        }catch (Exception e){
            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
        }finally {
            if(fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return text;
    }

    /**
     * Creates basePath and its missing parents, then a marker file with a fixed decoded name
     * inside it; existing entries are left as they are, and a failed marker creation is only
     * printed.
     */
    public static void createDirectoryWithMarker(String basePath) {
        File dir = new File(basePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File markerFile = new File(basePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!markerFile.exists()) {
            try {
                markerFile.createNewFile();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 保存Bitmap到文件
     *
     * @param bitmap       要保存的Bitmap
     * @param filePath     文件路径
     * @param format       Bitmap的压缩格式
     */
    public static void saveBitmapToFile(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        FileOutputStream out = null;
        try {
            File file = new File(filePath);
            // Parents are created first because createNewFile throws for a missing parent; any
            // error here is printed and the stream below still tries to open the path.
            if (!file.exists()) {
                try {
                    File localFile = file.getParentFile();
                    if (localFile != null && !localFile.exists()) {
                        localFile.mkdirs();
                    }
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            out = new FileOutputStream(filePath);
            bitmap.compress(format, 100, out); // 100表示不压缩
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is flushed and closed in finally, so it is released even when compress
            // throws, for example on a null bitmap.
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除文件
     *
     * @param fileName 文件名
     * @return boolean
     */
    public static boolean deleteFile(String fileName) {
        // Returns true only when a non-blank name refers to an existing entry that File.delete
        // removed; null, whitespace-only or missing names give false.
        boolean flag = false;
        if (fileName != null && !"".equals(fileName.trim())) {
            File file = new File(fileName);
            if (file.exists()) {
                flag = file.delete();
            }
        }
        return flag;
    }

    public static String getLastSegment(String path){

        // The decoded separator is used as a regular expression, and trailing empty pieces are
        // dropped by split; split never returns null, so null comes back only for an empty array,
        // and a null path throws.
        String[] parts = path.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(parts != null && parts.length > 0){
            return parts[parts.length - 1];
        }else {
            return null;
        }

    }

    public static void appendTimestampedLog(String filePath, String log){
        // Only the date and a space are added here; the line break comes from appendTextToFile.
        appendTextToFile(filePath,  DateUtils2.getCurrentDate()+ " " + log);
    }

    /**
     * 删除文件夹，包括其中所有文件
     *
     * @param dirFullPath 完整的文件夹路径
     * @return boolean
     */
    public static boolean deleteDirectory(String dirFullPath) {
        if (!dirFullPath.endsWith(File.separator)) {
            dirFullPath = dirFullPath + File.separator;
        }
        File dirFile = new File(dirFullPath);
        // A missing path or a plain file returns false without deleting anything.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        if (files != null) {
            // Children are deleted depth first, and the loop stops at the first failure, leaving
            // the rest and this directory in place and returning false; a null listing skips the
            // loop and still attempts the delete.
            for (int i = 0; i < files.length; i++) {
                // 删除文件
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) break;
                } else {
                    // 递归删除子目录
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) break;
                }
            }
        }
        if (!flag) return false;
        // 删除当前目录
        return dirFile.delete();
    }

    /**
     * 计算文件或文件夹的大小
     *
     * @param file        文件或文件夹
     * @param filenameFilter 文件过滤器
     * @return long 文件或文件夹的大小
     */
    public static long calculateFilteredSize(File file, FilenameFilter filenameFilter) {
        // A plain file gives its length and a null or missing file 0. For a directory, only direct
        // children are filtered, but each is measured with calculateSize, so everything below them
        // counts. With a filter accepting only "a.log" (10 bytes) and "sub" (holding 5 bytes), the
        // result is 15.
        long blockSize = 0;
        if (file == null || !file.exists()) {
            return blockSize;
        }
        if (!file.isDirectory()) {
            blockSize = file.length();
        } else {
            File[] fileList = file.listFiles(filenameFilter);
            if (fileList != null) {
                for (File aFileList : fileList) {
                    blockSize += calculateSize(aFileList);
                }
            }
        }
        return blockSize;
    }

    /**
     * 获取磁盘缓存目录路径
     *
     * @param context 上下文对象
     * @return 磁盘缓存目录路径
     */
    public static String getDiskCachePath(Context context) {
        // The external app cache is used when the storage state equals a decoded value or external
        // storage is not removable, and only if that directory exists; otherwise the internal
        // cache is used, and null is returned when neither exists.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null && externalCacheDir.exists()) {
                return externalCacheDir.getPath();
            }
        }
        File cacheDir = context.getCacheDir();
        if (cacheDir != null && cacheDir.exists()) {
            return cacheDir.getPath();
        }
        return null;
    }

    /**
     * 计算文件或文件夹的大小
     *
     * @param file 文件或文件夹
     * @return long 文件或文件夹的大小
     */
    public static long calculateSize(File file) {
        // A null filter accepts every child, so the whole tree is summed.
        return calculateFilteredSize(file, null);
    }

    /**
     * 保存图片到相册
     *
     * @param context        上下文对象
     * @param bmp            位图对象
     * @param isSave         保存成功后是否提示
     * @param imageFolder    图片文件夹
     * @param compressFormat 压缩格式
     */
    public static void saveImageToGallery(Context context, Bitmap bmp, boolean isSave, String imageFolder, Bitmap.CompressFormat compressFormat) {
        // Without the permission named by the decoded string, only a short toast is shown and
        // nothing is written.
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // From Android Q on, the image is written through a MediaStore row and its output
            // stream; earlier versions write a file under external storage and then register it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // The resolver comes from CommonHelper's application, while context is used only
                // for the toasts.
                ContentResolver contentResolver = CommonHelper.getApplication().getContentResolver();
                ContentValues contentValues = new ContentValues();
                // PNG picks one decoded suffix, and every other format picks the other.
                String imageFormat = compressFormat == Bitmap.CompressFormat.PNG ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imageFolder + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageFormat);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imageFormat);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imageFolder);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
                Uri insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (insertUri != null) {
                    // The stream is closed by try-with-resources and an IOException is swallowed
                    // without a toast; this toast does not check isSave or what compress returned.
                    try (OutputStream outputStream = contentResolver.openOutputStream(insertUri)) {
                        if (outputStream != null) {
                            bmp.compress(compressFormat, 100, outputStream);
                            ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } catch (IOException e) {
                    }
                } else {
                    ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // If Build.BRAND equals either decoded value, the path is rebuilt with that
                // branch's own decoded parts.
                String fileName = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageFolder + StringDecoder.decode(new byte[]{}, new byte[]{});
                String brand = android.os.Build.BRAND;
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    fileName = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageFolder + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    fileName = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageFolder + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                File file = new File(fileName);

                try {
                    File localFile = file.getParentFile();
                    // A path with no parent makes localFile null; the exception is caught below
                    // and the write is still attempted.
                    if (!localFile.exists()) {
                        localFile.mkdirs();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // isSuccess, together with isSave, decides only the toast; the MediaStore
                    // insert and the broadcast run even when compress returns false.
                    boolean isSuccess = bmp.compress(compressFormat, 100, out);
                    try {
                        out.flush();
                        out.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (isSuccess) {
                        if (isSave) {
                            ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    try {
                        ContentValues localContentValues = new ContentValues();
                        // A failed insert is only printed and does not stop the broadcast below.
                        localContentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
                        localContentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The broadcast carries the decoded action and a file URI for the written
                    // file.
                    context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(file.getPath()))));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

        } else {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
