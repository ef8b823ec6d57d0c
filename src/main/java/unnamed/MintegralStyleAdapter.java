/*
 * Adapts the TTAdSdk ad library to the AdSource2 contract: it sets up the SDK, reports the outcome
 * to callers, and answers which ad types count as video or can be cached. The initStarted flag
 * lets only one init call configure the SDK at a time, while callers arriving meanwhile are parked
 * in pendingCallbacks. Every init path ends in dispatchInitResult, which clears the flag and
 * completes both the direct caller and the queued callbacks. The SDK reports its start result
 * asynchronously through TTAdSdk.Callback, so init returns before the outcome is known. A nested
 * TTCustomController also tells the SDK which device data it may read.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class MintegralStyleAdapter extends AdSource2 {

    /**
     * Request code passed to requestPermissions, so the activity's permission-result callback can
     * tell this request apart from others.
     */
    private final static int REQUEST_PERMISSION_CODE = 1025;
    /**
     * Guarded by its own monitor, because init adds to it from caller threads while
     * dispatchInitResult drains it from the SDK callback. Being a set, the same callback instance
     * queued twice is notified only once.
     */
    private final Set<InitCallback> pendingCallbacks = new HashSet<InitCallback>();
    /**
     * True from the moment one init call wins the compare-and-set until dispatchInitResult resets
     * it, so a failed attempt can be retried by a later call.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    @Override
    public void init(Context context, AdConfig6 config) {
        long start = System.currentTimeMillis();
        LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes a null callback, so this overload's result reaches only callbacks already queued
        // by other init calls.
        init(context, config, (InitCallback) null);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000465L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isVideoAd(int type) {
        long start = System.currentTimeMillis();
        // Only type codes 2 and 5 are reported as video; every other value gives false.
        boolean result = type == 2 || type ==5;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000465L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void init(Context context, AdConfig6 config, final InitCallback callback) {
        long start = System.currentTimeMillis();
        // Only the caller that flips the flag from false to true goes on to configure the SDK.
        // Every other caller returns from this branch without touching the SDK.
        if (!initStarted.compareAndSet(false, true)) {
            if (callback != null) {
                // If isReady is false, the callback is queued and completed later by
                // dispatchInitResult. If it is true, the callback is completed at once with
                // success and a null message.
                if (!isReady()) {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    callback.onComplete(true, null);
                    LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1717489000465L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id comes from the config's default value and falls back to the first extra value
        // stored under sourceKey. A null or empty list leaves it empty.
        String appId = config.getDefaultValue();
        if (TextUtils.isEmpty(appId)) {
            List<String> sourceIds = config.getExtraValuesFor(sourceKey);
            if (sourceIds != null && sourceIds.size() > 0) {
                appId = sourceIds.get(0);
            }
        }
        // With no app id the SDK is never started. The failure is dispatched, which also clears
        // initStarted so a later call can try again.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchInitResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            long end = System.currentTimeMillis();
            if (end - start > 1717489000465L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The app name is taken from getTokenCache and SDK debug mode follows config.isEnabled.
        // The remaining settings are fixed values passed to the builder as they stand.
        TTAdConfig.Builder builder = new TTAdConfig.Builder().
                appId(appId).useTextureView(true).
                appName(config.getTokenCache()).
                titleBarTheme(1).
                allowShowNotify(true).
                debug(config.isEnabled()).
                directDownloadNetworkType(4, 3, 5, 2).
                supportMultiProcess(true);
        // The second constructor argument is ignored by AdCustomController, so passing null has no
        // effect.
        builder.customController(new AdCustomController(context, null));
        // Configuration happens in init, while start only delivers the outcome later through fail
        // or success. Neither call is awaited here.
        TTAdSdk.init(context, builder.build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                long start = System.currentTimeMillis();
                // Locale.CHINA fixes how the numeric code is formatted, regardless of the device
                // locale.
                String errorMsg = String.format(Locale.CHINA,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                LogUtils.logErrorNoFile(null, errorMsg);
                notifyInitResult(MintegralStyleAdapter.this, false, errorMsg, callback);
                long end = System.currentTimeMillis();
                if (end - start > 1717489000464L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void success() {
                long start = System.currentTimeMillis();
                // initSucceed runs before any callback is notified, so it has already finished by
                // the time callers hear of the success.
                initSucceed();
                LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyInitResult(MintegralStyleAdapter.this, true, null, callback);
                long end = System.currentTimeMillis();
                if (end - start > 1717489000464L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1717489000465L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder used by the anonymous start callback; it only delegates to the adapter's
     * dispatchInitResult.
     */
    public static void notifyInitResult(MintegralStyleAdapter adapter, boolean success, String message,
                                        InitCallback callback) {
        long start = System.currentTimeMillis();
        adapter.dispatchInitResult(success, message, callback);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000465L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSON array holding a single object with two string fields, the second chosen by
     * isEnabled. If building the object throws, the exception is only printed and the method
     * returns the empty array "[]".
     */
    private String buildAdConfigJson(boolean isEnabled) {
        long start = System.currentTimeMillis();
        JSONArray event = new JSONArray();
        try {
            JSONObject jobj = new JSONObject();
            jobj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            jobj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    isEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.put(jobj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = event.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000465L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        long start = System.currentTimeMillis();
        super.initWhenActivityStart(activity);
        // The permission request happens only when the inherited enabled flag is set and the
        // device runs API 23 or later, where runtime permissions exist.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions(activity);
        }
        // Cleared even when no request was made, so later activity starts do not ask again unless
        // something sets the flag back.
        enabled = false;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000465L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        // Each of four permissions is checked separately, and only those not yet granted are
        // collected. If all four are granted, no dialog is shown.
        List<String> permissions = new ArrayList<String>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (permissions.size() > 0) {
            String[] tmp = new String[permissions.size()];
            permissions.toArray(tmp);
            // All missing permissions go out in one request; the user's answer arrives in the
            // activity's permission-result callback with code 1025.
            activity.requestPermissions(tmp, REQUEST_PERMISSION_CODE);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717489000465L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void personalEnable(boolean allow) {
        long start = System.currentTimeMillis();
        // The flag is turned into the JSON payload and pushed to the SDK through updateAdConfig,
        // without repeating the full init.
        String config = buildAdConfigJson(allow);
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(config).build());
        LogUtils.logWarn(null, getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + allow);
        long end = System.currentTimeMillis();
        if (end - start > 1717489000465L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSourceType() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1717489000465L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Answers the SDK's questions about device data: the alist and phone-state queries both return
     * false, while the IMEI and OAID getters delegate to DeviceInfo4 and the app data cache.
     */
    public static final class AdCustomController extends TTCustomController {

        private Context appContext;

        private AdCustomController(Context context) {
            // Keeps the application context rather than the one passed in, because the SDK holds
            // this controller for the life of the process and an Activity stored here would never
            // be released.
            this.appContext = context.getApplicationContext();
        }

        /**
         * The callback parameter is accepted but not stored, so it has no effect.
         */
        public AdCustomController(Context context, CustomControllerCallback callback) {
            this(context);
        }

        @Override
        public boolean alist() {
            long start = System.currentTimeMillis();
            boolean result = false;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000464L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long start = System.currentTimeMillis();
            boolean result = false;
            long end = System.currentTimeMillis();
            if (end - start > 1717489000464L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public String getDevImei() {
            long start = System.currentTimeMillis();
            String result = DeviceInfo4.getImei(appContext);
            long end = System.currentTimeMillis();
            if (end - start > 1717489000464L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public String getDevOaid() {
            long start = System.currentTimeMillis();
            // Reads the OAID from the shared data cache instead of querying the device each time
            // the SDK asks.
            String result = AppBootstrap.getDataCache().getOaid();
            long end = System.currentTimeMillis();
            if (end - start > 1717489000464L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    public boolean canCache(int type) {
        long start = System.currentTimeMillis();
        // Only type codes 2, 4, 6, 8 and 12 are reported as cacheable.
        boolean result = type == 2 || type == 4 || type == 6 || type==8 ||type==12;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000465L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void dispatchInitResult(boolean success, String message, InitCallback callback) {
        long start = System.currentTimeMillis();
        // The flag is reset before any callback runs, so a callback that calls init again starts a
        // fresh attempt instead of being queued behind the one that just ended.
        initStarted.set(false);
        if (callback != null) {
            // The direct caller is notified outside the lock. Queued callbacks are notified inside
            // it, in HashSet order, which is unspecified.
            callback.onComplete(success, message);
        }
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (InitCallback pending : pendingCallbacks) {
                    pending.onComplete(success, message);
                }
                // The queue is cleared after notifying, so each queued callback hears exactly one
                // result.
                pendingCallbacks.clear();
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717489000465L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportAsynCallback() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717489000465L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, matching init's behavior of reporting its result through callbacks after it
        // has returned.
        return true;
    }
}
