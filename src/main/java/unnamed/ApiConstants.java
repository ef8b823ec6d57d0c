/*
 * Declares nested groups of string constants, each decoded once by StringDecoder when its
 * interface is first initialized.
 */
package unnamed;

public interface ApiConstants {
    interface Group {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface SubGroup {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface OtherGroup {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface OtherSubGroup {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
