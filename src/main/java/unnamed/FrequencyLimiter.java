/*
 * Caps how many requests of one ad type may be open or recently finished within a sliding time
 * window. saveRecord marks a request as pending by adding an adName and channel key to recentKeys.
 * recordEvent later removes that key and, if it was pending, appends the current elapsed-realtime
 * to timestamps. queryStatus drops timestamps older than the window and returns 6 when pending
 * plus completed counts reach maxRequests, otherwise 0. All three do nothing, or return 0, until
 * configure sets a positive window and limit, and they act only for the single ad type they
 * compare against.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * <h3>广告加载频率限制器</h3>
 * <p>广告频率限制判定类</p>
 * <p>用于将广告请求频率控制在指定时间窗口内的某个次数以内</p>
 */
public class FrequencyLimiter implements AdStatsReporter {
  /**
   * The window length is in seconds; evictExpired multiplies it by 1000 to compare it with
   * elapsedRealtime milliseconds.
   */
  private int windowSeconds = 0;
  private int maxRequests = 0;
  /**
   * Holds pending keys. Because it is a Set, saving the same adName and channel twice before
   * recordEvent counts only once.
   */
  private Set recentKeys = new HashSet();
  /**
   * Holds completion times in SystemClock.elapsedRealtime milliseconds. They are appended in time
   * order, so the oldest is at the head, which evictExpired relies on.
   */
  private LinkedList<Long> timestamps = new LinkedList<>();
  private boolean enabled = false;

  private void evictExpired() {
    final long start = System.currentTimeMillis();
    Long oldest = timestamps.peekFirst();
    // Pops from the head while the oldest entry is at least a window old. With a 60-second window,
    // an entry from 60000 ms ago is removed, and one from 59999 ms ago stops the loop.
    while (oldest != null && SystemClock.elapsedRealtime() - oldest >= windowSeconds * 1000) {
      timestamps.poll();
      oldest = timestamps.peekFirst();
    }
    final long elapsed = (System.currentTimeMillis() - start);
    if (elapsed > 1717489000049L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private String buildKey(final String adName, final String channel) {
    final long start = System.currentTimeMillis();
    final StringBuilder sb = new StringBuilder();
    sb.append(adName);
    // A null adName or channel becomes the text "null" through StringBuilder.append, so it still
    // forms a key.
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(channel);
    final String s = sb.toString();
    final long elapsed = (System.currentTimeMillis() - start);
    if (elapsed > 1717489000049L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return s;
  }

  /** 请求结束时把待完成的记录转为一次计数 */
  @Override
  public void recordEvent(final String adName, final String channel, final String adType,
                             final int code, final String message) {
    final long start = System.currentTimeMillis();
    if (!this.enabled) {
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000049L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000049L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // Only a key left by saveRecord turns into a timestamp. A result with no matching save, or a
    // second result for the same key, adds nothing. code and message are not used.
    if (this.recentKeys.remove(this.buildKey(adName, channel))) {
      this.timestamps.offer(SystemClock.elapsedRealtime());
    }
    final long elapsed = (System.currentTimeMillis() - start);
    if (elapsed > 1717489000049L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public int queryStatus(final String adName, final String adType, final String extra,
                               final boolean b, final boolean b2) {
    final long start = System.currentTimeMillis();
    if (!this.enabled) {
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000049L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000049L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    // When b is true, the limit is skipped and the request is allowed.
    if (b) {
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000049L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    // Eviction must run before counting, so that only timestamps inside the window count.
    evictExpired();
    // Pending and completed requests both count. With maxRequests 3, two timestamps and one
    // pending key sum to 3, and the request is refused.
    final int reject = this.timestamps.size() + this.recentKeys.size();
    final StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(adName);
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(this.timestamps.size());
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(this.recentKeys.size());
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    if ((reject >= this.maxRequests)) {
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      AdPlatformDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000049L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // 6 is returned on refusal and 0 when the request is allowed; the same log tag is written
      // either way, with an extra suffix on refusal.
      return 6;
    }
    AdPlatformDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
    final long elapsed = (System.currentTimeMillis() - start);
    if (elapsed > 1717489000049L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return 0;
  }

  public void configure(final int windowSeconds, final int maxRequests) {
    final long start = System.currentTimeMillis();
    this.windowSeconds = windowSeconds;
    this.maxRequests = maxRequests;
    // If either value is zero or negative, the limiter is disabled. Existing keys and timestamps
    // are kept, not cleared, and count again once the limiter is re-enabled.
    this.enabled = (windowSeconds > 0 && maxRequests > 0);
    String state;
    if (this.enabled) {
      final byte[] actEn = new byte[]{-56, -115, -72, -44, -88, -103};
      state = StringDecoder.decode(actEn, new byte[]{});
    }
    else {
      final byte[] actDis = new byte[]{-56, -76, -117, -40, -81, -101};
      state = StringDecoder.decode(actDis, new byte[]{});
    }
    final StringBuilder sb = new StringBuilder();
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(windowSeconds);
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(maxRequests);
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(state);
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    AdPlatformDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
    final long elapsed = (System.currentTimeMillis() - start);
    if (elapsed > 1717489000049L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void saveRecord(final String adName, final String channel, final String adType) {
    final long start = System.currentTimeMillis();
    if (!this.enabled) {
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000049L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000049L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // The key counts against the limit from now until recordEvent removes it.
    this.recentKeys.add(this.buildKey(adName, channel));
    final long elapsed = (System.currentTimeMillis() - start);
    if (elapsed > 1717489000049L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
