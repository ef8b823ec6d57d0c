/*
 * Static number helpers: rounding a double to one decimal, showing a byte count with a 1024-based
 * unit, formatting doubles through decoded patterns, finding an array maximum and testing for an
 * all-digit string. The methods share no state, and each works on its own.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FormatUtils {

    public static double roundToOneDecimal(double value) {
        long startTime = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value, so HALF_UP rounds that value: 0.25
        // is exact and gives 0.3, while 0.15 is stored slightly below and gives 0.1.
        BigDecimal bd = new BigDecimal(value);
        double rounded = bd.setScale(1, RoundingMode.HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rounded;
    }

    public static String formatFileSize(double size, int scale) {
        long startTime = System.currentTimeMillis();

        String result = null;
        double value = 0;

        // Each branch divides by 1024 once more until the quotient drops below 1. For 1536,
        // 1536/1024 = 1.5 is not below 1, but 1536/1024/1024 is, so the KB branch takes 1.5 and
        // with scale 2 returns "1.50" plus the decoded suffix.
        double unit = 1024;

        // Below 1024 the raw double is concatenated and scale is ignored, so 512 prints as
        // "512.0".
        if (size / unit < 1) {//如果小于1KB转化为B
            value = size;
            result = value + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (size / unit / unit < 1) {//转化成KB
            value = size / unit;
            // Double.toString gives the shortest decimal form, so rounding works on the digits a
            // reader would see rather than on the exact binary value.
            result = new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (size / unit / unit / unit < 1) {//MB
            value = size / unit / unit;
            result = new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (size / unit / unit / unit / unit < 1) {//GB
            value = size / unit / unit / unit;
            result = new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Every size of 1024^4 or more stays in this last unit, however large, and here the
            // BigDecimal is built from the exact double.
            value = size / unit / unit / unit / unit;
            result = new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatDouble(double value) {
        long startTime = System.currentTimeMillis();
        // String.format without a Locale uses the JVM default locale, so the decimal separator can
        // differ between devices.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int maxOf(int[] values) {
        long startTime = System.currentTimeMillis();
        // values[0] seeds the maximum, so the array needs at least one element. An empty array
        // throws ArrayIndexOutOfBoundsException and a null array throws NullPointerException.
        int max = values[0];
        for (int iter : values) {
            if (iter > max) {
                max = iter;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * 判断是不是一个数字
     */
    public static boolean isNumeric(String text) {
        long startTime = System.currentTimeMillis();
        if (text == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Character.isDigit accepts any Unicode digit, not only 0-9. A sign, decimal point or
        // space makes the result false, and an empty string skips the loop and returns true.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                long elapsed2 = System.currentTimeMillis() - startTime;
                if (elapsed2 > 1717489000185L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1717489000185L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static String formatDecimalString(double value) {
        long startTime = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatAmount(double value) {
        long startTime = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
