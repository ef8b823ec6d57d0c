/*
 * Groups one decoded string constant, label, inside a nested Labels interface.
 */
package unnamed;

public interface KeyHolder {
    interface Labels {
        String label = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
