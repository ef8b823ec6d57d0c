/*
 * Keeps the time of the last refresh in a PrefsStore and holds an in-memory copy so that most
 * reads skip the store.
 */
package unnamed;

public class RefreshTimer {
  private static final int REFRESH_INTERVAL_MS = 30000;
  private final PrefsStore prefs;
  private long lastRefresh = 0;

  public RefreshTimer() {
    prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public long getRefreshInterval() {
    long t = System.currentTimeMillis();
    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000341L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    // This literal is the same 30-second value as REFRESH_INTERVAL_MS.
    return 30000;
  }

  public long getLastRefresh() {
    long t = System.currentTimeMillis();
    // 距离上次刷新时间大于30秒, 那么再次从 sp 中查询 上次刷新时间
    if (System.currentTimeMillis() - lastRefresh > 30_000) {
      lastRefresh = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long l = lastRefresh;
    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000341L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return l;
  }

  public void setLastRefresh(long lastRefresh) {
    long t = System.currentTimeMillis();
    // 设置上次刷新时间
    prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), lastRefresh);
    this.lastRefresh = lastRefresh;
    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000340L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
