/*
 * Groups one decoded string under a nested Labels interface, whose fields are implicitly public
 * static final.
 */
package unnamed;

public interface StringKeys {
    interface Labels {
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
