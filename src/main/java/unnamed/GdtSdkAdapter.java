/*
 * Adapts one ad SDK to the AdSource2 contract: it reports fixed capabilities, resolves an app id
 * from AdConfig6, configures the SDK's global settings and starts it. Concurrent init calls share
 * the initializing flag and the pendingCallbacks set, so only the first call runs startup and the
 * others wait for its result. dispatchResult completes every waiter, always on the main thread
 * when the start listener fires. initWhenActivityStart asks for any runtime permissions that are
 * still missing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class GdtSdkAdapter extends AdSource2 {


    /**
     * True from the moment one init call wins the compare-and-set until dispatchResult clears it.
     */
    private final AtomicBoolean initializing = new AtomicBoolean(false);

    // Callbacks from init calls made while an initialization was already running
    private final Set<InitCallback> pendingCallbacks = new HashSet<>();

    private String appId;

    @Override
    public String getSourceType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getVersionCode() {
        return 30100;
    }

    @Override
    public String getVersionName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canCache(int adType) {
        // Only type 6 is cacheable, while types 6 and 12 both count as video, so type 12 is video
        // but not cacheable.
        return adType == 6;
    }

    @Override
    public boolean isVideoAd(int adType) {
        return adType == 6 || adType == 12;
    }

    public String getAppId() {
        LogUtils.logInfoNoFile(null, getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        return appId;
    }

    @Override
    public void init(Context context, AdConfig6 config) {
        LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        init(context, config, null);
    }

    @Override
    public void personalEnable(boolean enable) {
        GlobalSetting.setAgreePrivacyStrategy(enable);
        LogUtils.logWarn(null, getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + enable);
    }

    @Override
    public void init(Context context, AdConfig6 config, InitCallback callback) {
        // A call that loses the race never starts the SDK. It either queues its callback, answers
        // it at once, or does nothing when it has no callback.
        if (!initializing.compareAndSet(false, true)) {
            // While isReady() reports not ready, the callback waits for the running attempt.
            // Otherwise it gets success straight away.
            if (callback != null && !isReady()) {
                synchronized (pendingCallbacks) {
                    pendingCallbacks.add(callback);
                }
                LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (callback != null) {
                callback.onComplete(true, null);
                LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final String platformNo = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Falls back to the first extra value for the platform key, so for an empty id and extras
        // ["a","b"] the id becomes "a".
        appId = config.ensureReady();
        if (TextUtils.isEmpty(appId)) {
            List<String> ids = config.getExtraValuesFor(platformNo);
            if (ids != null && ids.size() > 0) {
                appId = ids.get(0);
            }
        }
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reporting failure through dispatchResult also clears the initializing flag, so a
            // later init can try again.
            dispatchResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            return;
        }

        // Both privacy-info keys are set to false before the SDK is initialized.
        Map<String, Boolean> permission = new HashMap<>();
        permission.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        permission.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        GlobalSetting.setAgreeReadPrivacyInfo(permission);

        GlobalSetting.setEnableCollectAppInstallStatus(false);
        MultiProcessFlag.setMultiProcess(true);
        // initWithoutStart must come before start, which needs the app id registered here.
        GDTAdSdk.initWithoutStart(context, appId);

        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {

            @Override
            public void onStartSuccess() {
                // A null main looper counts as a background thread, so the result is posted rather
                // than run inline.
                boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
                LogUtils.logInfoNoFile(null, getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMainThread);
                Runnable runnable = () -> {
                    // initSucceed runs before any callback is told of success.
                    initSucceed();
                    dispatchResult(true, null, callback);
                };
                if (isMainThread) {
                    runnable.run();
                } else {
                    ThreadUtils2.postToMainThread(runnable);
                }
            }

            @Override
            public void onStartFailed(Exception e) {
                boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
                final String errMsg = getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMainThread;
                LogUtils.logErrorNoFile(null, errMsg);
                Runnable runnable = () -> dispatchResult(false, errMsg, callback);
                if (isMainThread) {
                    runnable.run();
                } else {
                    ThreadUtils2.postToMainThread(runnable);
                }
            }
        });
    }

    private void dispatchResult(boolean success, String msg, InitCallback callback) {
        // The log line is written only once AppBootstrap reports its config ready. Dispatch itself
        // does not depend on it.
        if (AppBootstrap.isConfigReady()) {
            boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
            LogUtils.logInfoNoFile(null, getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMainThread);
        }
        // The flag is cleared before callbacks run, so a callback that calls init again starts a
        // fresh attempt instead of being queued.
        initializing.set(false);
        if (callback != null) {
            callback.onComplete(success, msg);
        }
        // The direct callback is completed first, then every queued one with the same result, and
        // the set is emptied for the next attempt.
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (InitCallback cb : pendingCallbacks) {
                    cb.onComplete(success, msg);
                }
                pendingCallbacks.clear();
            }
        }
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        // Runtime permission checks and requests exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions(final Activity activity) {
        List<String> perms = new ArrayList<>();

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            perms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            perms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            perms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Only the missing permissions are requested. If two of the three are denied, a
        // two-element array is sent. The code 1024 identifies this request in the activity's
        // result callback.
        if (perms.size() > 0) {
            String[] permArray = new String[perms.size()];
            perms.toArray(permArray);
            activity.requestPermissions(permArray, 1024);
        }
    }
}
