/*
 * Contains only a nested Holder class, which cannot be created outside SdkHolder.
 */
package unnamed;

public class SdkHolder {
  public static class Holder {
    private Holder() {}
  }
}
