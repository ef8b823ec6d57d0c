/*
 * Measures, formats and clears app caches: a fixed subdirectory under the application cache
 * directory, plus Glide's disk and memory image caches. getCacheSize walks that subdirectory
 * recursively with getFolderSize and turns the byte total into a unit-suffixed string with
 * formatSize. clearCacheFiles builds the same path and removes it with deleteFile. The two Glide
 * methods differ in threading: disk clearing is moved off the main thread, while memory clearing
 * runs only on it.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    // 返回字符型缓存大小
    private static String formatSize(double cache) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1. For
        // example, 1,572,864 bytes gives 1536 kilo units, then 1.5 mega units, so the third branch
        // returns "1.50" plus its suffix. Mode 4 in setScale is ROUND_HALF_UP. Below 1024 bytes
        // the raw double is appended unrounded, for example "512.0".
        double kiloByte = cache / 1024.0;
        if (kiloByte < 1) {
            return cache + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double megaByte = kiloByte / 1024.0;
        if (megaByte < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kiloByte));
            return bigDecimal.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gigaByte = megaByte / 1024.0;
        if (gigaByte < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(megaByte));
            return bigDecimal.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double teraByte = gigaByte / 1024.0;
        if (teraByte < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gigaByte));
            return bigDecimal.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        BigDecimal bigDecimal = new BigDecimal(teraByte);
        return bigDecimal.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 删除文件 或者 文件夹（以及文件下面的所有文件）
    private boolean deleteFile(String filePath, boolean deleteThisPath) {
        try {
            File file = new File(filePath);
            // Children are removed depth-first before the parent, so a directory is already empty
            // by the time its own delete is tried.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File file1 : files) {
                    deleteFile(file1.getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    // A directory is deleted only if a fresh listing shows it is empty, so one
                    // child that failed to delete keeps its parent in place; the method still
                    // returns true because File.delete results are not checked.
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 获取文件夹大小
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // listFiles gives null for a path that is not a readable directory, so a missing cache
            // folder counts as 0 bytes.
            if (fileList == null) {
                return 0;
            }
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    // Subdirectories add their recursive totals, and plain files add their length
                    // in bytes.
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
            return size;
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the partial sum gathered so far is returned, not 0.
            return size;
        }
    }

    // 清除图片磁盘缓存（在主线程调用时另起线程执行）
    public boolean clearDiskCache2(final Application app) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so from the main thread it
            // runs on a new thread and true is returned before clearing has finished.
            if (Looper.myLooper() == Looper.getMainLooper()) { //判断当前线程是否是主线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(app).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(app).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 删除缓存目录下指定子目录中的文件
    public boolean clearCacheFiles(Application application) {
        String path = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        return deleteFile(path, true);
    }

    //  清除内存缓存
    public boolean clearMemoryCache(Application application) {
        try {
            // Glide's clearMemory must run on the main thread; from any other thread nothing is
            // cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 获取缓存目录下指定子目录的大小
    public String getCacheSize(Application application) {
        String cacheSize;
        try {
            // The path is built the same way as in clearCacheFiles, so the reported size covers
            // what that method deletes.
            String path = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(path);
            long cacheF = getFolderSize(file);
            cacheSize = formatSize(cacheF);
            return cacheSize;
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback string is returned when measuring or formatting throws.
            cacheSize = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cacheSize;
    }
}
