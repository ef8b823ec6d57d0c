/*
 * Holds twenty-two string constants that other code reads by name, each computed by passing a pair
 * of byte arrays to StringDecoder.decode. Nothing else lives here, so the only ordering need is
 * that StringDecoder can run when this interface is first initialized.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final; because decode is a method call rather
 * than a compile-time constant, callers do not inline these values, and they are computed when the
 * interface is initialized.
 */
public interface LookupKeys {
    /**
     * If decode throws for any one field, initialization of the whole interface fails, and every
     * later access to any key raises NoClassDefFoundError.
     */
    String lookupKey01 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey02 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey03 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey04 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey05 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey06 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey07 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey08 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey09 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey10 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey11 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey12 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey13 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey14 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey15 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey16 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey17 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey18 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey19 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey20 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey21 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    String lookupKey22 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
}
