package unnamed;

import android.app.Activity;

import java.io.File;

/** How one download is handled: where it goes, how the file is checked, who is told, and what installs it. */
public class DownloadTask {

    /** Runs when the download is complete (for an APK: installs it). */
    public abstract static class CompleteListener {

        /** The task whose file is complete. */
        public DownloadTask task;

        public abstract void onComplete(Activity activity);
    }

    private CacheFileResolver pathResolver = new CacheFileResolver();
    private FileCheckTask existsChecker;
    private NotifierFactory callback;
    private CompleteListener installCreator;
    private volatile File file;

    public static DownloadTask create() {
        return new DownloadTask();
    }

    public DownloadTask setPathResolver(CacheFileResolver pathResolver) {
        if (pathResolver != null) {
            this.pathResolver = pathResolver;
        }
        return this;
    }

    public DownloadTask setExistsChecker(FileCheckTask existsChecker) {
        this.existsChecker = existsChecker;
        return this;
    }

    public DownloadTask setCallback(NotifierFactory callback) {
        this.callback = callback;
        if (callback != null) {
            callback.downloadTask = this;
        }
        return this;
    }

    public DownloadTask setInstallCreator(CompleteListener installCreator) {
        this.installCreator = installCreator;
        if (installCreator != null) {
            installCreator.task = this;
        }
        return this;
    }

    public CacheFileResolver getPathResolver() {
        return pathResolver;
    }

    public FileCheckTask getExistsChecker() {
        return existsChecker;
    }

    public NotifierFactory getCallback() {
        return callback;
    }

    /** What runs when the download is complete; does nothing when no install creator is set. */
    public CompleteListener getCompleteListener() {
        if (installCreator != null) {
            return installCreator;
        }
        CompleteListener none = new CompleteListener() {
            @Override
            public void onComplete(Activity activity) {
            }
        };
        none.task = this;
        return none;
    }

    /** The finished file, once the download is complete. */
    public File getFile() {
        return file;
    }

    void setFile(File file) {
        this.file = file;
    }
}
