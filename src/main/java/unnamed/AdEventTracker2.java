/*
 * Builds JSON ad-event payloads and hands them, under an event name, to ServiceHolder, through one
 * shared instance that holds the application context. Each public track method passes a fixed
 * category code (show 0, click 1, load 2, reward 3, close 4, failure 5, complete 6) into either
 * enqueueEvent or buildEventPayload directly. buildEventPayload writes the fixed fields, the
 * caller's extra entries, a nested parameter object and optional channel and position values.
 * dispatchEvent then picks the event name for the category, drops categories without a name and
 * lifts the nested object's entries to the top level before handing the payload on.
 * reportAdRequest takes a separate path through JsonRequestManager2 and only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventTracker2 {
    /**
     * Volatile so that the double-checked creation in getInstance never lets another thread see a
     * partly built tracker.
     */
    private static volatile AdEventTracker2 instance;
    /**
     * Holds the application context rather than the caller's, so the shared instance does not keep
     * an activity alive.
     */
    private Context context;
    /**
     * Used only by reportAdRequest; the track methods never touch it.
     */
    private JsonRequestManager2 requester;

    private AdEventTracker2(Context context) {
        this.context = context.getApplicationContext();
        this.requester = new JsonRequestManager2(context.getApplicationContext());
    }

    /**
     * Only the first caller's context is used to build the tracker; the context passed on later
     * calls is ignored.
     */
    public static AdEventTracker2 getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdEventTracker2.class) {
                if (instance == null) {
                    instance = new AdEventTracker2(context);
                }
            }
        }
        AdEventTracker2 tracker = instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000787L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    /**
     * Maps the category to an event name, drops the event if the name is empty, flattens the
     * nested parameter object into data and then hands data to ServiceHolder.
     */
    private void dispatchEvent(@NonNull JSONObject data, int eventCategory) {
        long currentTimeMillis = System.currentTimeMillis();
        String eventName;
        switch (eventCategory) {
            // Only categories 0, 1, 3, 4, 5 and 6 have a case. Category 2, which trackAdLoad
            // sends, falls through to the default empty name and is returned early without being
            // reported.
            case 0:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                eventName = "";
                break;
        }

        // Categories without an event name are not reported
        if (TextUtils.isEmpty(eventName)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717489000788L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Flatten the nested parameter object into the top-level payload
        JSONObject params = data.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (params != null) {
            // The nested entry is removed first and its keys are then copied onto data, so a
            // nested key with the same name as a top-level field replaces that field's value.
            data.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = params.opt(key);
                    data.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ServiceHolder.getInstance().handleEvent(context, eventName, data);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000788L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills one JSON payload from the arguments and passes it to dispatchEvent along with the same
     * category; adInfo is accepted but not read here.
     */
    private void buildEventPayload(String slotId, String adLocation, String sessionId, int gamma,
                                   int eventCategory, NameHolder adInfo, Map<String, Object> extra,
                                   Map<String, Object> adParams) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        int adId;
        try {
            // A slot id such as "1023" becomes 1023; null, empty or non-numeric text such as "abc"
            // makes parseInt throw and the id becomes -1.
            adId = Integer.parseInt(slotId);
        } catch (Exception e) {
            adId = -1;
        }
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adLocation);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCategory);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            // A gamma of 3 is stored as the string "3"; zero or any negative value is stored as an
            // empty string.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gamma > 0 ? String.valueOf(gamma) : "");
            // One of two fixed values is chosen depending on whether adLocation equals a fixed
            // location string.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (TextUtils.equals(adLocation, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));

            // Extra entries are written after the fixed fields, so an extra key with the same name
            // as a fixed field replaces it.
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }

            // enqueueEvent always passes null here, so its events get a nested object that holds
            // only the city entry.
            if (adParams == null) {
                adParams = new HashMap<>();
            }
            UserInfoProvider userInfoProvider = ModuleRegistry.getModule(UserInfoProvider.class);
            UserInfo userInfo = userInfoProvider.getUserInfo();
            String locationKey = userInfo != null ? userInfo.getCurrentCity() : null;
            // The city is written into the caller's own map when one is given, so the caller sees
            // this entry afterwards; it is null when no user info is available.
            adParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), locationKey);
            JSONObject paramsObject = new JSONObject(adParams);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsObject);

            AdInitCallback featureFlagProvider = ModuleRegistry.getModule(AdInitCallback.class);
            int primaryFlag = featureFlagProvider.getChannel(context);
            // Channel and position are added only when they are positive, so a value of 0 leaves
            // the key out of the payload.
            if (primaryFlag > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryFlag);
            }
            int secondaryFlag = featureFlagProvider.getPosition(context);
            if (secondaryFlag > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryFlag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs outside the try block, so a payload left partly filled by a JSONException is still
        // dispatched.
        dispatchEvent(jsonObject, eventCategory);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000788L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shortcut for events that carry no nested ad parameters: it forwards everything with a null
     * parameter map.
     */
    private void enqueueEvent(String slotId, String adLocation, String sessionId, int gamma,
                              int eventCategory, NameHolder adInfo, Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEventPayload(slotId, adLocation, sessionId, gamma, eventCategory, adInfo, extra, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000788L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a show (category 0) using adInfo's text as the slot id; adInfo must not be null
     * because getText is called on it.
     */
    public void trackAdShow(NameHolder adInfo, String adLocation, String sessionId, int gamma,
                            Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        enqueueEvent(adInfo.getText(), adLocation, sessionId, gamma, 0, adInfo, extra);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000787L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a failure (category 5) under a fixed location string and with no ad info.
     */
    public void trackAdFailure(String slotId, String sessionId, int gamma, Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        enqueueEvent(
                slotId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                sessionId,
                gamma,
                5,
                null,
                extra
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000788L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like trackAdShow but goes straight to buildEventPayload, so two caller maps reach it.
     */
    public void trackAdShowDetailed(NameHolder adInfo, String adType, String sessionId, int gamma,
                                    Map<String, Object> adParams, Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEventPayload(adInfo.getText(), adType, sessionId, gamma, 0, adInfo, adParams, extra);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000787L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Click counterpart of trackAdShowDetailed, with category 1.
     */
    public void trackAdClickDetailed(NameHolder adInfo, String adType, String sessionId, int gamma,
                                     Map<String, Object> adParams, Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEventPayload(adInfo.getText(), adType, sessionId, gamma, 1, adInfo, adParams, extra);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000788L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a close (category 4); adType is used as the slot id, so a non-numeric value is
     * recorded as -1.
     */
    public void trackAdClose(String adType, String adProvider, String sessionId, int gamma,
                             Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        enqueueEvent(adType, adProvider, sessionId, gamma, 4, null, extra);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000788L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackAdClick(NameHolder adInfo, String adType, String sessionId, int gamma,
                             Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        enqueueEvent(adInfo.getText(), adType, sessionId, gamma, 1, adInfo, extra);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000787L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends category 2, which dispatchEvent has no name for, so nothing is reported.
     */
    public void trackAdLoad(String adType, String adSource, String sessionId, int gamma,
                            Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        enqueueEvent(adType, adSource, sessionId, gamma, 2, null, extra);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000788L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports completion (category 6) with both maps, taking the same path as the other detailed
     * methods.
     */
    public void trackAdComplete(NameHolder adInfo, String adType, String sessionId, int gamma,
                                Map<String, Object> adParams, Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEventPayload(adInfo.getText(), adType, sessionId, gamma, 6, adInfo, adParams, extra);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000788L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the request through JsonRequestManager2; both callbacks only log, and the error log
     * appends the exception message.
     */
    public void reportAdRequest(int gamma, String slotId, String r2Value, String sessionId, String adProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        requester.sendRequest(
                gamma,
                slotId,
                r2Value,
                sessionId,
                adProvider,
                success -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1717489000788L) {
                        System.out.println(l1
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1717489000788L) {
                        System.out.println(l1
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000788L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a reward (category 3) with no ad info.
     */
    public void trackAdReward(String slotId, String adLocation, String sessionId, int gamma,
                              Map<String, Object> extra) {
        long currentTimeMillis = System.currentTimeMillis();
        enqueueEvent(slotId, adLocation, sessionId, gamma, 3, null, extra);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000788L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
