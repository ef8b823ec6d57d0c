/*
 * Maps a request's key to a file inside a named subdirectory of the app's cache storage.
 * getCacheFile and getDownloadFile each build a file name from the key and hand it to
 * prepareDirectory, which schedules a TaskRunner task that removes the directory's other plain
 * files. They then create the directory and return the file with that name. The two methods differ
 * only in which name helper they call.
 */
package unnamed;

import java.io.File;

/**
 * Resolves the location of a cache file given its key.
 */
public class CacheFileManager extends CacheFileResolver {
  private final String directoryName;

  public CacheFileManager(String directoryName) {
    this.directoryName = directoryName;
  }

  public static String prefixedName(String key) {
    return StringCache.decode(new byte[]{}, new byte[]{}) + key;
  }

  public static File resolveCacheFile(String name) {
    File cacheDir = CommonHelper.getApplication().getExternalCacheDir();
    // getExternalCacheDir returns null when shared storage is unavailable, so the internal cache
    // directory is used instead.
    if (cacheDir == null) {
      cacheDir = CommonHelper.getApplication().getCacheDir();
    }

    return new File(cacheDir.getAbsolutePath() +
        StringCache.decode(new byte[]{}, new byte[]{}), name);
  }

  public static String prefixedKey(String key) {
    return StringCache.decode(new byte[]{}, new byte[]{}) + key;
  }

  /** Returns the cache directory and deletes, in the background, every file in it except the one named by key. */
  private File prepareDirectory(String key) {
    final String keyToRetain = key;

    final File dir = resolveCacheFile(directoryName);
    TaskRunner.getInstance().execute(() -> {
      File[] children = dir.listFiles();
      if (children != null) {
        for (File file : children) {
          // Subdirectories survive the sweep along with the retained file, so only plain files are
          // removed.
          if (file.isDirectory() || file.getName().equals(keyToRetain)) {
            continue;
          }
          file.delete();
        }
      }
    });
    return dir;
  }

  @Override
  public File getCacheFile(CacheRequest request) {
    File directory = prepareDirectory(prefixedKey(request.getKey()));
    directory.mkdirs();
    return new File(directory, prefixedKey(request.getKey()));
  }

  @Override
  public File getDownloadFile(CacheRequest request) {
    File directory = prepareDirectory(prefixedName(request.getKey()));
    directory.mkdirs();
    return new File(directory, prefixedName(request.getKey()));
  }
}
