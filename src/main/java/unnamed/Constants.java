/*
 * Holds one shared string constant, decoded once when the nested Strings interface is initialised.
 */
package unnamed;

public interface Constants {
    interface Strings {
        public static final String text = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
