/*
 * Single-method interface; whatever an implementation holds is freed in release().
 */
package unnamed;

/**
 * 一条下载记录；任务结束后释放
 */
public interface DownloadRecord {
    void release();
}
