/*
 * createTimed returns a new ChainedResponseFilter built with a null argument, printing the time
 * taken only when it exceeds a fixed limit.
 */
package unnamed;

public class LatencyReporter {
  public ResponseFilter createTimed() {
    long startTime = System.currentTimeMillis();

    ChainedResponseFilter result = new ChainedResponseFilter(null);

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000787L) {
      System.out.println(elapsed + StringCache.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }
}
