/*
 * Timer contract whose ticks can be scheduled, paused, resumed and stopped.
 */
package unnamed;

/**
 * 可暂停的计时（UsageTimer：前台时按间隔累计使用时长，后台时暂停）。
 */
public interface PausableTimer2 {

    /** 开始下一段计时 */
    void scheduleNextTick();

    void pause();

    void resume();

    void stop();
}
