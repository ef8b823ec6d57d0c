/*
 * Holds a single string constant, KEY, decoded when the interface initializes.
 */
package unnamed;

public interface KeyConstants2 {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
