/*
 * Queues file downloads with the system DownloadManager on worker threads and installs each
 * finished file through CommonHelper. When a package broadcast names a tag marked for
 * auto-install, it launches that app. Tags of queued downloads are held in pendingTags, and
 * auto-install tags in autoInstallTags. After a broadcast leaves both lists empty, the singleton
 * unregisters its two receivers, clears its state and drops itself, so the next getInstance builds
 * and registers a new one. Receivers are registered in the constructor, before any download can be
 * queued.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 应用后台下载
 * <p>
 * 下载完成自动安装
 */
public class DownloadManagerHelper {
    /**
     * Maps each enqueued download id to its tag. Untagged downloads are never added, so the
     * completion receiver gets a null tag for them.
     */
    private ConcurrentHashMap<Long, String> downloadIdMap;

    /**
     * Tags of downloads that are enqueued but not yet reported complete. The list is synchronized
     * because worker threads add to it while the receivers, which run on the main thread, remove
     * from it.
     */
    private List<String> pendingTags;
    /**
     * 等待安装广播的包名
     */
    private List<String> autoInstallTags;

    private BroadcastReceiver completionReceiver;
    private BroadcastReceiver packageReceiver;

    private DownloadManager downloadManager;

    private Context appContext;
    /**
     * Subdirectory under the app's external files dir, built from the public downloads directory
     * name plus one more path segment. doDownload uses it both to clear the old target and to set
     * the destination.
     */
    private static final String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS + File.separator + i11Ili.iIll(new byte[]{}, new byte[]{});
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object.
     * destroy sets it back to null.
     */
    private static volatile DownloadManagerHelper instance;

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(i11Ili.iIll(new byte[]{}, new byte[]{}))) {
                    String pkgName = intent.getData().getSchemeSpecificPart();
                    // Tags are compared directly with the package name, so this matches only when
                    // the caller passed that package name as the tag.
                    if (autoInstallTags.contains(pkgName)) {
                        AppUtils2.launchApp(context, pkgName);
                        // Removing the tag before releaseIfIdle lets the helper shut down once no
                        // download or launch is still outstanding.
                        autoInstallTags.remove(pkgName);
                        releaseIfIdle();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(i11Ili.iIll(new byte[]{}, new byte[]{}));
        filter.addDataScheme(i11Ili.iIll(new byte[]{}, new byte[]{}));
        // Registered on the application context, so the receiver is not tied to the activity that
        // started the download.
        appContext.registerReceiver(packageReceiver, filter);

        // 注册下载监听
        completionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(i11Ili.iIll(new byte[]{}, new byte[]{}))) {
                    // A missing extra yields -1.
                    long downloadId = intent.getLongExtra(i11Ili.iIll(new byte[]{}, new byte[]{}), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String path = null;
                    try {
                        cursor = downloadManager.query(query);
                        // Reads the local path from the first row only. If the query returns no
                        // row or throws, path stays null and no install is attempted.
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(cursor.getColumnIndex(i11Ili.iIll(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closing in finally frees the cursor even when the query or the column
                        // lookup throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (path != null) {
                        CommonHelper.installApk(path, appContext);
                    }
                    // Every completion broadcast reaches this point, including downloads this
                    // helper did not tag. Their tag is null, and pendingTags never holds null, so
                    // the removal changes nothing.
                    String tag = downloadIdMap.get(downloadId);
                    pendingTags.remove(tag);
                    releaseIfIdle();
                }
            }
        };
        appContext.registerReceiver(completionReceiver, new IntentFilter(i11Ili.iIll(new byte[]{}, new byte[]{})));
    }

    private DownloadManagerHelper(Context context) {
        // Keeps only the application context, so the singleton does not hold on to a caller's
        // activity.
        appContext = context.getApplicationContext();
        pendingTags = Collections.synchronizedList(new ArrayList<>());
        autoInstallTags = Collections.synchronizedList(new ArrayList<>());
        downloadIdMap = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * Double-checked locking. Once an instance exists, the context passed on later calls is
     * ignored.
     */
    public static DownloadManagerHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManagerHelper.class) {
                if (instance == null) {
                    instance = new DownloadManagerHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Starts a new thread for each call. Failures are reported by a toast on the main thread, not
     * returned to the caller.
     */
    public void downloadAsync(String fileName, String url, String tag, boolean autoInstall) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadManagerHelper.this.doDownload(fileName, url, tag, autoInstall);
            }
        }).start();
    }

    private void releaseIfIdle() {
        if (pendingTags.isEmpty() && autoInstallTags.isEmpty()) {
            destroy();
        }
    }

    /**
     * Unlike releaseIfIdle, this destroys the helper even with downloads pending. Their
     * completions are then no longer received, so they are not installed.
     */
    public static void release() {
        if (instance != null) {
            instance.destroy();
        }
    }

    private void doDownload(String fileName, String url, String tag, boolean autoInstall) {
        // The DownloadManager is looked up lazily on the first download and reused afterwards.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            String name = fileName;
            // A null name falls back to the current time in milliseconds, for example
            // 1700000000000, and the required suffix is appended when it is missing.
            if (name == null) {
                name = String.valueOf(System.currentTimeMillis());
            }
            if (!name.endsWith(i11Ili.iIll(new byte[]{}, new byte[]{}))) {
                name = name + i11Ili.iIll(new byte[]{}, new byte[]{});
            }
            // getExternalFilesDir returns a directory at the target file path. Deleting it clears
            // that path so the download can write a file there.
            File externalFilesDir = appContext.getExternalFilesDir(DOWNLOAD_DIR + File.separator + name);
            if (externalFilesDir.exists()) {
                externalFilesDir.delete();
            }
            request.setDestinationInExternalFilesDir(appContext, DOWNLOAD_DIR, name);
            request.setDescription((fileName == null ? "" : fileName) + i11Ili.iIll(new byte[]{}, new byte[]{}));
            // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification shows while the
            // download runs and stays after it completes.
            request.setNotificationVisibility(1);
            request.setMimeType(i11Ili.iIll(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long downloadId = downloadManager.enqueue(request);
            // An empty or null tag is not tracked. Such a download is still installed on
            // completion but never keeps the helper alive.
            if (!TextUtils.isEmpty(tag)) {
                downloadIdMap.put(downloadId, tag);
                pendingTags.add(tag);
                if (autoInstall) {
                    autoInstallTags.add(tag);
                }
            }
        } catch (Exception e) {
            // This code runs on the worker thread started by downloadAsync, so the toast is posted
            // to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper2.makeText(appContext, fileName + i11Ili.iIll(new byte[]{}, new byte[]{}), 0).show();
                }
            });
        }
    }

    /**
     * Unregisters both receivers and clears all tracking. Nulling instance makes the next
     * getInstance construct a new helper and register its receivers again.
     */
    private void destroy() {
        appContext.unregisterReceiver(packageReceiver);
        appContext.unregisterReceiver(completionReceiver);
        pendingTags.clear();
        autoInstallTags.clear();
        downloadIdMap.clear();
        instance = null;
    }
}
