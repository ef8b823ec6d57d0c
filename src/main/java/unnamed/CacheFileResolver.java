package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Where a download goes: the finished file (getCacheFile) and the partial file written while it downloads
 * (getDownloadFile). By default both sit in the app's cache directory under "download", named after the
 * request's file name (or its key).
 */
public class CacheFileResolver {

    private static final String DIRECTORY = "download";
    private static final String PARTIAL_SUFFIX = ".part";

    public File getCacheFile(CacheRequest request) {
        File dir = getDirectory();
        dir.mkdirs();
        return new File(dir, nameOf(request));
    }

    public File getDownloadFile(CacheRequest request) {
        File dir = getDirectory();
        dir.mkdirs();
        return new File(dir, nameOf(request) + PARTIAL_SUFFIX);
    }

    private static File getDirectory() {
        Context context = CommonHelper.getApplication();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, DIRECTORY);
    }

    private static String nameOf(CacheRequest request) {
        String name = request.getFileName();
        if (TextUtils.isEmpty(name)) {
            name = request.getKey();
        }
        return name;
    }
}
