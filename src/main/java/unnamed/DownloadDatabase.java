/*
 * Download record store keyed by task id: progress, status, lookup and deletion.
 */
package unnamed;

/**
 * 下载记录的存储：按任务 id 更新状态与进度、取出或删除记录
 */
public interface DownloadDatabase {
    void deleteRecord(DownloadRecord record);

    void updateStatus(int id, int status);

    void updateProgress(int id, int soFarBytes, int totalBytes);

    DownloadRecord getRecord(int id);
}
