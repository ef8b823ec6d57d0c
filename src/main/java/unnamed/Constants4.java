/*
 * Holds one string constant that StringDecoder produces when the nested interface is initialized.
 */
package unnamed;

public interface Constants4 {
    interface Strings {
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
