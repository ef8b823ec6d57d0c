/*
 * Receives the seconds left in a countdown once a second, so the implementer can refresh its
 * displayed number.
 */
package unnamed;

/**
 * 插屏广告视图的倒计时显示：每秒收到剩余秒数
 */
public interface TextViewProvider {

    void updateCountdown(int seconds);
}
