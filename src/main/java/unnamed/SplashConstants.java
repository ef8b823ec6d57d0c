/*
 * Holds eight string constants that implementing types inherit, each built once when the interface
 * is initialized by passing two byte arrays to StringDecoder.decode.
 */
package unnamed;

public interface SplashConstants {
    /**
     * Every constant here is computed the same way, so a change to StringDecoder.decode changes
     * all eight values.
     */
    String labelTextA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelTextB = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelTextC = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelTextD = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelTextE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelTextF = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelTextG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelTextH = StringDecoder.decode(new byte[]{}, new byte[]{});
}
