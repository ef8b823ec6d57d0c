/*
 * Static helpers do decimal arithmetic through BigDecimal, so sums, differences, products,
 * quotients and remainders avoid binary floating-point error. String inputs are parsed straight
 * into BigDecimal. Double inputs first pass through Double.toString, so the value used is the
 * double's short decimal form rather than its exact binary expansion. Every method that takes a
 * scale or precision rejects a negative one with an exception and rounds HALF_UP. Formatting
 * helpers pass numbers to DecimalFormat with a pattern from StringDecoder, and two methods draw
 * random integers from a range.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BigDecimalUtils {
    /**
     * Scale used by divideDefault and divideDouble, giving ten digits after the point; for example
     * 1 divided by 3 yields 0.3333333333.
     */
    private static final int defaultScale = 10;

    public static String subtractToStringChecked(String first, String second, int scale) throws IllegalAccessException {
        // A negative scale is refused before any parsing, and here the failure is the checked
        // IllegalAccessException, so callers must declare or catch it.
        if (scale < 0)
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The difference is computed exactly, then rounded half up: with scale 1, "1.25" minus "0"
        // becomes 1.3. Text that is not a valid decimal makes the BigDecimal constructor throw
        // NumberFormatException.
        return new BigDecimal(first).subtract(new BigDecimal(second)).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    public static BigDecimal addDecimal(String ageNumStr, String incrementStr) {
        // No rounding happens; the result keeps the larger operand scale, so "1.5" plus "2.25"
        // gives 3.75.
        return new BigDecimal(ageNumStr).add(new BigDecimal(incrementStr));
    }

    public static double multiplyDouble(double group3Member5PositionWeight, double probability2Owner1Prob) {
        // Double.toString turns 0.1 into the decimal "0.1", so 0.1 times 3 gives 0.3 rather than
        // 0.30000000000000004; the exact product is then converted to the nearest double.
        return new BigDecimal(Double.toString(group3Member5PositionWeight))
                .multiply(new BigDecimal(Double.toString(probability2Owner1Prob))).doubleValue();
    }

    public static String formatNumericString(String value) {
        // Text that Double.parseDouble rejects is returned unchanged instead of failing, but a
        // null value throws NullPointerException, which is not caught here.
        try {
            return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .format(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }
    
    public static String multiplyToString(String blackDualRarityWeight, String saleRatePercent, int i) {
        if (i < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The product is rounded half up to i places: "2.5" times "0.5" is 1.25, which becomes 1.3
        // when i is 1.
        return new BigDecimal(blackDualRarityWeight).multiply(new BigDecimal(saleRatePercent))
                .setScale(i, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String remainderToString(String str, String param, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // remainder takes the sign of the dividend, so "-7" remainder "3" is -1 before scaling; a
        // zero divisor throws ArithmeticException.
        return new BigDecimal(str).remainder(new BigDecimal(param)).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    public static double addDouble(double first, double second) {
        return (new BigDecimal(Double.toString(first)).add(new BigDecimal(Double.toString(second)))).doubleValue();
    }

    public static int randomInRange(int min, int max) {
        // Equal bounds return at once without drawing a random number.
        if (max == min) {
            return max;
        }
        // Math.random() lies in [0, 1), so the span plus one is scaled and truncated; with min 2
        // and max 4 the values 2.0 to 4.999 cast to 2, 3 or 4.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    public static String divideToString(String num1, String num2, int precision) {
        if (precision < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With an explicit scale and rounding mode, a non-terminating quotient such as 1/3 is
        // rounded instead of throwing; only a zero divisor throws ArithmeticException.
        return new BigDecimal(num1).divide(new BigDecimal(num2), precision, RoundingMode.HALF_UP).toString();
    }

    public static BigDecimal subtractDecimal(String str, String order) {
        return new BigDecimal(str).subtract(new BigDecimal(order));
    }

    public static String divideDefault(String maxValueStr, String add1MinusTrashPullRate) {
        return divideToString(maxValueStr, add1MinusTrashPullRate, defaultScale);
    }

    public static String formatCount(long count) {
        // Zero and negative counts return a fixed decoded string instead of a number.
        if (count <= 0)
            return StringDecoder.decode(new byte[]{}, new byte[]{});

        if (count < 10_000)
            return String.valueOf(count);

        // Counts of 10,000 and up are expressed in units of ten thousand: 123,456 becomes 12.3456,
        // which is rounded to 12.3 below.
        double converted = count / 10_000.0;

        BigDecimal result = new BigDecimal(converted).setScale(1, BigDecimal.ROUND_HALF_UP);
        // The rounded value is appended through Double.toString, so 20,000 gives "2.0" followed by
        // the decoded suffix.
        return result.doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static double multiplyDoubleScaled(double value, double multiplier, int precision) {
        BigDecimal result = new BigDecimal(Double.toString(value))
                .multiply(new BigDecimal(Double.toString(multiplier)));

        // The exact product becomes a double and is then rounded again by roundDouble, which also
        // rejects a negative precision.
        return roundDouble(result.doubleValue(), precision);
    }

    public static double subtractDouble(double i, double v) {
        return (new BigDecimal(Double.toString(i)).subtract(new BigDecimal(Double.toString(v)))).doubleValue();
    }

    public static BigDecimal remainderDecimal(BigDecimal a, BigDecimal b, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // Operands are used as given, with no Double.toString step, and the remainder is then
        // rounded half up to scale.
        return (a.remainder(b)).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public static double roundDouble(double dobj, int i) {
        if (i < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Going through Double.toString makes 2.675 round to 2.68 at two places; the exact binary
        // value of 2.675 lies slightly below it and would give 2.67.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(dobj));
        return bigDecimal.setScale(i, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double divideDoubleScaled(double first, double second, int i) {
        if (i < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        BigDecimal e1 = new BigDecimal(Double.toString(first));
        BigDecimal e2 = new BigDecimal(Double.toString(second));
        // The quotient is rounded half up to i places before conversion, so 10 divided by 3 with i
        // of 2 gives 3.33.
        return e1.divide(e2, i, RoundingMode.HALF_UP).doubleValue();
    }

    public static int randomUpTo(int maxValue) {
        return randomInRange(0, maxValue);
    }

    public static String roundString(String maxPointsStr, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The result stays decimal text, so "2.5" at scale 0 gives "3", and "1" at scale 2 keeps
        // trailing zeros as "1.00".
        return new BigDecimal(maxPointsStr).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    public static String addToStringChecked(String gradPointsStr, String extraPointsStr, int scale)
            throws IllegalAccessException {
        if (scale < 0)
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return new BigDecimal(gradPointsStr).add(new BigDecimal(extraPointsStr)).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    public static String addFormatted(String pointsOnLines, String pointsOnNotes) {
        BigDecimal a = new BigDecimal(pointsOnLines);
        BigDecimal b = new BigDecimal(pointsOnNotes);
        final String PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
        DecimalFormat fmt = new DecimalFormat(PATTERN);
        // The exact sum is converted to double before formatting, so digits beyond double
        // precision are lost.
        return fmt.format(a.add(b).doubleValue());
    }

    public static boolean isGreaterThan(String num1, String num2) {
        BigDecimal a = new BigDecimal(num1);
        BigDecimal b = new BigDecimal(num2);
        // compareTo ignores scale, so "2.0" and "2.00" count as equal and the method returns
        // false.
        return a.compareTo(b) > 0;
    }

    public static double divideDouble(double chosenRarityProb, double totalInRarity) {
        return divideDoubleScaled(chosenRarityProb, totalInRarity, defaultScale);
    }

    public static String formatDouble(double value) {
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(value);
    }

    public static BigDecimal multiplyDecimal(String str, String car) {
        return new BigDecimal(str).multiply(new BigDecimal(car));
    }

    public static String toDisplayString(double d) {
        // Delegates to formatDouble, so both give the same text for the same value.
        return formatDouble(d);
    }
}
