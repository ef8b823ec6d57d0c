/*
 * Static helpers for rounding and formatting doubles and for simple checks on int arrays and digit
 * strings; they share no state. The format patterns and unit suffixes are produced by
 * StringDecoder on each call.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberFormats {
    public static double roundToOneDecimal(double d) {
        // new BigDecimal(d) uses the exact binary value, and mode 4 is ROUND_HALF_UP. For example,
        // 2.25 is exact in binary and becomes 2.3.
        return new BigDecimal(d).setScale(1, 4).doubleValue();
    }

    // Scales a byte count by 1024 until it fits the unit, then rounds to the given scale
    public static String formatByteSize(double d, int i) {
        // Example with d = 2048 and i = 2: d2 is 2.0, which is not below 1, and d3 is about
        // 0.00195, which is below 1. The result is therefore 2.00 followed by the second suffix.
        // Values below 1024 are returned unrounded through String.valueOf.
        double d2 = d / 1024.0d;
        if (d2 < 1.0d) {
            return String.valueOf(d) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double d3 = d2 / 1024.0d;
        if (d3 < 1.0d) {
            return new BigDecimal(Double.toString(d2)).setScale(i, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double d4 = d3 / 1024.0d;
        if (d4 < 1.0d) {
            return new BigDecimal(Double.toString(d3)).setScale(i, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double d5 = d4 / 1024.0d;
        if (d5 < 1.0d) {
            return new BigDecimal(Double.toString(d4)).setScale(i, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // After four divisions the value stays in the last unit, however large it is.
        return new BigDecimal(d5).setScale(i, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String formatCompact(double d) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(d));
    }

    public static int maxOf(int[] iArr) {
        // An empty array throws ArrayIndexOutOfBoundsException here, and a null array throws
        // NullPointerException.
        int i = iArr[0];
        for (int i2 : iArr) {
            if (i2 > i) i = i2;
        }
        return i;
    }

    public static boolean isNumeric(String str) {
        // An empty string skips the loop and returns true. Character.isDigit also accepts
        // non-ASCII Unicode digits, and a sign or a decimal point makes the result false.
        if (str == null) return false;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) return false;
        }
        return true;
    }

    public static String formatFixed(double d) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(d));
    }

    public static String formatSigned(double d) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(d));
    }
}
