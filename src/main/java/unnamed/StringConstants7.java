/*
 * Groups string constants into a root interface and two nested interfaces. Each value comes from a
 * StringDecoder.decode call rather than a literal, so none of them is a compile-time constant.
 * Each value is computed when its own interface is first initialized.
 */
package unnamed;

public interface StringConstants7 {
    /**
     * Classes that implement this interface inherit these names, but the values remain single
     * static fields shared through the interface.
     */
    String rootConstantA = StringDecoder.decode(new byte[]{}, new byte[]{});

    String rootConstantB = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A nested interface is initialized apart from StringConstants7, so reading extraConstant runs
     * only its own decode call and not the root ones.
     */
    interface ExtraConstants{
        String extraConstant = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reading any one of these keys initializes all of KeyConstants, which runs its 27 decode
     * calls in declaration order. An exception from any of them fails that initialization.
     */
    interface KeyConstants{
        String keyConstant01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyConstant27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
