/*
 * Mirrors FileDownloader task lifecycle events into a DownloadDatabase. A pending event deletes
 * any record found for the task and then writes its status. Progress events write byte counts, and
 * pause, error and retry events write status. Completion or failure writes the final status and
 * then releases the stored record. Subclasses supply findRecord and may override shouldSkip to
 * exempt tasks from every database write, or isRecordHandled to keep a record from being released.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;

public abstract class DatabaseDownloadListener extends DownloadListener2 {
    /**
     * Never null: the constructor rejects null, so every method can call it without checks.
     */
    private final DownloadDatabase helper;

    public DatabaseDownloadListener(DownloadDatabase helper) {
        if(helper == null){
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }

    @Override
    public void onPending(BaseDownloadTask task, int cachedFileBytes, int newTaskCount) {
        // Delete comes first, so the status write for this task id happens after any old record
        // found by findRecord is removed.
        deleteRecord(task);
        updateStatus(task);
    }

    @Override
    public void onProgress(BaseDownloadTask task, int cachedFileBytes, int newTaskCount) {
        // The two int arguments are passed on but updateProgress ignores them and reads byte
        // counts from the task itself.
        updateProgress(task, cachedFileBytes, newTaskCount);
    }

    public void deleteRecord(BaseDownloadTask task) {
        if(shouldSkip(task)){
            return;
        }
        DownloadRecord record = findRecord(task);
        if(record != null){
            helper.deleteRecord(record);
        }
    }

//    是否应该跳过对当前任务的处理
    public boolean shouldSkip(BaseDownloadTask task){
        // The default processes every task; a subclass returns true to make all database-writing
        // methods here return early.
        return false;
    }

    /**
     * May return null, in which case deleteRecord does nothing.
     */
    public abstract DownloadRecord findRecord(BaseDownloadTask task);

    public void updateStatus(BaseDownloadTask task) {
        if(shouldSkip(task)){
            return;
        }
        int status = task.getStatus();
        helper.updateStatus(task.getId(), status);
    }

    public void updateProgress(BaseDownloadTask task, int cachedFileBytes, int newTaskCount) {
        if(shouldSkip(task)){
            return;
        }
        // Both values come from the task's int-sized byte getters, not from the callback
        // arguments.
        int soFarBytes = task.getSmallFileSoFarBytes();
        int totalBytes = task.getSmallFileTotalBytes();
        helper.updateProgress(task.getId(), soFarBytes, totalBytes);
    }

    /**
     * Warn and begin events write nothing to the database.
     */
    @Override
    public void onWarn(BaseDownloadTask task) {

    }

    @Override
    public void onBegin(BaseDownloadTask task) {

    }

    @Override
    public void onPaused(BaseDownloadTask task) {
        // The parent handler runs before the status write.
        super.onPaused(task);
        updateStatus(task);
    }

    @Override
    public void onError(BaseDownloadTask task, Throwable e,  int cachedFileBytes, int newTaskCount) {
        super.onError(task, e, cachedFileBytes, newTaskCount);
        updateStatus(task);
    }

//    判断是否已经处理过 record 了
    public boolean isRecordHandled(BaseDownloadTask task,DownloadRecord record){
        // The default of false means handleFinish releases every non-null record it fetches.
        return false;
    }

    public void handleFinish(BaseDownloadTask task){
        if(shouldSkip(task)){
            return;
        }
        int newStatus = task.getStatus();
        helper.updateStatus(task.getId(), newStatus);
        // Unlike deleteRecord, the record is fetched from the database by task id rather than
        // through findRecord.
        DownloadRecord record = helper.getRecord(task.getId());
//        未被处理过的 record 在此释放
        if(!isRecordHandled(task,record)){
            if(record != null){
                record.release();
            }
        }
    }

    @Override
    public void onCompleted(BaseDownloadTask task) {
        handleFinish(task);
    }

    @Override
    public void onFailed(BaseDownloadTask task, Throwable e) {
        handleFinish(task);
    }

    @Override
    public void onRetry(BaseDownloadTask task, int retryNumLeft, int originalStatus) {
        // A retry only rewrites the status; the record and progress are left as they are.
        updateStatus(task);
    }

    public void removeRecordById(int id) {
        // An id of 0 is treated as no task.
        if(id == 0) {
            return;
        }
        // Only tasks still held in FileDownloadList are found; for any other id nothing is
        // deleted.
        BaseDownloadTask.IRunningTask snapshot = FileDownloadList.getImpl().get(id);
        if (snapshot != null) {
            deleteRecord(snapshot.getOrigin());
        }
    }

    public DownloadDatabase getDatabase() {
        return helper;
    }
}
