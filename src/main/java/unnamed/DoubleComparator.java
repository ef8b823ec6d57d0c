/*
 * Orders two doubles in descending order: compare2 gives -1 only when the first is larger, and 1
 * otherwise, so equal values and any comparison involving NaN both give 1.
 */
package unnamed;

public class DoubleComparator {
  public int compare2(double a, double b) {

final long startTime = System.currentTimeMillis();

    if (a == b) {
      final long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717488999870L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return 1;
    }

    int result;

    if (a > b)
      result = -1;
    else
      result = 1;

    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717488999870L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
}
