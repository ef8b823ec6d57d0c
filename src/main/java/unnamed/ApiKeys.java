/*
 * Four string constants, each decoded once by StringDecoder when the interface is first
 * initialized.
 */
package unnamed;

public interface ApiKeys {
    String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
}
