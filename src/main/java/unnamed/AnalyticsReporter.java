/*
 * Builds a one-property JSON object from a user value or a computed status and passes it to
 * SensorsAnalytics.setProfile with once set to false, so each call overwrites the stored profile
 * value instead of setting it only once. Failures inside the try blocks are caught and dropped
 * without logging, so a report never throws to the caller.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

    public static void reportString(String userId) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            SensorsAnalytics.setProfile(json, false);
        } catch (Exception e) {
        }
    }

    public static void reportJsonString(String userId) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            SensorsAnalytics.setProfile(json, false);
        } catch (JSONException e) {
        }
    }

    public static void reportNonEmpty(String userId) {
        // A null or empty id returns before any JSON is built, so no profile update is sent for
        // it.
        if (TextUtils.isEmpty(userId)) return;
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            SensorsAnalytics.setProfile(json, false);
        } catch (Exception e) {
        }
    }

    public static void reportBoolean(boolean userId) {
        try {
            JSONObject json = new JSONObject();

            // The boolean is stored as a JSON boolean value, not as a string.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            SensorsAnalytics.setProfile(json, false);
        } catch (JSONException e) {
        }
    }

    public static void reportStatus() {
        try {
            String status;

            // The restricted-device check takes priority: when it is true, the app setting flag is
            // never consulted.
            if (ChannelChecker.isRestrictedDevice(CommonHelper.getApplication())) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                status = AppSettings.getInstance().resolveBooleanFlag() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            SensorsAnalytics.setProfile(json, false);

        } catch (Exception e) {
        }
    }

}
