/*
 * Collects analytics events, builds JSON payloads under keys returned by StringDecoder.decode, and
 * sends most of them through dispatchEvent. dispatchEvent asks the AppConfig module whether
 * configuration is missing. If it is, the event is buffered in pendingEvents; otherwise the event
 * goes to the AdEventReporter for asynchronous sending. flushEvents(false) replays the buffer
 * through dispatchEvent, clears it, and flushes AdEventTracker. The ad-specific methods skip this
 * path and forward straight to AdEventTracker2. Two pieces of state are shared across calls: the
 * process-wide singleton and a static one-shot tag.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {
    /**
     * Created on first getInstance call and reused afterwards, so every caller shares one
     * pendingEvents buffer and one AdEventReporter.
     */
    private static EventTracker2 instance;
    private Context context;
    /**
     * Receives events immediately when sending is not deferred. reportWithTimestamp also uses it
     * to request a config URL.
     */
    private AdEventReporter eventQueue;
    /**
     * Stays null until the first deferred event, because addPending creates it lazily. flushEvents
     * clears it after replaying, so each buffered record is dispatched once per flush.
     */
    private List<EventRecord> pendingEvents;
    /**
     * One-shot tag set through setPendingTag and consumed by the next reportWithTag, which writes
     * it into that payload and resets it to null. A tag therefore attaches to at most one event.
     * It is static, so it is shared by all users of the class regardless of instance.
     */
    private static volatile String pendingTag;

    private EventTracker2(Context context) {
        // Keeps the application context rather than the caller's context, so the long-lived
        // singleton does not hold on to a shorter-lived component such as an Activity.
        this.context = context.getApplicationContext();
        this.eventQueue = new AdEventReporter(this.context);
    }

    /**
     * Compares only DAY_OF_YEAR of the given time and of now, in the default time zone; the year
     * is not compared. For example, a timestamp taken this morning returns true, while one from
     * yesterday evening returns false.
     */
    private boolean isSameDay(long timestamp) {
        long startNs = System.currentTimeMillis();
        Calendar todayCalendar = Calendar.getInstance();
        Calendar eventCalendar = Calendar.getInstance();
        eventCalendar.setTimeInMillis(timestamp);
        boolean isSame = eventCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR);
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSame;
    }

    /**
     * Buffers an event while dispatchEvent decides to defer. Both eventName and the payload
     * reference are stored as given, and a null payload is allowed.
     */
    private void addPending(String eventName, JSONObject payload) {
        long startNs = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new EventRecord(eventName, payload));
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lazily builds the singleton under a class-level lock, checking for null both before and
     * inside the lock so that racing first callers create only one tracker. Only the context
     * passed on the very first call is used; contexts passed later are ignored.
     */
    public static EventTracker2 getInstance(Context context) {
        long startNs = System.currentTimeMillis();
        if (instance == null) {
            synchronized(EventTracker2.class) {
                if (instance == null) {
                    instance = new EventTracker2(context);
                }
            }
        }
        EventTracker2 result = instance;
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores a tag for the next reportWithTag call; passing null or an empty string means no tag
     * is added.
     */
    public static void setPendingTag(String tag) {
        long startNs = System.currentTimeMillis();
        pendingTag = tag;
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses json and looks up the nested object stored under a decoded key, creating and
     * attaching one if it is absent. The arguments key and value are written as values under two
     * fixed decoded names, so a second call on the same string overwrites the first pair instead
     * of adding another. For example, putExtra of an empty object with "k" and "v" yields one
     * nested object holding "k" and "v". Any exception, such as unparseable or null json, is
     * logged and the input is returned unchanged.
     */
    public static String putExtra(String json, String key, String value) {
        long startNs = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject extraJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extraJson == null) {
                extraJson = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraJson);
            }
            extraJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            extraJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            String result = jsonObject.toString();
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1717489000779L) {
                System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1717489000779L) {
                System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

    /**
     * Checks networkName against three decoded strings in order and returns the UROIAdEnum.ADN
     * constant of the first match. If nothing matches, or the name is null, it falls through to
     * ADN.other, since equals on a null argument is false.
     */
    private UROIAdEnum.ADN parseAdNetwork(String networkName) {
        long startNs = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkName)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.bytedance_pangle;
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1717489000779L) {
                System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkName)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.gdt;
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1717489000779L) {
                System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkName)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.baidu;
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1717489000779L) {
                System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.other;
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1717489000779L) {
                System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Forwards directly to AdEventTracker2.trackAdLoad, so this event is never buffered by the
     * config-missing deferral in dispatchEvent.
     */
    public void reportEvent(String eventType, String adId, String adUnitId, int adNetworkId, @Nullable Map<String, Object> extraParams) {
        long startNs = System.currentTimeMillis();
        AdEventTracker2.getInstance(context).trackAdLoad(eventType, adId, adUnitId, adNetworkId, extraParams);
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one payload from four fields: type, the text of adConfig, adNetworkId and ruleId. It
     * adds the current city of the user from UserInfoProvider, which is null when there is no user
     * info; org.json treats put with a null value as removing the key. The duration is added only
     * when it is positive. Entries from extraParams are copied last, so an entry sharing a built
     * key's name overwrites it. A JSONException at any step skips the dispatch and is only
     * printed.
     */
    public void reportAdEvent(int type, NameHolder adConfig, String adNetworkId, String ruleId, long duration, Map<String, Object> extraParams) {
        long startNs = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getText());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adNetworkId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ruleId);
            UserInfo userInfo = ModuleRegistry.getModule(UserInfoProvider.class).getUserInfo();
            String cityCode = userInfo != null ? userInfo.getCurrentCity() : null;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityCode);

            if (duration > 0L) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            }

            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The reason is added only when non-empty, so a null or empty reason yields a payload with
     * just type, rewardType and market.
     */
    public void reportFailure(int type, String rewardType, String market, String reason) {
        long startNs = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardType);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), market);

            if (!TextUtils.isEmpty(reason)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            }

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends sceneId and startTime exactly as passed. The elapsed time is not computed here;
     * startTime is written unchanged.
     */
    public void reportDuration(String sceneId, long startTime) {
        long startNs = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes eventName into the caller's own JSONObject, mutating it, or into a fresh object when
     * payload is null, then dispatches it under a fixed decoded event name.
     */
    public void reportWithPayload(String eventName, JSONObject payload) {
        long startNs = System.currentTimeMillis();
        try {
            if (payload == null) {
                payload = new JSONObject();
            }

            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single routing point for the payload-building methods. Payload may be null, as
     * reportHeartbeat shows. A buffered event keeps the same payload reference, so later changes
     * to that object are what gets sent at flush time.
     */
    public void dispatchEvent(String eventName, JSONObject payload) {
        long startNs = System.currentTimeMillis();
        // While deferred, events are kept until flushEvents(false) sends them
        boolean shouldDefer = ModuleRegistry.getModule(AppConfig.class).isConfigMissing();
        if (shouldDefer) {
            addPending(eventName, payload);
        } else {
            eventQueue.sendEventAsync(eventName, payload);
        }
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to AdEventTracker2.trackAdShow without going through dispatchEvent, so AppConfig
     * deferral does not apply.
     */
    public void reportAdBid(NameHolder eventType, String actionType, String market, int rewardAmount, @Nullable Map<String, Object> extraParams) {
        long startNs = System.currentTimeMillis();
        AdEventTracker2.getInstance(context).trackAdShow(eventType, actionType, market, rewardAmount, extraParams);
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to AdEventTracker2.trackAdClick, again bypassing the deferral buffer.
     */
    public void reportAdImpression(NameHolder eventType, String actionType, String market, int rewardAmount, @Nullable Map<String, Object> extraParams) {
        long startNs = System.currentTimeMillis();
        AdEventTracker2.getInstance(context).trackAdClick(eventType, actionType, market, rewardAmount, extraParams);
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends through AppConfig.sendEvent rather than dispatchEvent, so this event is never held in
     * pendingEvents. If a put fails, the exception is only printed and the partially filled object
     * is still sent.
     */
    public void reportStartup() {
        long startNs = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleRegistry.getModule(AppConfig.class).sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds value only when non-empty. The same payload object is then both dispatched and passed
     * to ServiceHolder.handleEvent, so a deferred copy and the handler share one instance.
     */
    public void reportWithValue(String eventName, String value) {
        long startNs = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (!TextUtils.isEmpty(value)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            ServiceHolder.getInstance().handleEvent(context, StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatches with a null payload; while deferred, a record with a null payload is buffered and
     * later replayed as null.
     */
    public void reportHeartbeat() {
        long startNs = System.currentTimeMillis();
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps eventName in a one-field payload and dispatches it under a fixed decoded event name.
     */
    public void reportSimple(String eventName) {
        long startNs = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Attaches a newly created timed filter from a new LatencyReporter to AdEventTracker on every
     * call; nothing is dispatched here.
     */
    public void reportDeviceInfo() {
        long startNs = System.currentTimeMillis();
        AdEventTracker.getInstance(context).attachFilter(new LatencyReporter().createTimed());
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses functionName itself as the event name and converts params with the JSONObject Map
     * constructor. A null map dispatches a null payload. Any exception, including one from
     * conversion or dispatch, is caught and printed.
     */
    public void reportMap(String functionName, Map<?, ?> params) {
        long startNs = System.currentTimeMillis();
        try {
            dispatchEvent(functionName, params == null ? null : new JSONObject(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The put calls and the dispatch are in separate blocks, so the event is still dispatched when
     * a put fails, with whatever fields were written.
     */
    public void reportKeyValue(String functionName, String serviceName) {
        long startNs = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), functionName);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serviceName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to AdEventTracker2.reportAdRequest, bypassing dispatchEvent and its deferral.
     */
    public void reportRetention(int retentionDays, String adUnitId, String adsCampaignName, String adsContentName, String adSource) {
        long startNs = System.currentTimeMillis();
        AdEventTracker2.getInstance(context).reportAdRequest(retentionDays, adUnitId, adsCampaignName, adsContentName, adSource);
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads pendingTag and clears it after copying it into the payload, so the tag is used by this
     * event only. The payload then goes both to dispatchEvent and to ServiceHolder.handleEvent.
     */
    public void reportWithTag(String eventName) {
        long startNs = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);

            if (!TextUtils.isEmpty(pendingTag)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingTag);
                pendingTag = null;
            }

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            ServiceHolder.getInstance().handleEvent(context, StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing true does nothing at all. Passing false replays every buffered record through
     * dispatchEvent in insertion order, clears the list, and flushes AdEventTracker even when
     * nothing was buffered.
     */
    public void flushEvents(boolean deferred) {
        long startNs = System.currentTimeMillis();
        if (!deferred) {
            if (pendingEvents != null) {
                for (EventRecord record : pendingEvents) {
                    dispatchEvent(record.eventName, record.payload);
                }

                pendingEvents.clear();
            }
            AdEventTracker.getInstance(context).flush();
        }
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Performs no reporting and touches no state.
     */
    public void reportNothing() {
        long startNs = System.currentTimeMillis();
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires a non-empty url and a positive timestamp; otherwise it only logs a warning. The
     * timestamp must also fall on today's day of year per isSameDay, so a time from yesterday logs
     * a warning and returns. On success, two query parameters are appended, the second being the
     * current time in milliseconds. The resulting URL is logged and passed to
     * eventQueue.requestConfig.
     */
    public void reportWithTimestamp(String url, long timestamp) {
        long startNs = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && timestamp > 0L) {
            if (!isSameDay(timestamp)) {
                LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endNs = System.currentTimeMillis();
                if (endNs - startNs > 1717489000779L) {
                    System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                android.net.Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
                String finalUrl = builder.build().toString();
                LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
                eventQueue.requestConfig(finalUrl);
            }
        } else {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards both parameter maps to AdEventTracker2.trackAdClickDetailed without deferral.
     */
    public void reportAdExtras(NameHolder eventType, String actionType, String market, int rewardAmount, @Nullable Map<String, Object> requestParams, Map<String, Object> responseParams) {
        long startNs = System.currentTimeMillis();
        AdEventTracker2.getInstance(context).trackAdClickDetailed(eventType, actionType, market, rewardAmount, requestParams, responseParams);
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Behaves like reportWithPayload: it mutates the caller's object, or a fresh one if null,
     * adding eventName before dispatching.
     */
    public void reportJson(String eventName, JSONObject payload) {
        long startNs = System.currentTimeMillis();
        try {
            if (payload == null) {
                payload = new JSONObject();
            }

            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty or null serviceName sends nothing. Otherwise serviceName is always included, while
     * metadata and traceId are added only when non-empty.
     */
    public void reportTrace(String traceId, String serviceName, String metadata) {
        long startNs = System.currentTimeMillis();
        if (TextUtils.isEmpty(serviceName)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1717489000779L) {
                System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            try {
                JSONObject payload = new JSONObject();
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serviceName);
                if (!TextUtils.isEmpty(metadata)) {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), metadata);
                }

                if (!TextUtils.isEmpty(traceId)) {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), traceId);
                }

                dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1717489000779L) {
                System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends sceneId as the only field of a new payload.
     */
    public void reportSingle(String sceneId) {
        long startNs = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards both parameter maps to AdEventTracker2.trackAdComplete, bypassing the deferral
     * buffer.
     */
    public void reportAdPlayback(NameHolder eventType, String actionType, String market, int rewardAmount, @Nullable Map<String, Object> requestParams, Map<String, Object> responseParams) {
        long startNs = System.currentTimeMillis();
        AdEventTracker2.getInstance(context).trackAdComplete(eventType, actionType, market, rewardAmount, requestParams, responseParams);
        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1717489000779L) {
            System.out.println((endNs - startNs) +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Buffered event held by pendingEvents until flushEvents(false) replays it. It is an inner,
     * non-static class, so each record also refers to the tracker that created it. The payload is
     * stored by reference, not copied.
     */
    public class EventRecord {
        public String eventName;
        public JSONObject payload;

        public EventRecord(String eventName, JSONObject payload) {
            this.eventName = eventName;
            this.payload = payload;
        }
    }
}
