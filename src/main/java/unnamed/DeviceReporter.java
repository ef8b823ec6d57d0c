package unnamed;

import android.content.Context;

/**
 * The device reports the app's starters call with a context; {@link DeviceReporter2} holds the reports.
 */
public class DeviceReporter {

    public static void reportWithOptionalKey(Context context) {
        DeviceReporter2.reportDeviceInfo();
    }

    public static void reportWithFallback(Context context) {
        DeviceReporter2.reportAppInfo();
    }

    public static void reportWithDeviceId(Context context) {
        DeviceReporter2.reportDeviceInfo();
    }
}
