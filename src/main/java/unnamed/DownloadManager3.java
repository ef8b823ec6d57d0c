/*
 * Downloads one file per URL on a background thread, and reuses a cached copy when it passes the
 * task's check. start() claims the URL in the shared running set, builds an optional notifier and
 * hands fetch() to TaskRunner. fetch() resolves the cache file, downloads into the partial file
 * with download(), renames it over the cache file and runs the checker, retrying while the checker
 * allows. Every callback is posted to the main thread, and the URL is released in a finally block
 * so a later start() for it can run.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads files for the web bridge and for app updates (one download per URL at a time). The file is written
 * to the task's partial file, moved to its cache file, then checked by the task's checker; a file that is
 * already there and passes the check is not downloaded again. Progress goes to the task's notifier on the
 * main thread; with no notifier (a silent download) the task's complete listener runs at the end.
 */
public class DownloadManager3 {

    /**
     * Used as both the connect timeout and the read timeout of each HTTP attempt, in milliseconds.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * Upper bound on download-and-check rounds in fetch(); a second round happens only when the
     * checker rejects the first file and shouldRetry() returns true.
     */
    private static final int MAX_ATTEMPTS = 2;

    private static final DownloadManager3 INSTANCE = new DownloadManager3();

    /**
     * URLs with a download in flight; synchronized because start() adds on the caller's thread
     * while the worker removes in its finally block.
     */
    private final Set<String> running = Collections.synchronizedSet(new HashSet<>());

    public static DownloadManager3 getInstance() {
        return INSTANCE;
    }

    public void start(CacheRequest request, DownloadTask task) {
        final String url = request.getUrl();
        // add() returns false for a URL already present, so a second start() for the same URL is
        // dropped silently while the first still runs, with no callback.
        if (url == null || url.isEmpty() || !running.add(url)) {
            return;
        }
        NotifierFactory factory = task.getCallback();
        DownloadCallback notifier = null;
        if (factory != null) {
            Activity top = ActivityUtils.getTopActivity();
            try {
                notifier = factory.createNotifier(request, top);
            } catch (RuntimeException e) {
                // a notifier that needs a screen cannot be made without one: download without it
                LogUtils.logErrorNoFile("DownloadManager3", String.valueOf(e));
            }
        }
        final DownloadCallback callback = notifier;
        // onStart is posted before the work is handed to TaskRunner, and it is skipped when no
        // notifier could be made.
        post(() -> {
            if (callback != null) {
                callback.onStart();
            }
        });
        TaskRunner.getInstance().execute(() -> {
            try {
                File file = fetch(request, task, callback);
                // The file is stored on the task before the result is posted, so getFile() already
                // returns it when onSuccess or the complete listener runs.
                task.setFile(file);
                post(() -> {
                    if (callback != null) {
                        callback.onSuccess(file);
                    } else {
                        // A silent download ends by running the complete listener;
                        // getCompleteListener() supplies a no-op when no install creator is set.
                        task.getCompleteListener().onComplete(ActivityUtils.getTopActivity());
                    }
                });
            } catch (Throwable error) {
                post(() -> {
                    if (callback != null) {
                        callback.onFailure(error);
                    } else {
                        LogUtils.logErrorNoFile("DownloadManager3", String.valueOf(error));
                    }
                });
            } finally {
                // Removal happens on the worker thread, so the URL is free again even while the
                // result callbacks are still queued.
                running.remove(url);
            }
        });
    }

    private File fetch(CacheRequest request, DownloadTask task, DownloadCallback callback) throws Exception {
        CacheFileResolver resolver = task.getPathResolver();
        File target = resolver.getCacheFile(request);
        FileCheckTask checker = task.getExistsChecker();
        // A cache file already on disk is returned without any network access when there is no
        // checker or check() passes; a failing check falls through to a fresh download.
        if (target.isFile() && passes(checker, target)) {
            return target;
        }
        Exception last = null;
        for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
            // The partial path is resolved again in each round; download() rewrites it from the
            // start through a new FileOutputStream.
            File partial = resolver.getDownloadFile(request);
            download(request.getUrl(), partial, callback);
            // The old target is deleted first because an existing target can make renameTo fail; a
            // failed rename aborts fetch without another attempt.
            target.delete();
            if (!partial.renameTo(target)) {
                throw new IOException("cannot move " + partial + " to " + target);
            }
            if (checker == null) {
                return target;
            }
            // The checker reads the file from its field, so it must point at the moved target
            // before check() runs.
            checker.file = target;
            try {
                checker.check();
                return target;
            } catch (Exception e) {
                last = e;
                // If shouldRetry() itself throws, that exception leaves fetch in place of the
                // check failure.
                if (!checker.shouldRetry()) {
                    break;
                }
            }
        }
        // Rethrows the most recent check failure; the fallback IOException covers a loop that ran
        // no round.
        throw last != null ? last : new IOException("download failed");
    }

    /**
     * Same check as in fetch but with the failure swallowed: true with no checker, otherwise
     * whether check() completes; shouldRetry() is not consulted.
     */
    private static boolean passes(FileCheckTask checker, File file) {
        if (checker == null) {
            return true;
        }
        checker.file = file;
        try {
            checker.check();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void download(String url, File partial, DownloadCallback callback) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setInstanceFollowRedirects(true);
        try {
            // getResponseCode() performs the request with redirects followed; any final status
            // outside 200-299, such as 404 or 304, aborts the attempt.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            // This is -1 when the server sends no length, and the periodic progress reports then
            // pass -1 as the total.
            final long total = connection.getContentLengthLong();
            File parent = partial.getParentFile();
            if (parent != null) {
                // Creates missing directories for the partial file; the result is not checked, so
                // a failure only surfaces when FileOutputStream opens.
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                long soFar = 0;
                long lastReport = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    soFar += n;
                    long now = System.currentTimeMillis();
                    // Throttles progress posts to one per 300 ms; lastReport starts at 0, so the
                    // first chunk always reports.
                    if (callback != null && now - lastReport >= 300) {
                        lastReport = now;
                        // Copied into a final local because soFar keeps changing while the posted
                        // lambda waits to run.
                        final long progress = soFar;
                        post(() -> callback.onProgress(progress, total));
                    }
                }
                if (callback != null) {
                    final long done = soFar;
                    // The final report always goes out; with an unknown length it uses the byte
                    // count as the total, e.g. 5000 bytes with total -1 gives onProgress(5000,
                    // 5000).
                    post(() -> callback.onProgress(done, total > 0 ? total : done));
                }
            }
        } finally {
            // Runs after the streams have closed, on success and on error alike.
            connection.disconnect();
        }
    }

    private static void post(Runnable runnable) {
        ThreadUtils2.postToMainThread(runnable);
    }
}
