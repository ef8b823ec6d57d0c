/*
 * Manages a session value and a resend cooldown, both stored in MMKV. fetchData posts two segments
 * through JsonApiClient. On success, performRequest saves the first segment, and hasStoredValue
 * and getStoredString later read it back. requestRefresh posts one segment and, on success,
 * records a boot-relative timestamp. getRemainingTime turns that timestamp into seconds left of a
 * 60-second window. Every failure path goes through notifyFailure, so callers always receive the
 * same four-argument onResult callback, with false and an empty JSONObject on error.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class SessionManager {

    /**
     * MMKV key under which performRequest stores the first segment of a successful fetchData call.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV key under which requestRefresh stores SystemClock.elapsedRealtime() after a successful
     * request.
     */
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialised, and JVM class
     * initialisation makes that creation happen once, even across threads.
     */
    public static final class SingletonHolder {
        private static final SessionManager INSTANCE = new SessionManager();

        private SingletonHolder() {
        }

        public static SessionManager getInstance() {
            long start = System.currentTimeMillis();
            SessionManager result = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Delegates to the holder, so SessionManager itself creates nothing until the first call.
     */
    public static SessionManager getInstance() {
        long start = System.currentTimeMillis();
        SessionManager result = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private so the holder is the only place an instance is made.
     */
    private SessionManager() {
    }

    /**
     * A new client is built on each call from the application context, so no activity context is
     * held by the request.
     */
    public void fetchData(String segment1, String segment2, ApiCallback.Listener2 listener) {
        long start = System.currentTimeMillis();
        JsonApiClient client = new JsonApiClient(AppBootstrap.getApplication());
        client.postWithTwoParams(segment1,
                segment2,
                response -> performRequest(segment1, listener, response),
                error -> handleError(listener, error));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of fetchData; response is passed to the listener unchanged.
     */
    private void performRequest(String segment1, ApiCallback.Listener2 listener, JSONObject response) {
        long start = System.currentTimeMillis();
        // Neither verifyKey callback affects the steps below; saving and notifying run as soon as
        // the verifyKey call returns, not inside onSuccess or onError.
        AppBootstrap.getInnerBuy().verifyKey(segment1, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                long start = System.currentTimeMillis();
                handleResult((String) result);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717489000344L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResult(String s) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717489000344L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(ErrorInfo2 error) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717489000344L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Writing segment1 here is what makes hasStoredValue return true afterwards.
        MMKV cache = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cache.encode(cacheKey, segment1);
        // A null listener is allowed; the value is still saved.
        if (listener != null) {
            listener.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path of fetchData; the conversion to codes is shared with requestRefresh through
     * notifyFailure.
     */
    private void handleError(ApiCallback.Listener2 listener, VolleyError error) {
        long start = System.currentTimeMillis();
        notifyFailure(error, listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasStoredValue() {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty counts both null and "" as empty, so a missing key and an empty saved
        // segment both give false.
        boolean result = !TextUtils.isEmpty(getStoredString());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getStoredString() {
        long start = System.currentTimeMillis();
        MMKV cache = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults to "" when nothing has been saved, so callers get an empty string rather than
        // null.
        String result = cache.decodeString(cacheKey, "");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The cooldown only starts when the server answers successfully; a failed request leaves the
     * earlier timestamp in place.
     */
    public void requestRefresh(String segment, ApiCallback.Listener2 listener) {
        long start = System.currentTimeMillis();
        JsonApiClient client = new JsonApiClient(AppBootstrap.getApplication());
        client.postWithParam(segment,
                response -> {
                    long callbackStart = System.currentTimeMillis();
                    MMKV cache = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // elapsedRealtime counts from boot and does not change when the user sets the
                    // wall clock, so the cooldown cannot be skipped by changing the time.
                    cache.encode(timestampKey, SystemClock.elapsedRealtime());
                    if (listener != null) {
                        listener.onResult(true,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                response);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1717489000345L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> onRequestError(listener, error));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onRequestError(ApiCallback.Listener2 listener, VolleyError error) {
        long start = System.currentTimeMillis();
        notifyFailure(error, listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed 60-second window; returns 0 once it has passed or when no request has been recorded.
     */
    public long getRemainingTime() {
        long start = System.currentTimeMillis();
        long value = calculateRemaining(60L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Converts the saved timestamp into whole seconds left, rounded up so the caller never shows 0
     * while time still remains.
     */
    private long calculateRemaining(long totalSeconds) {
        long start = System.currentTimeMillis();
        // A zero or negative window falls back to 60 seconds.
        long interval = totalSeconds > 0L ? totalSeconds : 60L;
        MMKV cache = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long lastTimestamp = cache.decodeLong(timestampKey, 0L);
        // 0 is the decodeLong default, meaning requestRefresh has never succeeded.
        if (lastTimestamp == 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long elapsedMillis = SystemClock.elapsedRealtime() - lastTimestamp;
        // elapsedRealtime restarts at boot, so after a reboot the saved value can be larger than
        // now and the difference negative; that case, and a difference of exactly 0, give 0 rather
        // than a full window.
        if (elapsedMillis <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Example: 60 s window and 12,300 ms elapsed gives (60000 - 12300) / 1000 = 47.7, rounded
        // up to 48. With 75,000 ms elapsed it gives -15.
        long remainingSeconds = (long) Math.ceil((interval * 1000.0 - elapsedMillis) / 1000.0);
        // Clamps past-due windows such as -15 to 0.
        if (remainingSeconds < 0L) {
            remainingSeconds = 0L;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remainingSeconds;
    }

    /**
     * Starts from fixed default code and message, used for network or other non-server errors.
     */
    private void notifyFailure(VolleyError error, ApiCallback.Listener2 listener) {
        long start = System.currentTimeMillis();
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only YGServerError carries a server code and message; the numeric code is sent as a
        // string.
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            code = String.valueOf(serverError.getErrorCode());
            msg = serverError.getMessage();
        }
        if (listener != null) {
            // Failure always passes a fresh empty JSONObject, never null, so listeners can read it
            // without a null check.
            listener.onResult(false, code, msg, new JSONObject());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
