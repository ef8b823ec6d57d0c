/*
 * Builds analytics event payloads and hands them to JsonRequestManager, through one shared
 * instance reached with getInstance. The public entry points all go through sendEvent. Depending
 * on PrivacyPolicyManager.isPrivacyAgreed(), sendEvent either queues the event in pendingEvents or
 * builds it at once. For one category the payload merges the cached deviceInfo map, the persisted
 * JSON in jsonStorage, the caller's params, the network type and a same-date flag; two other
 * categories post only the params. init fills deviceId and deviceInfo and replays the queue, and
 * each read or write of jsonStorage synchronizes on that object.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Single shared collector; the constructor is private and instances come only from InstanceHolder.
 */
public class EventCollector {
    /**
     * Tag used only when buildDeviceInfo logs a package lookup failure.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on first use in isSameDate with the default locale, then reused.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Null until addPendingEvent queues the first event; init drains and clears it.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Unmodifiable map from buildDeviceInfo, set in the constructor or in init; sendEvent copies
     * it into a fresh JSONObject rather than changing it.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Must be set before buildDeviceInfo runs, because that method adds it to the map only when it
     * is non-empty.
     */
    private String deviceId = null;
    /**
     * Persisted JSON merged into payloads; callers lock on this object around each read or write.
     */
    private final JsonConfigStore jsonStorage;
    /**
     * Holds the stored date string that isSameDate compares against.
     */
    private final KeyValueStore dateStorage;

