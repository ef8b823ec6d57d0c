/*
 * Single callback; its int argument carries the reason for the flush.
 */
package unnamed;

/**
 * 统计缓存有待上传的数据时的回调，安排一次延迟上传
 */
public interface EventListener2 {
    /**
     * Called with an int reason code for the upload it asks for.
     */
    void scheduleFlush(int reason);
}
