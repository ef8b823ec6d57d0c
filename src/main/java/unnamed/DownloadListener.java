/*
 * Callback contract for a download task's life cycle. Each state change passes in a
 * MessageSnapshot from the FileDownloader library. bindTask links the listener to a running task
 * and its life-cycle callback, and the three boolean queries report whether it is attached,
 * running and interruptible.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadListener {

    void onPending(MessageSnapshot snapshot);

    void onStarted(MessageSnapshot snapshot);
    void onConnected(MessageSnapshot snapshot);

    void onPaused(MessageSnapshot snapshot);

    void onProgress(MessageSnapshot snapshot);

    void onBlockComplete(MessageSnapshot snapshot);

    void onCompleted(MessageSnapshot snapshot);

    void onWarn(MessageSnapshot snapshot);

    void onError(MessageSnapshot snapshot);

    void onTaskEnd();

    void onTaskStart();

    void onRetry(MessageSnapshot snapshot);

    void bindTask(BaseDownloadTask.IRunningTask task, BaseDownloadTask.LifeCycleCallback settings);

    boolean isAttached();

    boolean isRunning();

    boolean isInterruptible();
}
