/*
 * Obtains a device id from the SmAntiFraud SDK, keeps it in memory on a single shared instance,
 * and hands it to callers through ResultCallback. init configures the SDK and registers a
 * server-id listener before creating the SDK. fetchDeviceId either answers at once from the cached
 * id or joins a request through requestDeviceIdFromSdk. Waiting callers share the static
 * pendingCallbacks list and the requesting flag, and dispatchCallbacks drains them. Each fetch
 * also schedules a timeout that delivers whatever id is known by then, and a per-call flag lets
 * only the first of the two paths answer.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The private constructor and InstanceHolder limit the class to the single instance that
 * getInstance returns.
 */
public class DeviceIdManager {

    public final static String logTag = StringDecoder.decode(new byte[]{} , new byte[]{});

    private static final String organization = StringDecoder.decode(new byte[]{} , new byte[]{});

    private static final String appId = StringDecoder.decode(new byte[]{} , new byte[]{});

    private static final String publicKey = StringDecoder.decode(new byte[]{} , new byte[]{});

    /**
     * Callbacks are appended while a request is in flight, and dispatchCallbacks calls every
     * entry. Nothing here removes entries, so a later dispatch calls earlier callbacks again.
     * CallbackOnce and the done flag in completeOnce absorb those repeats.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Set to true when the SDK listener is registered and back to false only at the end of
     * dispatchCallbacks. An onSuccess that repeats the stored id leaves it true.
     */
    private static final AtomicBoolean requesting = new AtomicBoolean(false);

    private DeviceIdManager() {
    }

    public interface ResultCallback {
        void onResult(String id);
    }

