/*
 * Pairs a string value and an integer code with an absolute expiry time in epoch milliseconds.
 */
package unnamed;

public class ValueData {
  public String value;
  public int code;
  public long expiredTime;

  /**
   * expiredTime is now plus 86,400,000 ms; the 60L literal makes the multiplication long.
   */
  public ValueData(String value, int code) {
    this.value = value;
    this.code = code;
    // Expires one day after creation
    expiredTime = System.currentTimeMillis() + 24 * 60 * 60L * 1000;
  }

  @Override public String toString() {
    return "ValueData{value='" + value + '\''
        + ", code=" + code
        + ", expired="
        + expiredTime + '}';
  }
}
