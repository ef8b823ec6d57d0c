/*
 * Resolves cache and download files under a subdirectory of the app's cache directory. Each lookup
 * wipes that subdirectory, recreates it and names the file by a fixed prefix plus the request's
 * file name, so no earlier file survives a call.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class DiskCachePathProvider extends CacheFileResolver {

    private File getCacheDirectory() {
        Context context = CommonHelper.getApplication();
        File dir = context.getExternalCacheDir();
        // The external cache directory is null when external storage is unavailable, so the
        // internal cache directory is used instead.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public File getCacheFile(CacheRequest request) {
        File file = getCacheDirectory();
        // The wipe runs before mkdirs, so the directory exists and is empty when the file is
        // returned.
        FileIoUtils.deleteRecursively(getCacheDirectory().getAbsolutePath());
        file.mkdirs();
        return new File(file, StringDecoder.decode(new byte[]{},new byte[]{}) + request.getFileName());
    }

    @Override
    public File getDownloadFile(CacheRequest request) {
        File dir = getCacheDirectory();
        FileIoUtils.deleteRecursively(getCacheDirectory().getAbsolutePath());
        dir.mkdirs();
        return new File(dir, StringDecoder.decode(new byte[]{},new byte[]{}) + request.getFileName());
    }
}