    /**
     * Delegates to the holder, so the instance is created on the first call and then reused.
     */
    public static EventCollector getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        EventCollector instance = InstanceHolder.getInstance();
        // Prints the elapsed milliseconds only when they pass this fixed threshold; the same check
        // ends most methods here.
        if (System.currentTimeMillis() - currentTimeMillis > 1717489000339L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The JVM initializes this class once, under its own lock, when getInstance first touches it,
     * so INSTANCE is built lazily and only once.
     */
    public static class InstanceHolder {
        private static final EventCollector INSTANCE = new EventCollector();

        private InstanceHolder() {}

        public static EventCollector getInstance() {
            long f = System.currentTimeMillis();
            EventCollector tt = INSTANCE;
            if (System.currentTimeMillis() - f > 1717489000339L) {
                System.out.println((System.currentTimeMillis() - f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tt;
        }
    }

    /**
     * success and error reach only the two post branches; the enriched branch and the queued path
     * ignore them.
     */
    private void sendEvent(String eventCategory, String pageCode, JSONObject params, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long f = System.currentTimeMillis();
        // When this returns true the event goes to the queue and nothing is sent now; otherwise it
        // is dispatched by category.
        if (PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            // 先放入队列，待 init 时再发送
            addPendingEvent(eventCategory, pageCode, params);
        } else {
            try {
                // Enriched branch: the payload combines device info, stored config, params and
                // network and date fields, then is sent keyed by pageCode.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventCategory)) {
                    // Copying keeps the shared unmodifiable deviceInfo intact; stored config and
                    // then params are copied onto this copy in that order.
                    JSONObject createValueCopy = new JSONObject(deviceInfo);
                    // Same lock as removeKey, mergeIntoStorage and clearStorage, so the config is
                    // not read while one of them saves it.
                    synchronized (jsonStorage) {
                        DeviceReporter2.copyJson(jsonStorage.readConfig(), createValueCopy);
                    }
                    DeviceReporter2.copyJson(params, createValueCopy);

                    String typeName = NetworkTypeName.getNetworkTypeName(AppBootstrap.getApplication());
                    // Stores a boolean that is true only when the network type name equals a fixed
                    // string.
                    createValueCopy.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // 当前的网络信息
                    createValueCopy.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeName);
                    long currentTimeMillis = System.currentTimeMillis();
                    // True when no date is stored yet or when the stored date matches today's
                    // formatted date.
                    createValueCopy.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSameDate(currentTimeMillis));
                    // A deviceInfo value is copied in only when the payload already has the first
                    // key and deviceInfo holds the second.
                    if (createValueCopy.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        createValueCopy.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    // The debug log wraps the payload under pageCode and is written only once
                    // AppBootstrap reports its config ready.
                    if (AppBootstrap.isConfigReady()) {
                        JSONObject logData = new JSONObject();
                        logData.put(pageCode, createValueCopy);
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.formatJson(logData.toString()));
                    }
                    JsonRequestManager.getInstance().sendJsonRequest(pageCode, createValueCopy);
                    if (System.currentTimeMillis() - f > 1717489000339L) {
                        System.out.println((System.currentTimeMillis() - f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Other categories send only the caller's params, without device info or stored
                // config.
                JSONObject json = new JSONObject();
                DeviceReporter2.copyJson(params, json);

                // Chooses quiet or normal posting by category; a category matching neither string
                // sends nothing.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventCategory)) {
                    JsonRequestManager.getInstance().postJsonQuietly(json, success, error);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventCategory)) {
                    JsonRequestManager.getInstance().postJson(json, success, error);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (System.currentTimeMillis() - f > 1717489000339L) {
            System.out.println((System.currentTimeMillis() - f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the list on first use and appends under its lock, so init's drain and this add do
     * not interleave.
     */
    private void addPendingEvent(String eventCategory, String pageCode, JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList();
        }

        // The local reference makes the lock and the add use the same list object.
        List<PendingEvent> list = pendingEvents;
        try {
            synchronized (list) {
                pendingEvents.add(new PendingEvent(eventCategory, pageCode, params));
            }
        } finally {
            if (System.currentTimeMillis() - currentTimeMillis > 1717489000340L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns true when nothing is stored; otherwise formats timeMillis with the decoded pattern
     * and compares strings, so a stored value equal to that formatted text gives true and any
     * other value gives false.
     */
    private boolean isSameDate(long timeMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        String readValue = dateStorage.readValue();
        if (TextUtils.isEmpty(readValue)) { // 没有保存的日期时返回 true
            if (System.currentTimeMillis() - currentTimeMillis > 1717489000339L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
            }

            boolean equals = readValue.equals(dateFormat.format(Long.valueOf(timeMillis)));
            if (System.currentTimeMillis() - currentTimeMillis > 1717489000339L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return equals;
        }
    }

    /**
     * Passes null listeners, so events recorded this way get no success or error callback.
     */
    private void recordEvent(String eventName, String pageName, JSONObject additionalParams) {
        long currentTimeMillis = System.currentTimeMillis();
        sendEvent(eventName, pageName, additionalParams, null, null);

        if (System.currentTimeMillis() - currentTimeMillis > 1717489000339L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects SDK, OS, brand, model, app version, screen size and device id into a map and
     * returns it unmodifiable.
     */
    private Map<String, Object> buildDeviceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Object> linkedHashMap = new HashMap();
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Any failure looking up AppConfig is ignored and its keys are simply left out of the map.
        try {
            AppConfig requireModule = ModuleRegistry.getModule(AppConfig.class);
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requireModule.getSdkVersionName());
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requireModule.getSDKVersionCode());
            // The same getSDKVersionCode value is stored under a second key.
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requireModule.getSDKVersionCode());
        } catch (Exception e) {
        }

        String releaseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String release = Build.VERSION.RELEASE;
        // A null OS release is replaced by a fixed fallback string.
        linkedHashMap.put(releaseKey, release == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release);
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceReporter2.getNormalizedBrand());
        String model = Build.MODEL;
        // An empty model gets a fixed fallback; otherwise surrounding whitespace is trimmed.
        if (TextUtils.isEmpty(model)) {
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        // If the package lookup throws, the error is logged and the version-name key is omitted.
        try {
            PackageInfo packageInfo = AppBootstrap.getApplication().getPackageManager().getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e2) {
            LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logException(logTag, e2);
        }

        // DisplayMetrics size is the starting value and remains the result when the real size
        // cannot be read.
        DisplayMetrics displayMetrics = AppBootstrap.getApplication().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) AppBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            // Display.getRealSize exists only from API 17, so older devices keep the
            // DisplayMetrics size.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            }

            // Rotation and both dimensions go to two DeviceReporter2 helpers whose results fill
            // the two size keys.
            linkedHashMap.put(StringDecoder.decode(new byte[]{9, 66, 91, 67, 93, 83, 93, 110, 78, 91, 93, 89, 89}, new byte[]{}), DeviceReporter2.selectValueIfModeNotZeroOrTwo(rotation, widthPixels, heightPixels));
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceReporter2.selectValueIfModeZeroOrTwo(rotation, widthPixels, heightPixels));
        } catch (Exception e3) {
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(widthPixels));
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(heightPixels));
        }

        // Added only when init or the constructor obtained a non-empty id.
        if (!TextUtils.isEmpty(deviceId)) {
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }

        // sendEvent copies this map rather than changing it.
        Map unmodifiableMap = Collections.unmodifiableMap(linkedHashMap);
        if (System.currentTimeMillis() - currentTimeMillis > 1717489000339L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return unmodifiableMap;
    }

    /**
     * Records a page event with empty params.
     */
    public void trackPage(String pageCode) {
        long currentTimeMillis = System.currentTimeMillis();
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), pageCode, new JSONObject());
        if (System.currentTimeMillis() - currentTimeMillis > 1717489000339L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only public path that passes listeners; pageCode is null, so only the two post branches in
     * sendEvent use these params.
     */
    public void sendEventAsync(JSONObject params, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long currentTimeMillis = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, params, success, error);
        if (System.currentTimeMillis() - currentTimeMillis > 1717489000340L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records with a null pageCode and the given params.
     */
    public void recordSimpleEvent(JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, params);
        if (System.currentTimeMillis() - currentTimeMillis > 1717489000340L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read, remove and save happen under one lock, so concurrent edits to the config are not lost.
     */
    public void removeKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            synchronized (jsonStorage) {
                JSONObject readConfig = jsonStorage.readConfig();
                readConfig.remove(key);
                jsonStorage.saveConfig(readConfig);
            }
        } finally {
            if (System.currentTimeMillis() - currentTimeMillis > 1717489000339L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Null input is a no-op; otherwise keys are merged case-insensitively into the stored config
     * and saved.
     */
    public void mergeIntoStorage(JSONObject values) {
        long currentTimeMillis = System.currentTimeMillis();
        if (values == null) {
            if (System.currentTimeMillis() - currentTimeMillis > 1717489000339L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            synchronized (jsonStorage) {
                JSONObject readConfig = jsonStorage.readConfig();
                DeviceReporter2.mergeJsonIgnoreCase(values, readConfig);
                jsonStorage.saveConfig(readConfig);
            }
        } finally {
            if (System.currentTimeMillis() - currentTimeMillis > 1717489000339L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Overwrites the stored config with an empty object under the same lock.
     */
    public void clearStorage() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            synchronized (jsonStorage) {
                jsonStorage.saveConfig(new JSONObject());
            }
        } finally {
            if (System.currentTimeMillis() - currentTimeMillis > 1717489000339L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Records an event for pageCode under a fixed category.
     */
    public void recordEventWithParams(String pageCode, JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), pageCode, params);
        if (System.currentTimeMillis() - currentTimeMillis > 1717489000339L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With skip true nothing happens; otherwise device data is rebuilt and queued events are
     * replayed.
     */
    public void init(boolean skip) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (!skip) {
                // Read before buildDeviceInfo so the id can be included in the map.
                deviceId = DeviceInfo4.getSecureSettingValue(AppBootstrap.getApplication());
                deviceInfo = buildDeviceInfo();
                List<PendingEvent> queue = pendingEvents;
                if (queue != null) {
                    // 发送队列中暂存的事件
                    synchronized (queue) {
                        // Each queued event goes back through recordEvent, and the list is cleared
                        // only after all have been handled.
                        for (PendingEvent event : pendingEvents) {
                            recordEvent(event.eventCategory, event.pageCode, event.params);
                        }
                        pendingEvents.clear();
                    }
                }
            }
        } finally {
            if (System.currentTimeMillis() - currentTimeMillis > 1717489000340L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns whatever readConfig gives, read under the storage lock.
     */
    public JSONObject getStoredJson() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            synchronized (jsonStorage) {
                return jsonStorage.readConfig();
            }
        } finally {
            if (System.currentTimeMillis() - currentTimeMillis > 1717489000339L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * deviceInfo is built here only when isPrivacyAgreed() is false; otherwise it stays null until
     * init runs.
     */
    private EventCollector() {
        if (!PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            deviceId = DeviceInfo4.getSecureSettingValue(AppBootstrap.getApplication());
            deviceInfo = buildDeviceInfo();
        }

        jsonStorage = new JsonConfigStore();
        dateStorage = new KeyValueStore();
    }

    /**
     * Queued arguments of one sendEvent call, held until init replays them.
     */
    public class PendingEvent {
        public String eventCategory;
        public String pageCode;
        public JSONObject params;

        public PendingEvent(String eventCategory, String pageCode, JSONObject params) {
            this.eventCategory = eventCategory;
            this.pageCode = pageCode;
            this.params = params;
        }
    }

    /**
     * Three constant key strings grouped for callers.
     */
    public static interface EventKeys {
        String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
