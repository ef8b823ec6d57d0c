/*
 * Fetches files over HTTP into storage managed by an AdStrategyManager, with each file identified
 * by a string key. load hands back the path of a file the store already has, or else starts an
 * asynchronous OkHttp download. refresh deletes the stored file and downloads it again, at most
 * once per key in any five-minute window. Both methods add the key to pendingKeys before
 * downloading and remove it in a wrapping callback, so a request for a key that is already
 * downloading is dropped. download writes the response body to the file the store gives for the
 * key and reports either its absolute path or a failure message.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {
    /**
     * Minimum gap between accepted refreshes of one key: 5 × 60 × 1000 = 300000 ms.
     */
    public static final int EXPIRY_MS = 5 * 60 * 1000;

    private final AdStrategyManager fileStore;
    /**
     * Keys with a download in flight; the set is synchronized because entries are removed from
     * OkHttp callback threads.
     */
    private final Set<String> pendingKeys;

    /**
     * Time in ms of the last accepted refresh for each key; load never reads or writes it.
     */
    private final Map<String, Long> lastRequestTimes;

    public FileDownloader(AdStrategyManager store) {
        this.fileStore = store;
        this.pendingKeys = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    public void load(final String key, final String url, final AdCallback6<String> callback) {
        File localFile = fileStore.findExistingFile(key);
        if (localFile != null) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(localFile.getAbsolutePath());
            return;
        }
        // If the key is already downloading, this request ends without calling its callback at
        // all.
        if (pendingKeys.contains(key)) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The key is marked before the download starts; the wrapper removes it on both outcomes
        // before forwarding the result.
        pendingKeys.add(key);
        download(key, url, new AdCallback6<String>() {
            @Override
            public void onSuccess(String result) {
                pendingKeys.remove(key);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String msg) {
                pendingKeys.remove(key);
                if (callback != null) {
                    callback.onFail(msg);
                }
            }
        });
    }

    private void download(final String key, final String url, final AdCallback6<String> callback) {
        Request request = new Request.Builder().url(url).build();

        Call call = HttpClientHelper.getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    // Network errors pass only the exception message to the caller.
                    callback.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // For a non-2xx reply, the failure text is the status code and message, for
                // example "404 Not Found".
                if (!response.isSuccessful()) {
                    response.close();
                    if (callback != null) {
                        callback.onFail(response.code() + " " + response.message());
                    }
                    return;
                }
                // The store chooses the target file for this key, and the body is written there.
                File localFile = fileStore.getStrategyFile(key);
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + localFile.getAbsolutePath());
                BufferedSink sink = null;
                boolean writeSuccess = false;
                String errorMsg = null;
                try {
                    sink = Okio.buffer(Okio.sink(localFile));
                    sink.writeAll(response.body().source());
                    sink.close();
                    // Set only after writeAll and close have both completed, so any exception
                    // leaves it false.
                    writeSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = e.getMessage();
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }
                if (!writeSuccess) {
                    // A failed write hands the file to fileStore.deleteFile before the failure is
                    // reported.
                    fileStore.deleteFile(localFile);
                }
                if (callback != null) {
                    if (writeSuccess) {
                        callback.onSuccess(localFile.getAbsolutePath());
                    } else {
                        callback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    }
                }
            }
        });
    }

    /**
     * refresh takes no callback, so its result is only visible to a later load.
     */
    public void refresh(final String key, final String url) {
        if (pendingKeys.contains(key)) {
            // 有重复key正在下载,直接忽略
            return;
        }
        // A key with no entry counts as time 0, so its first refresh always passes the five-minute
        // check.
        long lastUpdateTimestamp = lastRequestTimes.get(key) == null ? 0 : lastRequestTimes.get(key);
        if (System.currentTimeMillis() - lastUpdateTimestamp < EXPIRY_MS) {
            // 上次刷新小于5分钟,直接忽略
            return;
        }
        // The time is recorded before the download, so a failed refresh still blocks another
        // attempt for five minutes.
        lastRequestTimes.put(key, System.currentTimeMillis());

        pendingKeys.add(key);
        File existingFile = fileStore.findExistingFile(key);
        // The old file is removed before downloading, so a load during this window finds no file,
        // sees the key pending, and returns without a callback.
        if (existingFile != null) {
            // 清除旧文件
            fileStore.deleteFile(existingFile);
        }

        download(key, url, new AdCallback6<String>() {
            @Override
            public void onSuccess(String result) {
                pendingKeys.remove(key);
            }

            @Override
            public void onFail(String msg) {
                pendingKeys.remove(key);
            }
        });
    }
}
