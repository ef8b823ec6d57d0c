/*
 * Static wrappers that each forward their arguments unchanged to the AdPlatformDispatcher
 * singleton. Each one measures the call with System.currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import java.util.List;

/** 慢操作监控*/
public class TimedServiceCalls {
    /**
     * Returns the dispatcher's firstPositiveResult unchanged; the measurement does not alter it.
     */
    public static int timedQueryInt(String str, String str2, String adConfig, boolean switchProperty, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        int firstPositiveResult = AdPlatformDispatcher.getInstance().firstPositiveResult(str, str2, adConfig, switchProperty, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000048L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return firstPositiveResult;
    }

    /**
     * Calls dispatchCallback; an exception from the dispatcher propagates and skips the print.
     */
    public static void timedUpdate(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPlatformDispatcher.getInstance().dispatchCallback(str, str2, str3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000048L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls dispatchEvent with i passed through as given.
     */
    public static void timedSet(String str, String str2, String str3, int i, String str4) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPlatformDispatcher.getInstance().dispatchEvent(str, str2, str3, i, str4);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000048L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls dispatchConfig; the list is handed over as is, not copied here.
     */
    public static void timedBatch(int i, int i2, int i3, List<String> list) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPlatformDispatcher.getInstance().dispatchConfig(i, i2, i3, list);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000048L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
