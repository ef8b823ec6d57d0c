/*
 * Answers yes/no questions about the identifier from AppBootstrap.getUniqueId(). Each check
 * compares it with a string from StringDecoder, with the debug tag or label of the AdConfig6
 * settings from AppBootstrap.getSettings(), or with a set of integer values. The nested
 * CombinedChecks class builds compound answers, and its isNumericValid calls isNumericOrInternal
 * before isNumericInRange. Every method records a start time and, before each return, prints the
 * elapsed milliseconds with a decoded suffix only when they exceed a fixed threshold; this
 * printing never changes a result. No state is kept between calls, and each method asks
 * AppBootstrap again.
 */
package unnamed;

public class EnvironmentChecks {

    /**
     * True only when the identifier equals the decoded reference string, using case-sensitive
     * String.equals with the identifier as the receiver.
     */
    public static boolean isFirstExpectedValue() {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.getUniqueId()
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000327L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000327L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * True when the identifier equals the settings' debug tag; a null debug tag just gives false,
     * since it is the argument to equals.
     */
    public static boolean isSecondExpectedValue() {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.getUniqueId().equals(AppBootstrap.getSettings().getDebugTag())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000327L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000327L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Accepts the identifier only as a decimal integer in one of these sets: 61 to 72, 97 to 100,
     * or exactly 45, 95 or 104. Any parse failure, such as "abc" or a number beyond int range,
     * falls back to 0, which is in no set and so returns false. For example, "65" and "95" give
     * true, while "73" gives false.
     */
    public static boolean isNumericInRange() {
        long startTime = System.currentTimeMillis();
        String uniqueId = AppBootstrap.getUniqueId();
        int poolingVal;
        try {
            poolingVal = Integer.parseInt(uniqueId);
        } catch (Exception e) {
            poolingVal = 0;
        }
        if (poolingVal >= 61 && poolingVal <= 72) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000327L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (poolingVal >= 97 && poolingVal <= 100) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000327L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Only values outside both ranges get here: anything other than 45, 95 or 104 is rejected,
        // and those three fall through to the final true.
        if (poolingVal != 45 && poolingVal != 95 && poolingVal != 104) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000327L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000327L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * True when the identifier equals the settings' label; isNumericValid uses this as its first
     * test.
     */
    public static boolean isNumericOrInternal() {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.getUniqueId().equals(AppBootstrap.getSettings().getLabel())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000327L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000327L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static class CombinedChecks {

        /**
         * True when the identifier matches the debug tag or the label, so false needs it to differ
         * from both. The settings object is fetched once, so both comparisons use the same
         * instance.
         */
        public static boolean isEitherValid() {
            long startTime = System.currentTimeMillis();
            String uniqueId = AppBootstrap.getUniqueId();
            AdConfig6 appBootstrapSettings = AppBootstrap.getSettings();
            if (!uniqueId.equals(appBootstrapSettings.getDebugTag())
                    && !uniqueId.equals(appBootstrapSettings.getLabel())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000327L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000327L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * True when the identifier equals the settings' label or the decoded reference string, and
         * false only when it differs from both.
         */
        public static boolean isSecondaryValid() {
            long startTime = System.currentTimeMillis();
            String uniqueId = AppBootstrap.getUniqueId();
            if (!uniqueId.equals(AppBootstrap.getSettings().getLabel())
                    && !uniqueId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000327L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000327L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Applies no test, so the result is true on every call.
         */
        public static boolean alwaysTrue() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000327L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Returns true when the identifier equals the label; otherwise it returns the opposite of
         * isNumericInRange. So for an identifier that is not the label, "98" gives false because
         * it is in range, while "abc" or "73" gives true. Only an identifier in the accepted
         * numeric set that is not the label yields false.
         */
        public static boolean isNumericValid() {
            long startTime = System.currentTimeMillis();
            String uniqueId = AppBootstrap.getUniqueId();
            try {
                Integer.parseInt(uniqueId);
            } catch (Exception e) {
                // the parsed value is not used
            }
            // The label test runs first, so an identifier equal to the label returns true even
            // when it is also in the numeric set.
            if (EnvironmentChecks.isNumericOrInternal()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000327L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }
            if (EnvironmentChecks.isNumericInRange()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000327L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000327L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }
}
