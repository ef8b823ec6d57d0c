/*
 * Turns ad lifecycle moments into named JSON events for AdEventTracker. Most public methods
 * serialize their statistics bean through toJson, add a few fields through with(), and pass the
 * result under one of nine event names to send(); reportJson and sendJson take the caller's name
 * instead. send() drops the event when no Application is available yet. Several public methods
 * differ only in name and build the same event, such as sendDetails and reportDetailed.
 * Serialization and put errors are swallowed, so JSON problems never reach the caller.
 */
package unnamed;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The SDK's statistics: each call turns what happened to an ad (its statistics record
 * {@link MediaItem} plus a stage or code) into one event and hands it to {@link AdEventTracker},
 * which stores and uploads the events.
 */
public final class EventReporter2 {

    /** Log tags. */
    public static final String TAG = "EventReporter";
    public static final String CONFIG_TAG = "AdConfig";

    private static final String EVENT_AD_STAGE = "ad_stage";
    private static final String EVENT_AD_RESULT = "ad_result";
    private static final String EVENT_AD_BID = "ad_bid";
    private static final String EVENT_AD_CACHE = "ad_cache";
    private static final String EVENT_AD_SHOW = "ad_show";
    private static final String EVENT_AD_SESSION = "ad_session";
    private static final String EVENT_SDK_ERROR = "sdk_error";
    private static final String EVENT_CUSTOM = "sdk_custom";
    private static final String EVENT_LOG = "sdk_log";

    private EventReporter2() {
    }

