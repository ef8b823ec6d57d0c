/*
 * Exposes one string constant, NAME, nested in Strings and computed once by StringDecoder.decode
 * when the interface is initialized.
 */
package unnamed;

public interface Constants6 {
    interface Strings {
        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
