/*
 * Holds string constants that StringDecoder.decode produces when the interface is first
 * initialized. There is one top-level prefix and eight keys in the nested ConfigKeys. Interface
 * fields are implicitly public, static and final.
 */
package unnamed;

public interface StringConstants8 {
    String APP_KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface ConfigKeys {
        String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SIX = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_EIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
