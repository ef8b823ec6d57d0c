/*
 * Keeps one process-wide ExoPlayer disk cache for media URLs and builds data sources that read
 * through it. init creates the SimpleCache and a stored CacheDataSource.Factory once;
 * createMediaSource uses that stored factory for playback, so init must run first. preloadUrl
 * hands cacheUrl to ThreadUtils2 as a runnable; cacheUrl creates the cache if needed and then
 * downloads the URL into it with a CacheWriter, reporting progress and the result to a callback.
 * Cache entries are keyed by a trailing piece of the URL, not by the full URL. clearCache deletes
 * the cache directory from disk.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;

public class CacheManager2 {

    /**
     * Set only in init and read by createMediaSource; it stays null until init has run with a
     * non-null context.
     */
    private CacheDataSource.Factory cacheFactory;

    /**
     * Null until init or cacheUrl creates it. Once set it is never replaced, because init only
     * builds a cache while this is null.
     */
    public SimpleCache cache;


    /**
     * The instance is built when this holder class is first loaded, which the JVM does once and
     * thread-safely on the first call to get.
     */
    public static final class InstanceHolder {
        private static final CacheManager2 instance = new CacheManager2();

        private InstanceHolder() {
        }

        public static CacheManager2 get(){
            long startTime = System.currentTimeMillis();
            CacheManager2 result = instance;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717489000716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    private CacheManager2() {

    }

    /**
     * Returns the single instance; construction is private, so this is the only way to obtain one.
     */
    public static CacheManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        CacheManager2 result = CacheManager2.InstanceHolder.get();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Deletes the cache directory only when it exists as a directory. The cache and cacheFactory
     * fields are not reset here.
     */
    public void clearCache() {
        long startTime = System.currentTimeMillis();
        File cacheDir = AppHelper.getCacheFile(AppHelper.getSafeContext(null));
        if (cacheDir.isDirectory()) {
            FileUtils2.deleteDirectory(cacheDir.getAbsolutePath());
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a factory whose data sources read from the current cache field and fetch from the
     * network on a miss. Because it captures cache when called, it must run after the cache
     * exists.
     */
    private CacheDataSource.Factory createCacheFactory(Context context) {
        long startTime = System.currentTimeMillis();
        // The upstream user agent is built from the app's package name.
        DefaultDataSourceFactory upstreamFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getPackageName()));
        CacheDataSource.Factory factory = new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                // the cache key is the part of the spec's value after the last separator
                .setCacheKeyFactory(spec -> {
                    long keyStartTime = System.currentTimeMillis();
                    String original = spec.uri.toString();
                    // When the separator is not present, lastIndexOf gives -1 and adding 1 gives
                    // 0, so the whole URI string becomes the key. Two URLs that end in the same
                    // piece share one cache entry.
                    String shortenedPath = original.substring(original.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}))+1);
                    long keyEndTime = System.currentTimeMillis();
                    long elapsed = keyEndTime - keyStartTime;
                    if (elapsed > 1717489000716L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return shortenedPath;
                })
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Returns without calling the callback when context is null or url is null or empty, so
     * callers get no result in that case.
     */
    public void preloadUrl(Context context, String url, ResultCallback2<Integer> callback) {
        long startTime = System.currentTimeMillis();
        if (context == null || TextUtils.isEmpty(url)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717489000716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // cacheUrl runs only when ThreadUtils2 runs this runnable; preloadUrl itself returns
        // without waiting for the download.
        ThreadUtils2.removeFromScheduler(() -> {
            cacheUrl(context, url, callback);
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Downloads the whole URL into the cache, calling callback with success and progress 100 once
     * the requested length is cached, or with failure and 0 on an IOException.
     */
    private void cacheUrl(Context context, String url, ResultCallback2 callback) {
        long startTime = System.currentTimeMillis();
        // Creates the cache on first use; the context here is non-null because preloadUrl checks
        // it before scheduling this call.
        if (cache == null) {
            init(context);
        }

        Uri uri = Uri.parse(url);

        // A fresh factory is built on every call rather than reusing cacheFactory, so preloading
        // works even when cacheUrl itself just created the cache.
        CacheDataSource cacheDataSource = createCacheFactory(context).createDataSource();
        DataSpec dataSpec = new DataSpec(uri);

        // Passing null as the buffer lets CacheWriter allocate its own. The listener is created
        // per call, so lastProgress tracks only this download.
        CacheWriter cacheWriter = new CacheWriter(cacheDataSource, dataSpec, null, new CacheWriter.ProgressListener() {
            private long lastProgress = 0;
            @Override
            public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
                long progressStartTime = System.currentTimeMillis();
                // report only when done or after at least 1 MiB more has been cached
                if (bytesCached != requestLength && bytesCached < (lastProgress + 1024*1024)) {
                    long progressEndTime = System.currentTimeMillis();
                    long elapsed = progressEndTime - progressStartTime;
                    if (elapsed > 1717489000716L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // For example, with lastProgress at 0, a callback at 500000 bytes is skipped and
                // one at 1100000 is logged; the next log then needs at least 2148576 bytes or
                // completion.
                lastProgress = bytesCached;
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestLength + StringDecoder.decode(new byte[]{}, new byte[]{}) + bytesCached + StringDecoder.decode(new byte[]{}, new byte[]{}) + newBytesCached);
                // Success is reported only when the cached byte count reaches the requested
                // length.
                if (requestLength <= bytesCached) {
                    if (null != callback) {
                        callback.onResult(true, 100, "", "");
                    }
                }
                long progressEndTime = System.currentTimeMillis();
                long elapsed = progressEndTime - progressStartTime;
                if (elapsed > 1717489000716L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        try {
            // cache() blocks until the data is fully cached or fails, so this call runs on
            // whatever thread ThreadUtils2 uses.
            cacheWriter.cache();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the callback is told false with progress 0; bytes already cached stay in
            // the cache.
            if (null != callback) {
                callback.onResult(false, 0, "", "");
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only checks and logs whether content is cached and returns that result; nothing is removed.
     * Requires cache to be non-null.
     */
    private boolean removeCachedResources(String contentId) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        for (String key : cache.getKeys()) {
            // Matches keys that appear inside contentId, so a full URL matches the short key made
            // by the cache key factory.
            if (contentId.contains(key)) {
                // The content length comes from the key's stored metadata, defaulting to 0 when
                // the entry has none.
                long contentLength = cache.getContentMetadata(key).get(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                String path;
                try {
                    // first() throws when the key has no cached spans; that case is caught and
                    // logged with an empty path.
                    File file = cache.getCachedSpans(key).first().file;
                    path = file != null ? file.getPath() : null;
                } catch (Exception e) {
                    e.printStackTrace();
                    path = "";
                }

                // result is overwritten for each matching key, so when several keys match, the
                // last one checked decides the return value.
                result = cache.isCached(key, 0L, contentLength);
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + contentLength + StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppHelper.getCacheFile(AppHelper.getSafeContext(null)) + StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + contentId);
            }
        }
        // Also reached when no key matched, in which case the result is still false.
        if (!result) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + contentId);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does nothing when context is null or the cache already exists, so repeated calls are
     * harmless and keep the first cache and factory.
     */
    public void init(Context context) {
        long startTime = System.currentTimeMillis();
        if(context != null) {
            if(cache == null) {
                // The evictor caps the cache at 1024 * 1024 * 1024 bytes, which is 1 GiB, removing
                // least recently used content beyond that. The database provider stores the cache
                // index.
                cache = new SimpleCache(AppHelper.getCacheFile(context), new LeastRecentlyUsedCacheEvictor(1024L * 1024 * 1024), new StandaloneDatabaseProvider(context));
                // The factory must be built after the cache is assigned, because
                // createCacheFactory reads the cache field.
                this.cacheFactory = createCacheFactory(context);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a progressive media source for url that reads through the stored factory, so already
     * cached bytes play from disk. Requires init to have run so that cacheFactory is set.
     */
    public MediaSource createMediaSource(String url) {
        long startTime = System.currentTimeMillis();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        MediaSource factory =
                new ProgressiveMediaSource.Factory(this.cacheFactory)
                        .createMediaSource(mediaItem);
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }


}
