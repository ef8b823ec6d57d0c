/*
 * Null-safe string helper: nullToEmpty returns the same reference for any non-null input and an
 * empty string for null.
 */
package unnamed;

public class StringDefaults {
    public static String nullToEmpty(String str) {
    long startTime = System.currentTimeMillis();

        // Only null is replaced; an empty or blank string passes through unchanged.
        if (str == null) {
            str = "";
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000842L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }
}
