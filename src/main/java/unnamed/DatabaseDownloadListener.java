package unnamed;

public abstract class DatabaseDownloadListener extends DownloadListener2 {
    private final DownloadDatabase helper;

    public DatabaseDownloadListener(DownloadDatabase helper) {
        if(helper == null){
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }

    @Override
    public void onPending(DownloadTask2 task, int cachedFileBytes, int newTaskCount) {
        deleteRecord(task);
        updateStatus(task);
    }

    @Override
    public void onProgress(DownloadTask2 task, int cachedFileBytes, int newTaskCount) {
        updateProgress(task, cachedFileBytes, newTaskCount);
    }

    public void deleteRecord(DownloadTask2 task) {
        if(shouldSkip(task)){
            return;
        }
        DownloadRecord record = findRecord(task);
        if(record != null){
            helper.deleteRecord(record);
        }
    }

//    是否应该跳过对当前任务的处理
    public boolean shouldSkip(DownloadTask2 task){
        return false;
    }

    public abstract DownloadRecord findRecord(DownloadTask2 task);

    public void updateStatus(DownloadTask2 task) {
        if(shouldSkip(task)){
            return;
        }
        int status = task.getStatus();
        helper.updateStatus(task.getId(), status);
    }

    public void updateProgress(DownloadTask2 task, int cachedFileBytes, int newTaskCount) {
        if(shouldSkip(task)){
            return;
        }
        int soFarBytes = task.getSmallFileSoFarBytes();
        int totalBytes = task.getSmallFileTotalBytes();
        helper.updateProgress(task.getId(), soFarBytes, totalBytes);
    }

    @Override
    public void onWarn(DownloadTask2 task) {

    }

    @Override
    public void onBegin(DownloadTask2 task) {

    }

    @Override
    public void onPaused(DownloadTask2 task) {
        super.onPaused(task);
        updateStatus(task);
    }

    @Override
    public void onError(DownloadTask2 task, Throwable e,  int cachedFileBytes, int newTaskCount) {
        super.onError(task, e, cachedFileBytes, newTaskCount);
        updateStatus(task);
    }

//    判断是否已经处理过 record 了
    public boolean isRecordHandled(DownloadTask2 task,DownloadRecord record){
        return false;
    }

    public void handleFinish(DownloadTask2 task){
        if(shouldSkip(task)){
            return;
        }
        int newStatus = task.getStatus();
        helper.updateStatus(task.getId(), newStatus);
        DownloadRecord record = helper.getRecord(task.getId());
//        未被处理过的 record 在此释放
        if(!isRecordHandled(task,record)){
            if(record != null){
                record.release();
            }
        }
    }

    @Override
    public void onCompleted(DownloadTask2 task) {
        handleFinish(task);
    }

    @Override
    public void onFailed(DownloadTask2 task, Throwable e) {
        handleFinish(task);
    }

    @Override
    public void onRetry(DownloadTask2 task, int retryNumLeft, int originalStatus) {
        handleFinish(task);
    }

    public void removeRecordById(int id) {
        if(id == 0) {
            return;
        }
        DownloadTask2.DownloadTaskSnapshot snapshot = TaskManager.getInstance().getSnapshot(id);
        if (snapshot != null) {
            deleteRecord(snapshot.getTask());
        }
    }

    public DownloadDatabase getDatabase() {
        return helper;
    }
}
