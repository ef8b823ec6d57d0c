/*
 * Static helpers for null-tolerant equality and emptiness checks, fixed-locale number formatting,
 * clamping, digit counting, width-limited int rendering and quiet closing.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CoreUtils {
    /**
     * The same reference, including both null, counts as equal; otherwise a null a gives false and
     * a non-null a decides through equals.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Locale.CHINESE keeps the output independent of the device locale; the format pattern comes
     * from StringDecoder.
     */
    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static float clampFloat(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Truncates 1 + log10: 100 gives 1 + 2.0 = 3, and 99 gives 1 + 1.9956, cast to 2; zero and
     * negatives give 0.
     */
    public static int countDigits(long value) {
        if (value <= 0) return 0;
        return (int) (1 + Math.log10(value));
    }

    public static int countDigits(int value) {
        if (value <= 0) return 0;
        return (int) (1 + Math.log10(value));
    }

    /**
     * If value needs more digits than width, e.g. 12345 with width 3, returns width copies of one
     * decoded string followed by another; otherwise returns the decimal text unpadded, which is
     * always the case for negatives.
     */
    public static String padLeft(int value, int width) {
        if (countDigits(value) > width) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= width; i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sb.toString();
        }
        return String.valueOf(value);
    }

    /**
     * Null is skipped; an IOException from close is printed and swallowed, not rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
