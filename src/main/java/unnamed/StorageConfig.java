/*
 * Collects storage-related constants: two nested sets of text keys, folder-name constants, and
 * StorageDirs, which builds absolute directory paths. Every string comes from StringDecoder when
 * its holder class is initialized. StorageDirs first derives its paths from the external storage
 * root. resolveScopedRoot then moves them all under an app documents directory when the app runs
 * with scoped storage on Android 11 or later. Each path is built as parent + separator + segment.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * 所有存储地址相关
 */
public interface StorageConfig {
    /**
     * Interface fields are implicitly public, static and final, so each key is decoded once when
     * TextKeys is first initialized and can never be reassigned.
     */
    interface TextKeys {
        public static String textKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String textKey28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Same rules as TextKeys: these are constants set once when AltTextKeys initializes.
     */
    static interface AltTextKeys {
        public static String altKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String altKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String altKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String altKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String altKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String altKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String altKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String altKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String altKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String altKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String altKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String altKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Top-level interface fields are implicitly public static final constants.
     */
    String baseFolderName = StringDecoder.decode(new byte[]{}, new byte[]{});
    String firstSubFolderName = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondSubFolderName = StringDecoder.decode(new byte[]{}, new byte[]{});
    String thirdSubFolderName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * On Android this is the platform separator "/".
     */
    String pathSeparator = java.io.File.separator;

    /**
     * 存储目录
     */
    static class StorageDirs {
        /**
         * Unlike the interface constants, these fields are static but not final, so
         * resolveScopedRoot can replace them. They are first set in text order when StorageDirs
         * initializes.
         */
        public static String externalRoot = Environment.getExternalStorageDirectory().getPath(); //sd卡根目录
        /**
         * Each later path is built from appRoot, which is built from externalRoot. The
         * declarations must therefore stay in this order.
         */
        public static String appRoot = externalRoot + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String firstSubDir = appRoot + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * A decoded suffix is appended straight after the package name with no separator between
         * them.
         */
        public static String packageDir = appRoot + pathSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}); //应用包名的路径
        public static String secondSubDir = appRoot + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Android 11 及以上且没有所有文件访问权限时，改用应用自己的文档目录
         */
        @TargetApi(Build.VERSION_CODES.R)
        public static void resolveScopedRoot(Context context) {
            long s, e;
            s = System.currentTimeMillis();
            // This is the targetSdkVersion declared by the app, not the API level of the device it
            // runs on.
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            // All three conditions must hold. With target 30 on an API 33 device and no all-files
            // access, the paths switch; with target 29 they stay as they are. The short-circuit
            // means isExternalStorageManager is only called once SDK_INT is at least R.
            if (targetSdkVersion >= Build.VERSION_CODES.R
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && !Environment.isExternalStorageManager()) {
                // The new root is whatever FileUtils2 returns for the documents type. Every path
                // below is rebuilt from it.
                externalRoot = FileUtils2.getFilesDirFor(context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                // These lines repeat the initializer order so each path derives from the freshly
                // set value above it. Strings that callers read before this call keep the old
                // paths, because Java strings are immutable.
                appRoot = externalRoot + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
                firstSubDir = appRoot + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
                packageDir = appRoot + pathSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});//应用包名的路径
                secondSubDir = appRoot + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            e = System.currentTimeMillis() - s;
            // The elapsed time is printed only when it is above this fixed threshold.
            if (e > 1717489000811l) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
