package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small statistics of the device-id and risk SDKs: named values go to the user's analytics profile
 * (SensorsAnalytics); the black-box timings are logged.
 */
public final class EventReporter {

    private static final String TAG = "EventReporter";

    private EventReporter() {
    }

    public static void sendLongEvent(String name, long value) {
        sendValue(name, value);
    }

    public static void sendBooleanEvent(String name, boolean value) {
        sendValue(name, value);
    }

    private static void sendValue(String name, Object value) {
        try {
            SensorsAnalytics.setProfile(new JSONObject().put(name, value), false);
        } catch (JSONException | RuntimeException e) {
            LogUtils.logErrorNoFile(TAG, name + " " + e);
        }
    }

    /** How a black-box source (BlackBoxManager.SOURCE_*: 1 fresh, 0 cached, -1 none) is named in a report. */
    public static String getModeLabel(int source) {
        return String.valueOf(source);
    }

    /** A black-box result: whether it came, from which source (-1 unknown), and after how long. */
    public static void logState(boolean success, int source, long costMillis) {
        LogUtils.logInfoNoFile(TAG, "state success=" + success + " source=" + source + " cost=" + costMillis);
    }

    /** The combined black-box result after waiting for both sources. */
    public static void logCombined(boolean success, long costMillis, int source) {
        LogUtils.logInfoNoFile(TAG, "combined success=" + success + " source=" + source + " cost=" + costMillis);
    }
}
