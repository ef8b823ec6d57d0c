/*
 * Fans ad events out to a fixed list of two AdStatsReporter handlers, a FrequencyLimiter and then
 * an ImpressionLimiter, built in the constructor. A shared instance is created lazily on first
 * getInstance call. Event and callback calls reach every handler in list order, the status query
 * stops at the first positive answer, and configuration is routed by handler type. Every method
 * also measures its own run time and prints it when a fixed threshold is exceeded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdPlatformDispatcher {
  /**
   * Volatile so that double-checked locking in getInstance never hands out a reference to a
   * half-built dispatcher.
   */
  private static volatile AdPlatformDispatcher instance;
  
  /**
   * Order matters: firstPositiveResult asks FrequencyLimiter before ImpressionLimiter.
   */
  private ArrayList<AdStatsReporter> handlers = new ArrayList<>();
  
  /**
   * Public, so callers can build extra dispatchers besides the shared one returned by getInstance.
   */
  public AdPlatformDispatcher() {
    this.handlers.add(new FrequencyLimiter());
    this.handlers.add(new ImpressionLimiter());
  }
  
  public static AdPlatformDispatcher getInstance() {
    long l1 = System.currentTimeMillis();
    AdPlatformDispatcher dispatcher = instance;
    if (dispatcher == null) {
      try {
        synchronized (AdPlatformDispatcher.class) {
          // Read again under the lock, because another thread may have created the instance after
          // the first unsynchronised read.
          dispatcher = instance;
          if (dispatcher == null) {
            dispatcher = new AdPlatformDispatcher();
            instance = dispatcher;
          } 
        } 
      } catch (Throwable throwable) {
        long l3 = System.currentTimeMillis();
        if (l3 - l1 > 1717489000049L)
          System.out.println(l3 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
        // Rethrows the same failure after the timing check, so the caller still sees it.
        throw throwable;
      } 
    } 
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000049L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return dispatcher;
  }
  
  /**
   * The first argument is appended to a decoded prefix to form the log tag, and the second
   * argument is the message.
   */
  public void logEvent(String paramString1, String paramString2) {
    long l1 = System.currentTimeMillis();
    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[] {}, new byte[] {}) + paramString1, paramString2);
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000049L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  /**
   * Every handler receives the same five arguments in list order; an exception from one handler
   * stops the loop before later handlers run.
   */
  public void dispatchEvent(String paramString1, String paramString2, String paramString3, int paramInt, String paramString4) {
    long l1 = System.currentTimeMillis();
    for (AdStatsReporter adStatsReporter : this.handlers)
      adStatsReporter.recordEvent(paramString1, paramString2, paramString3, paramInt, paramString4); 
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000049L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  /**
   * Same fan-out as dispatchEvent, but through saveRecord with three arguments.
   */
  public void dispatchCallback(String paramString1, String paramString2, String paramString3) {
    long l1 = System.currentTimeMillis();
    for (AdStatsReporter adStatsReporter : this.handlers)
      adStatsReporter.saveRecord(paramString1, paramString2, paramString3); 
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000049L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  /**
   * Returns the first handler result above zero, or 0 when none is positive. For example, results
   * 0 then 3 give 3, and results 2 then 5 give 2, because the loop stops at FrequencyLimiter.
   */
  public int firstPositiveResult(String paramString1, String paramString2, String paramString3, boolean paramBoolean1, boolean paramBoolean2) {
    long l1 = System.currentTimeMillis();
    for (AdStatsReporter adStatsReporter : this.handlers) {
      int result = adStatsReporter.queryStatus(paramString1, paramString2, paramString3, paramBoolean1, paramBoolean2);
      if (result > 0) {
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1717489000049L)
          System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
        return result;
      } 
    } 
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000049L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return 0;
  }
  
  /**
   * The first two ints go to FrequencyLimiter.configure, and the third int and the list go to
   * ImpressionLimiter.setConfig. Any other handler type is ignored.
   */
  public void dispatchConfig(int paramInt1, int paramInt2, int paramInt3, List<String> paramList) {
    long l1 = System.currentTimeMillis();
    for (AdStatsReporter adStatsReporter : this.handlers) {
      if (adStatsReporter instanceof FrequencyLimiter) {
        ((FrequencyLimiter)adStatsReporter).configure(paramInt1, paramInt2);
        // Skips the ImpressionLimiter check once a FrequencyLimiter has been configured.
        continue;
      } 
      if (adStatsReporter instanceof ImpressionLimiter)
        ((ImpressionLimiter)adStatsReporter).setConfig(paramInt3, paramList); 
    } 
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000049L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
}
