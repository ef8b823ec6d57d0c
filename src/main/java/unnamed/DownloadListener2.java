/*
 * Adapts FileDownloader's protected callbacks to public hooks. Subclasses must implement onBegin,
 * onProgress, onCompleted and onFailed; the rest default to doing nothing. Errors pass through
 * onError, which by default forwards to onFailed, so a subclass that overrides onError replaces
 * that forwarding.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * FileDownloader 的下载监听，把库的回调转成 onXxx 形式；出错时默认按失败处理
 */
public abstract class DownloadListener2 extends FileDownloadListener {

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onPending(task, soFarBytes, totalBytes);
    }

    @Override
    protected void started(BaseDownloadTask task) {
        onBegin(task);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onProgress(task, soFarBytes, totalBytes);
    }

    @Override
    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        // The retry exception is dropped; only the retry count and bytes so far reach onRetry.
        onRetry(task, retryingTimes, soFarBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        onCompleted(task);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // A single pause fires three hooks in this order: onPaused, then onPause and onStop with
        // the byte counts.
        onPaused(task);
        onPause(task, soFarBytes, totalBytes);
        onStop(task, soFarBytes, totalBytes);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        // Byte counts come from the task's int-sized small-file counters.
        onError(task, e, task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        onWarn(task);
    }

    public void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    public abstract void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void onBegin(BaseDownloadTask task);

    public void onWarn(BaseDownloadTask task) {
    }

    public abstract void onCompleted(BaseDownloadTask task);

    public abstract void onFailed(BaseDownloadTask task, Throwable e);

    public void onRetry(BaseDownloadTask task, int retryingTimes, int soFarBytes) {
    }

    public void onPaused(BaseDownloadTask task) {
    }

    /** 暂停时已下载 / 总字节数 */
    public void onPause(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    /** 下载停下（FileDownloader 的暂停就是停止任务），带已下载 / 总字节数 */
    public void onStop(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    public void onError(BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {
        onFailed(task, e);
    }
}
