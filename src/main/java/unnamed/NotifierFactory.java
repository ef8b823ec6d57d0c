package unnamed;

import android.app.Activity;

/** Creates the callback that shows a download's progress; DownloadTask.setCallback ties it to its task. */
public abstract class NotifierFactory {

    /** The task this factory reports for. */
    public DownloadTask downloadTask;

    public abstract DownloadCallback createNotifier(CacheRequest request, Activity activity);
}
