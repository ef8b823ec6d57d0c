/*
 * Holds settings shared across the process: mutable timing and retry values, fixed state,
 * click-mode and numeric codes, and text constants decoded when the class is first initialized. It
 * also has three methods that build a string from device information. Each of readConfig,
 * getConfigValue and getLookupValue calls resolveSource, which picks the SIM state or the screen
 * mode based on AppBootstrap.isNotTestMode(). It then hands that source to
 * DeviceInfo5.buildSignature together with two decoded strings. Every method times its own body
 * and prints the elapsed time only when it exceeds a fixed threshold, which never changes what it
 * returns.
 */
package unnamed;

public class AppSettings2 {

    /**
     * These five longs and MAX_RETRIES are static but not final, so an assignment anywhere in the
     * process changes the value every later reader sees. CONNECT_TIMEOUT_MS and READ_TIMEOUT_MS
     * start at 30000, ten times TIMEOUT_MS at 3000.
     */
    public static long RETRY_DELAY_MS = 1000;
    public static long TIMEOUT_MS = 3000;
    public static long POLL_INTERVAL_MS = 1000;
    public static long CONNECT_TIMEOUT_MS = 30000;
    public static long READ_TIMEOUT_MS = 30000;
    public static int MAX_RETRIES = 10;
    /**
     * These are not final, so unlike the MODE_ and CODE_ constants they are not compile-time
     * constants and cannot be used as switch case labels. They start as the distinct values 0, 1
     * and 2 but can be reassigned.
     */
    public static int STATE_IDLE = 0;
    public static int STATE_ACTIVE = 1;
    public static int STATE_DONE = 2;
    /** What an app-download ad does on click (FieldStore.getSize()): download it, open it, or open it and download. */
    public static final int MODE_DOWNLOAD = 1;
    /**
     * MODE_LAUNCH and MODE_LAUNCH_AND_DOWNLOAD continue the sequence at 2 and 3, so the modes are
     * exactly 1 to 3 and a caller can range-check with 1 <= mode <= 3.
     */
    public static final int MODE_LAUNCH = 2;
    public static final int MODE_LAUNCH_AND_DOWNLOAD = 3;

    /**
     * Many of these names share a value: every CODE_1_ name is 1, every CODE_2_ name is 2, the
     * CODE_3_ and CODE_4_ names are 3 and 4, and CODE_5_A and CODE_5_B are both 5. Comparing a
     * value therefore cannot tell which name it came from, and changing one name's value leaves
     * its siblings unchanged.
     */
    public static final int CODE_2004 = 2004;
    public static final int CODE_5_A = 5;
    public static final int CODE_1_A = 1;
    public static final int CODE_2_A = 2;
    public static final int CODE_2_B = 2;
    public static final int CODE_2000 = 2000;
    public static final int CODE_NEG_99 = -99;
    /**
     * 0.8f is a float and cannot be stored exactly, so comparing a computed ratio against it with
     * == can fail. Widened to double it is about 0.800000011920929, not 0.8.
     */
    public static final float RATIO_0_8 = 0.8f;
    public static final int CODE_6 = 6;
    public static final int CODE_5_B = 5;
    public static final int CODE_2001 = 2001;
    public static final int CODE_1_B = 1;
    public static final int CODE_1_C = 1;
    public static final double NEGATIVE_ONE = -1.0d;
    public static final int CODE_2008 = 2008;
    public static final int CODE_1_D = 1;
    public static final int CODE_NEG_97 = -97;
    public static final int CODE_3_A = 3;
    public static final int CODE_1000 = 1000;
    public static final int CODE_0 = 0;
    public static final int CODE_1030 = 1030;
    public static final int CODE_1011 = 1011;
    public static final int CODE_4_A = 4;
    /**
     * 1073741824 is 1024 × 1024 × 1024, that is 2^30. It is a long so that sums such as 2 ×
     * SIZE_1_GIB = 2147483648 stay exact instead of overflowing int, whose largest value is
     * 2147483647.
     */
    public static final long SIZE_1_GIB = 1073741824L;
    public static final int CODE_NEG_96 = -96;
    public static final int CODE_2003 = 2003;
    public static final int CODE_2_C = 2;
    public static final int CODE_4_B = 4;
    public static final int CODE_3_B = 3;
    public static final int CODE_2_D = 2;
    public static final int CODE_2_E = 2;
    public static final int CODE_4_C = 4;
    public static final int CODE_2007 = 2007;
    public static final int CODE_2111 = 2111;
    public static final int CODE_1021 = 1021;
    public static final int CODE_2006 = 2006;
    public static final int CODE_3_C = 3;
    public static final int CODE_2002 = 2002;
    public static final int CODE_2005 = 2005;
    public static final int CODE_1010 = 1010;
    public static final int CODE_1020 = 1020;
    public static final int CODE_2101 = 2101;
    public static final int CODE_2100 = 2100;
    public static final int CODE_1001 = 1001;
    public static final int CODE_NEG_98 = -98;
    public static final int CODE_7 = 7;

    /**
     * Each TEXT_ constant is decoded once, in declaration order, while the class is initialized.
     * Reading the MODE_ or CODE_ constants does not trigger this, because they are inlined. The
     * first use of a non-constant member, such as TEXT_01, RETRY_DELAY_MS or any method, runs
     * every one of these decode calls. If decode throws here, that use fails with
     * ExceptionInInitializerError and later uses fail with NoClassDefFoundError.
     */
    public static final String TEXT_01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_11 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_12 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_13 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_14 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_15 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_16 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_17 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_18 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_19 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_20 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_21 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_22 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_23 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_24 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_25 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_26 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_27 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_28 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_29 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_30 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_31 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_32 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_33 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_34 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_35 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_36 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_37 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_38 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_39 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_40 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TEXT_41 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Calls resolveSource afresh on every call, decodes its two extra arguments anew each time and
     * caches nothing, so each result reflects the device state at the moment of the call.
     */
    public static String readConfig() {
        long start = System.currentTimeMillis();
        String source = resolveSource();
        String finalValue = DeviceInfo5.buildSignature(source,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time covers resolveSource and buildSignature together. The print is only a
        // side effect, and finalValue is returned whether or not it runs.
        if (elapsed > 1717489000712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalValue;
    }

    /**
     * All three public builders share this method, so they all switch their source on the same
     * AppBootstrap check.
     */
    private static String resolveSource() {
        long start = System.currentTimeMillis();
        String result;
        // When isNotTestMode() returns true the SIM state is the source, otherwise the screen mode
        // is, so the same builder can yield different strings in the two modes.
        if (AppBootstrap.isNotTestMode()) {
            result = DeviceInfo5.getSimState();
        } else {
            result = DeviceInfo5.getScreenMode();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Follows the same steps as readConfig; only the two decoded arguments given to buildSignature
     * are separate literals.
     */
    public static String getConfigValue() {
        long start = System.currentTimeMillis();
        String source = resolveSource();
        String result = DeviceInfo5.buildSignature(source,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLookupValue() {
        long start = System.currentTimeMillis();
        String source = resolveSource();
        String result = DeviceInfo5.buildSignature(source,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