    /**
     * Wraps a callback so it fires at most once, even when both the pending-list dispatch and the
     * fetchDeviceId timeout reach it. compareAndSet lets exactly one thread win.
     */
    public static class CallbackOnce implements ResultCallback {
        private final ResultCallback delegate;
        public CallbackOnce(ResultCallback callback) {
            this.delegate = callback;
        }
        private final AtomicBoolean called = new AtomicBoolean(false);
        @Override
        public void onResult(String id) {
            if (called.compareAndSet(false, true)) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{} , new byte[]{}), StringDecoder.decode(new byte[]{} , new byte[]{}) + id);
                if (delegate != null) {
                    delegate.onResult(id);
                }
            }
        }
    }

    /**
     * An empty or null value means no id is known yet. It is written by loadDeviceId, by
     * applyDeviceId on the error path, and by onSuccess.
     */
    private String deviceId;

    /**
     * Reads the id synchronously from the SDK, skipping the read if one is already held, and logs
     * the elapsed milliseconds.
     */
    private void loadDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) return;
        long loadCostTime = SystemClock.elapsedRealtime();
        deviceId = SmAntiFraud.getDeviceId();
        loadCostTime  = SystemClock.elapsedRealtime() - loadCostTime;
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{} , new byte[]{}) + loadCostTime + StringDecoder.decode(new byte[]{} , new byte[]{}) + deviceId);
    }


    private void fetchDeviceIdAsync() {
        if (!TextUtils.isEmpty(deviceId)) return;
        ThreadUtils2.removeFromScheduler(this::loadDeviceId);
    }

    /**
     * Takes one of three paths: a known id answers at once; a request in flight only queues the
     * source; otherwise the source is queued and the SDK listener is registered. For example,
     * caller A on an empty id starts the request and caller B arriving later is appended, and both
     * are called in dispatchCallbacks.
     */
    private void requestDeviceIdFromSdk(ResultCallback source) {
        if (!TextUtils.isEmpty(deviceId)) {
            if (source != null) {
                source.onResult(deviceId);
            }
        } else {
            if (requesting.get()) {
                if (source != null) {
                    pendingCallbacks.add(source);
                }
            } else {
                if (source != null) {
                    pendingCallbacks.add(source);
                }
                requesting.set(true);
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{} , new byte[]{}));
                final long startTime = SystemClock.elapsedRealtime();
                SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
                    // On the error path the locally available SDK id is used and reported with
                    // fromNet false.
                    private void applyDeviceId(long startTime) {
                        deviceId = SmAntiFraud.getDeviceId();
                        dispatchCallbacks(startTime, false);
                    }

                    @Override
                    public void onError(int code) {
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{} , new byte[]{}), StringDecoder.decode(new byte[]{} , new byte[]{}) + code);
                        ThreadUtils2.removeFromScheduler(()->applyDeviceId(startTime));
                    }

                    @Override
                    public void onSuccess(String id) {
                        // If the SDK returns the same id that MmkvStore already holds, nothing is
                        // dispatched, so waiting callers get their answer only from the
                        // fetchDeviceId timeout.
                        String lastRequestId = MmkvStore.getSession();
                        if (id.equals(lastRequestId)) {
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{} , new byte[]{}), StringDecoder.decode(new byte[]{} , new byte[]{}) + lastRequestId);
                        } else {
                            // deviceId is assigned before dispatch so the callbacks see the new
                            // value. The id is then stored and posted.
                            deviceId = id;
                            dispatchCallbacks(startTime, true);
                            MmkvStore.saveSession(id);
                            new ReportClient(AppBootstrap.getApplication()).postJson(id, null,null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Cost is measured from the startTime captured just before registration. requesting is cleared
     * last, so callers arriving during the loop are queued instead of starting a second request.
     */
    private void dispatchCallbacks(long startTime, boolean fromNet) {
        long cost = SystemClock.elapsedRealtime() - startTime;
        LogUtils.logInfoNoFile(DeviceIdManager.logTag,
                StringDecoder.decode(new byte[]{} , new byte[]{}) + (fromNet ? StringDecoder.decode(new byte[]{} , new byte[]{}) : StringDecoder.decode(new byte[]{} , new byte[]{}))
                        + StringDecoder.decode(new byte[]{} , new byte[]{}) + cost + StringDecoder.decode(new byte[]{} , new byte[]{}) + deviceId
        );
        for (ResultCallback cb : pendingCallbacks) {
            cb.onResult(deviceId);
        }
        EventReporter.sendLongEvent(StringDecoder.decode(new byte[]{} , new byte[]{}), cost);
        requesting.set(false);
    }

    // Delivers the result to the callback only once, either on arrival or on timeout
    private void completeOnce(ResultCallback callback, AtomicBoolean done, String result, boolean timeout) {
        // The done flag is created per fetchDeviceId call and shared by the arrival path and the
        // timeout, and whichever runs first delivers. The event records whether deviceId is
        // non-empty at that moment, not what was passed in result.
        if (done.get()) return;
        done.set(true);
        if (callback != null) {
            callback.onResult(result);
        }
        EventReporter.sendBooleanEvent(StringDecoder.decode(new byte[]{} , new byte[]{}), !TextUtils.isEmpty(deviceId));
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{} , new byte[]{})
                + (timeout
                ? StringDecoder.decode(new byte[]{-59, -121, -67, -41, -81, -128, -42, -86, -89, -38, -119, -82, 12}, new byte[]{})
                : StringDecoder.decode(new byte[]{-56, -115, -70, -41, -107, -109, -42, -86, -89, -38, -119, -82, 12}, new byte[]{}))
                + deviceId);
    }

    public static DeviceIdManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The fast path needs both an in-memory id and a stored session time inside the window.
     * Example: a session time eight days old makes the difference exceed 604800000, so the call
     * takes the request path. requestDeviceIdFromSdk then returns the cached id at once through
     * completeOnce.
     */
    public void fetchDeviceId(ResultCallback callback) {
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{} , new byte[]{}));
        boolean hasL = !TextUtils.isEmpty(deviceId);
        // cached id is valid for 7 days
        boolean isNotExp = (System.currentTimeMillis() - MmkvStore.getSessionTime()) < 604800000L;
        if (!isNotExp)
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{} , new byte[]{}), StringDecoder.decode(new byte[]{} , new byte[]{}));
        if (hasL && isNotExp) {
            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{} , new byte[]{}) + deviceId);
            EventReporter.sendBooleanEvent(StringDecoder.decode(new byte[]{} , new byte[]{}), true);
            if (callback != null) {
                callback.onResult(deviceId);
            }
        } else {
            AtomicBoolean callbackIsDone = new AtomicBoolean(false);
            // The wrapper is queued only for a non-null callback, but the timeout is still
            // scheduled and still logs and reports.
            if (requesting.get()) {
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{} , new byte[]{}));
                ResultCallback onceCallback = new CallbackOnce(callback);
                if (callback != null) {
                    pendingCallbacks.add(onceCallback);
                }
                callback = onceCallback;
            } else {
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{} , new byte[]{}));
                ResultCallback originCallback = callback;
                requestDeviceIdFromSdk(result -> completeOnce(originCallback, callbackIsDone, result, false));
            }
            // The delay comes from MmkvStore.getTimestamp. The timeout passes deviceId as read
            // when it fires, which may still be empty.
            ResultCallback finalCallback = callback;
            // fall back to the current id if no result arrives in time
            ThreadUtils2.postDelayedOnMainThread(() -> completeOnce(finalCallback, callbackIsDone, deviceId, true), MmkvStore.getTimestamp());
        }
    }

    /**
     * The listener is registered with a null source before SmAntiFraud.create, so it is in place
     * before the SDK starts. Because this sets requesting, fetchDeviceId calls made meanwhile take
     * the in-flight path.
     */
    public void init(Context context) {
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{} , new byte[]{}));
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        Set<String> notCollectItem = new HashSet<>();
        notCollectItem.add(StringDecoder.decode(new byte[]{} , new byte[]{}));
        option.setNotCollect(notCollectItem);
        option.setOrganization(organization);
        option.setAppId(appId);
        option.setPublicKey(publicKey);

        requestDeviceIdFromSdk(null);
        boolean success = SmAntiFraud.create(context, option);
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{} , new byte[]{}) + success);
        if (success) {
            fetchDeviceIdAsync();
        }
    }

    /**
     * The holder class is initialized on first access to getInstance, and the JVM's class
     * initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final DeviceIdManager instance = new DeviceIdManager();
        public static DeviceIdManager getInstance() {
            return instance;
        }
    }
}
