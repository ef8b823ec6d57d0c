/*
 * Sets up Universal Image Loader with one shared display-options object that caches images in
 * memory and on disk. It adds a disk cache whose file names keep the URL's last path segment when
 * that segment has an extension, and a downloader that returns null instead of throwing on I/O
 * errors. Each method times its own work and prints the elapsed time only above a fixed threshold,
 * so the timing never changes a result. initImageLoader has to run before the loader is used for
 * display.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片缓存辅助类
 */
public class ImageCacheHelper {
    /**
     * One options instance built at class load and shared by every caller of getImageOptions.
     */
    private static final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * 是否已授予所需权限
     */
    private static boolean hasRequiredPermissions() {
        long currentCall = System.currentTimeMillis();
        // Both permission checks must return 0 (PERMISSION_GRANTED); because && short-circuits,
        // the second one is checked only if the first is granted.
        boolean granted = ContextCompat.checkSelfPermission(AppContextHolder2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0 &&
                ContextCompat.checkSelfPermission(AppContextHolder2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        long duration = System.currentTimeMillis() - currentCall;
        // Prints only; the returned value does not depend on this branch.
        if (duration > 1717489000829L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }

    /**
     * 获取图片加载配置
     */
    public static DisplayImageOptions getImageOptions() {
        long currentCall = System.currentTimeMillis();
        // Returns the shared static instance, so every caller gets the same options object.
        DisplayImageOptions opts = imageOptions;
        long duration = System.currentTimeMillis() - currentCall;
        if (duration > 1717489000829L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return opts;
    }

    /**
     * 初始化图片加载器
     */
    public static void initImageLoader(Context context) {
        long currentCall = System.currentTimeMillis();
        ImageLoader.getInstance().init(
                new ImageLoaderConfiguration.Builder(context)
                        .diskCache(new UnlimitedDiskCache(
                                new File(((StorageConfig.StorageDirs) null).packageDir),
                                null,
                                new HashCodeFileNameGenerator() {
                                    @Override
                                    public String generate(String str) {
                                        long currentCall2 = System.currentTimeMillis();
                                        // A null or empty URL skips hashing and gets the decoded
                                        // default name.
                                        if (str != null && !TextUtils.isEmpty(str)) {
                                            String fileName = Uri.parse(str).getLastPathSegment();
                                            if (fileName != null) {
                                                String extension = FileUtils2.getExtensionOrName(fileName);
                                                // When the helper returns the whole name, the
                                                // segment has no extension, so only the hash code
                                                // plus the decoded suffix is used.
                                                if (extension != null && !extension.equals(fileName)) {
                                                    String result = super.generate(str)
                                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                            + fileName;
                                                    long duration2 = System.currentTimeMillis() - currentCall2;
                                                    if (duration2 > 1717489000829L) {
                                                        System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                    return result;
                                                }
                                            }
                                            // Reached when the URL has no last path segment or
                                            // that segment has no extension.
                                            String base = super.generate(str) + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            long duration2 = System.currentTimeMillis() - currentCall2;
                                            if (duration2 > 1717489000829L) {
                                                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                            return base;
                                        }
                                        String result2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        long duration3 = System.currentTimeMillis() - currentCall2;
                                        if (duration3 > 1717489000829L) {
                                            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return result2;
                                    }
                                }
                        ))
                        .imageDownloader(new BaseImageDownloader(context) {
                            // Wraps the base downloader so that an IOException is turned into a
                            // null stream for the loader rather than being thrown.
                            @Override
                            public InputStream getStream(String str, Object obj) throws IOException {
                                long currentCall2 = System.currentTimeMillis();
                                InputStream stream;
                                try {
                                    stream = super.getStream(str, obj);
                                } catch (IOException e) {
                                    long duration3 = System.currentTimeMillis() - currentCall2;
                                    if (duration3 > 1717489000829L) {
                                        System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    // The elapsed time is still checked before the null return, so
                                    // failures are timed the same way as successes.
                                    return null;
                                }
                                long duration2 = System.currentTimeMillis() - currentCall2;
                                if (duration2 > 1717489000829L) {
                                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return stream;
                            }
                        })
                        .build()
        );
        FileUtils2.ensureFileExists(((StorageConfig.StorageDirs) null).packageDir);
        long duration4 = System.currentTimeMillis() - currentCall;
        // Prints the total time for the whole initialization only when it exceeds the same
        // threshold used by the other methods.
        if (duration4 > 1717489000829L) {
            System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
