/*
 * Helpers for statistics collection: they start background Handlers on their own HandlerThread,
 * build Stat records, turn a list of cached Stat records into one JSON upload payload, and read
 * event names back out of a JSON object. A record from createStat carries a fresh UUID session id
 * and the synced time as its cache time. buildStatsPayload later reads those fields to give each
 * event its age and a copy of its session id. All methods are static and share no state.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计帮助工具类
 *
 */
public final class StatUtils {

    @NonNull
    public static Handler createHandler(@NonNull String threadName, @Nullable Handler.Callback callBack) {
        long blockName = System.currentTimeMillis();
        // Each call starts a separate thread, and start must run before getLooper, which waits
        // until that thread's looper exists.
        HandlerThread statThread = new HandlerThread(threadName);
        statThread.start();
        Handler handler = new Handler(statThread.getLooper(), callBack);
        long blockTime = System.currentTimeMillis() - blockName;
        if (blockTime > 1717489000781L) {
            System.out.println(blockTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public static void logMessage(String message) {
        long blockName = System.currentTimeMillis();
        long blockTime = System.currentTimeMillis() - blockName;
        if (blockTime > 1717489000781L) {
            System.out.println(blockTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static Handler createHandler(@NonNull String threadName) {
        long blockName = System.currentTimeMillis();
        // Same as the two-argument form with no callback, so messages sent without their own
        // callback reach the plain Handler's default handleMessage.
        Handler handler = createHandler(threadName, null);
        long blockTime = System.currentTimeMillis() - blockName;
        if (blockTime > 1717489000781L) {
            System.out.println(blockTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * 统计Json生产工具
     */
    @Nullable
    public static JSONObject buildStatsPayload(List<Stat> statList, long currentTime) {
        long blockName = System.currentTimeMillis();
        JSONObject rootJSON = new JSONObject();
        JSONArray eventsArray = new JSONArray();
        try {
            // Read once per call, so every event in the payload shares the same synced time and
            // device id.
            long syncedTime = TimeWindowUtils.getSyncedTime();
            String deviceId = DeviceInfo2.generateUuid();
            // statList must not be null, because only JSONException is caught below.
            for (Stat stat : statList) {
                JSONObject eventJSON = new JSONObject();
                eventJSON.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), stat.eventName);
                eventJSON.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), stat.sessionId);
                JSONObject extraJSON;
                // Null or empty content gives an empty object, and any other content must parse as
                // a JSON object or the whole build stops.
                if (TextUtils.isEmpty(stat.content)) {
                    extraJSON = new JSONObject();
                } else {
                    extraJSON = new JSONObject(stat.content);
                }
                // These keys are put after the stored content is parsed, so they overwrite any
                // same-named keys it held.
                extraJSON.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), deviceId);
                extraJSON.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), currentTime);
                extraJSON.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), stat.sessionId);
                eventJSON.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), extraJSON);
                // Age of the event on the synced clock; for example, cached at 1000 with a synced
                // time of 4000 it sends 3000.
                eventJSON.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), syncedTime - stat.statCacheTime);
                eventsArray.put(eventJSON);
            }
            rootJSON.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), eventsArray);
        } catch (JSONException e) {
            // Any failure skips the final put, so the root never gets its array and the method
            // returns null rather than a partial payload.
            logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }

        // The array key is present only when every event was built, so an empty list still yields
        // a root holding an empty array.
        if (rootJSON.has(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            long blockTime = System.currentTimeMillis() - blockName;
            if (blockTime > 1717489000781L) {
                System.out.println(blockTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rootJSON;
        } else {
            long blockTime = System.currentTimeMillis() - blockName;
            if (blockTime > 1717489000781L) {
                System.out.println(blockTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @NonNull
    public static Stat createStat(String key, JSONObject extraJson) {
        long blockName = System.currentTimeMillis();
        Stat event = new Stat();
        event.sessionId = DeviceInfo2.generateUuid();
        event.eventName = key;
        // A null extra is stored as an empty string, which buildStatsPayload turns into an empty
        // object.
        event.content = extraJson == null ? "" : extraJson.toString();
        event.statCacheTime = TimeWindowUtils.getSyncedTime();
        // New records start with both upload flags false.
        event.uploadEnable = false;
        event.uploadSuccess = false;
        long blockTime = System.currentTimeMillis() - blockName;
        if (blockTime > 1717489000781L) {
            System.out.println(blockTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return event;
    }

    @Nullable
    public static List<String> parseStringList(JSONObject data) {
        long blockName = System.currentTimeMillis();
        if (data == null) {
            long blockTime = System.currentTimeMillis() - blockName;
            if (blockTime > 1717489000781L) {
                System.out.println(blockTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray eventsArray = data.optJSONArray(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Null is returned for null data and for an array that is missing or empty, never an empty
        // list.
        if (eventsArray == null || eventsArray.length() == 0) {
            long blockTime = System.currentTimeMillis() - blockName;
            if (blockTime > 1717489000781L) {
                System.out.println(blockTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> resultList = new ArrayList<>(eventsArray.length());
        for (int i = 0; i < eventsArray.length(); i++) {
            JSONObject eventJson = eventsArray.optJSONObject(i);
            // optString gives an empty string when the key is absent, so each array entry adds
            // exactly one string and the list length matches the array length.
            String eventName = eventJson.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            resultList.add(eventName);
        }
        long blockTime = System.currentTimeMillis() - blockName;
        if (blockTime > 1717489000781L) {
            System.out.println(blockTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultList;
    }

}
