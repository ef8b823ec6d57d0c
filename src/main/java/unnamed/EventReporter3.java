package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Funnel events of the own (meteor) ad and of the app it promotes: load failure, impression, reward,
 * close, the ad's own events, and the download / install steps (AppHelper, TaskScheduler). Each event
 * carries the ad's TimedRecord and the two elapsed-realtime stamps of its step, and goes to the
 * analytics SDK (SensorsAnalytics.track2).
 */
public final class EventReporter3 {

    private EventReporter3() {
    }

    /** The ad failed to load. */
    public static void sendSimple(TimedRecord record) {
        send("meteor_ad_fail", record, 0L, 0L, 0);
    }

    /** The ad was shown. */
    public static void sendDetails(TimedRecord record) {
        send("meteor_ad_show", record, 0L, 0L, 0);
    }

    /** The ad answered its request. */
    public static void sendTimingPlain(TimedRecord record, long start, long end) {
        send("meteor_ad_response", record, start, end, 0);
    }

    /** The reward was settled. */
    public static void sendTimingBasic(TimedRecord record, long start, long end) {
        send("meteor_ad_reward", record, start, end, 0);
    }

    /** The ad was closed. */
    public static void sendTiming(TimedRecord record, long start, long end) {
        send("meteor_ad_close", record, start, end, 0);
    }

    /** The ad's event 1000. */
    public static void sendTimingWithLimit(TimedRecord record, long start, long end) {
        send("meteor_ad_event_1000", record, start, end, 0);
    }

    /** The ad's event 1001. */
    public static void sendTimingWithCheck(TimedRecord record, long start, long end) {
        send("meteor_ad_event_1001", record, start, end, 0);
    }

    /** The ad's event 1030 (with the scene it gave). */
    public static void sendTimingWithFlags(TimedRecord record, long start, long end, int scene) {
        send("meteor_ad_event_1030", record, start, end, scene);
    }

    /** The promoted app's download started. */
    public static void sendTimingWithRetry(TimedRecord record, long start, long end, int scene) {
        send("meteor_download_start", record, start, end, scene);
    }

    /** The promoted app's download finished. */
    public static void sendTimingWithStatus(TimedRecord record, long start, long end, int scene) {
        send("meteor_download_success", record, start, end, scene);
    }

    /** The promoted app's installer was opened. */
    public static void sendTimingWithMode(TimedRecord record, long start, long end, int scene) {
        send("meteor_install_start", record, start, end, scene);
    }

    /** The promoted app was found installed. */
    public static void sendTimingWithCode(TimedRecord record, long start, long end, int scene) {
        send("meteor_install_success", record, start, end, scene);
    }

    private static void send(String event, TimedRecord record, long start, long end, int scene) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", record.getName());
            json.put("tag", record.getTag());
            json.put("code", record.getCode());
            json.put("priority", record.getPriority());
            json.put("level", record.getLevel());
            json.put("size", record.getSize());
            json.put("index", record.getIndex());
            json.put("depth", record.getDepth());
            json.put("timestamp", record.getTimestamp());
            json.put("expiry", record.getExpiry());
            json.put("duration", record.getDuration());
            json.put("cost", end - start);
            json.put("scene", scene);
            SensorsAnalytics.track2(event, json);
        } catch (JSONException | RuntimeException e) {
            LogUtils.logErrorNoFile("EventReporter3", event + " " + e);
        }
    }
}