    /** A new id for a request, a show or a page. */
    public static String getIdentifier() {
        // A random UUID with its four hyphens removed, leaving 32 lowercase hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** An ad reached a stage of its load or show (1 requested, 2 loaded, 3 shown, 4 clicked ...). */
    public static void reportStatus(MediaItem item, int stage) {
        send(EVENT_AD_STAGE, with(toJson(item), "stage", stage));
    }

    public static void reportIndexed(MediaItem item, int stage) {
        reportStatus(item, stage);
    }

    public static void reportSkip(MediaItem item, int stage) {
        // The same ad_stage event as reportStatus, with skipped=true added.
        send(EVENT_AD_STAGE, with(with(toJson(item), "stage", stage), "skipped", true));
    }

    /** An ad step ended with a code (and message). */
    public static void reportEvent(MediaItem item, int code, String message) {
        send(EVENT_AD_RESULT, with(with(toJson(item), "code", code), "message", message));
    }

    /** A bid was won or lost at a price. */
    public static void reportEvent(MediaItem item, boolean win, double price) {
        send(EVENT_AD_BID, with(with(toJson(item), "win", win), "price", price));
    }

    /**
     * Takes any object rather than a MediaItem; with a null state the sessionId field is left out.
     */
    public static void reportWithResult(Object item, AdStateStore state, int code, String message) {
        JSONObject json = with(with(toJson(item), "code", code), "message", message);
        send(EVENT_AD_RESULT, state == null ? json : with(json, "sessionId", state.getCurrentSessionId()));
    }

    public static void reportCode(MediaItem item, String positionId, int code, String loaderId) {
        JSONObject json = with(with(toJson(item), "positionId", positionId), "code", code);
        send(EVENT_AD_RESULT, with(json, "loaderId", loaderId));
    }

    /** A loaded ad entered or left a cache. */
    public static void reportCacheChange(MediaItem item, String cacheKey, int change, String adUnitId, String reason) {
        JSONObject json = with(with(toJson(item), "cacheKey", cacheKey), "change", change);
        send(EVENT_AD_CACHE, with(with(json, "adUnitId", adUnitId), "reason", reason));
    }

    /** An ad position had no config to load with. */
    public static void applyLimitConfig(MediaItem item, PositionConfigBean config) {
        // Without a config the event carries only the item's fields; with one, positionId and
        // stgId are added.
        JSONObject json = toJson(item);
        if (config != null) {
            json = with(with(json, "positionId", config.getVAdPosId()), "stgId", config.getStgId());
        }
        send(EVENT_AD_RESULT, json);
    }

    public static void sendDetails(MediaItem item) {
        send(EVENT_AD_RESULT, toJson(item));
    }

    /**
     * Builds exactly the same ad_result event as sendDetails.
     */
    public static void reportDetailed(MediaItem item) {
        send(EVENT_AD_RESULT, toJson(item));
    }

    public static void writeImpressionReport(MediaItem item) {
        send(EVENT_AD_SHOW, toJson(item));
    }

    /**
     * Builds exactly the same ad_show event as writeImpressionReport.
     */
    public static void timeImpression(MediaItem item) {
        send(EVENT_AD_SHOW, toJson(item));
    }

    public static void sendFullReport(MediaItem item, long startTime, long endTime, long duration) {
        // The three times are passed through as given; duration is not derived here from startTime
        // and endTime.
        JSONObject json = with(with(toJson(item), "startTime", startTime), "endTime", endTime);
        send(EVENT_AD_SHOW, with(json, "duration", duration));
    }

    /** A show was asked for a position on an ad slot. */
    public static void reportStrings(String positionId, String slotId) {
        // Built on a fresh object, so no item fields are included.
        send(EVENT_AD_SHOW, with(with(new JSONObject(), "positionId", positionId), "slotId", slotId));
    }

    public static void writeSessionReport(AdStateStore state) {
        reportSession(state, "start");
    }

    public static void reportInfo(AdStateStore state) {
        reportSession(state, "info");
    }

    public static void reportSlotReady(AdStateStore state) {
        reportSession(state, "ready");
    }

    public static void reportError(ErrorInfo error) {
        JSONObject json = new JSONObject();
        // A null error still sends sdk_error, with an empty body.
        if (error != null) {
            json = with(with(json, "code", error.getCode()), "message", error.getMessage());
        }
        send(EVENT_SDK_ERROR, json);
    }

    public static void reportPayload(EventPayload payload) {
        // A null payload sends nothing; null fields inside it are simply omitted by put.
        if (payload == null) {
            return;
        }
        JSONObject json = with(with(new JSONObject(), "type", payload.type), "key", payload.key);
        send(EVENT_CUSTOM, with(json, "value", payload.value));
    }

    public static void sendSimpleEvent(int type, String message) {
        send(EVENT_LOG, with(with(new JSONObject(), "type", type), "message", message));
    }

    public static void reportJson(String eventName, JSONObject data) {
        // The caller's name and object pass through unchanged, and a null name drops the event in
        // send().
        send(eventName, data);
    }

    public static void sendJson(String eventName, JSONObject data) {
        send(eventName, data);
    }

    /**
     * The three session methods differ only in the stage string: start, info or ready.
     */
    private static void reportSession(AdStateStore state, String stage) {
        JSONObject json = with(new JSONObject(), "stage", stage);
        send(EVENT_AD_SESSION, state == null ? json : with(json, "sessionId", state.getCurrentSessionId()));
    }

    private static void send(String eventName, JSONObject data) {
        // Events raised before the application is available are dropped, not queued.
        Application app = AppBootstrap.getApplication();
        if (app == null || eventName == null) {
            return;
        }
        AdEventTracker.getInstance(app).track(eventName, data);
    }

    private static JSONObject toJson(Object bean) {
        if (bean == null) {
            return new JSONObject();
        }
        try {
            // Round-trips through a fastjson string to reach org.json form; a bean that fastjson
            // cannot serialize yields an empty object instead of an exception.
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException | RuntimeException e) {
            return new JSONObject();
        }
    }

    private static JSONObject with(JSONObject json, String key, Object value) {
        try {
            // Mutates and returns the same object so calls can nest; org.json removes the key for
            // a null value and rejects NaN or infinite doubles, which are skipped silently here.
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
