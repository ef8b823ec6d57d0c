package unnamed;

import java.io.File;

/** Progress of one download, reported on the main thread. */
public interface DownloadCallback {

    void onStart();

    void onProgress(long soFarBytes, long totalBytes);

    void onSuccess(File file);

    void onFailure(Throwable error);
}
