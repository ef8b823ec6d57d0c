/*
 * Lazily created singleton that keeps one UserInfo record and one AppSettings object in memory,
 * reading them from MMKV under a key suffixed with the device identifier and refreshing them
 * through ApiRequestManager. getConfigAsync hands fetchConfig to ThreadUtils2. When no record is
 * held, fetchConfig queues the callback in pendingCallbacks, and the loading flag lets only one
 * caller start the request. The response and error handlers post to the main thread, where the
 * queue is drained and cleared. Settings follow a similar path without queueing, and the auth
 * methods forward to WxAuthManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import com.talratra.guang.base.beans.UserInfo;

/**
 * 应用配置管理器
 */
public class AppConfigManager {
    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed object
     * published by another thread.
     */
    private static volatile AppConfigManager instance;
    /**
     * Null until getConfig finds a stored record or saveConfig stores a server result; fetchConfig
     * skips the network whenever it is non-null.
     */
    private UserInfo config;
    private AppSettings cachedSettings;
    /**
     * Guarded by synchronizing on the list itself, because fetchConfig adds from worker threads
     * while the main-thread handlers iterate and clear it.
     */
    private List<ConfigCallback> pendingCallbacks = new ArrayList<>();
    /**
     * True while a user info request is in flight; it is reset before queued callbacks are
     * notified, so a later fetch can start a new request.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    private final IPushService pushService = ComponentManager.Companion.getInstance().getPushService();

    private AppConfigManager() {
    }

    /**
     * Drops the singleton so the next getInstance builds a fresh manager with empty caches and no
     * queued callbacks; it holds the same class lock as getInstance's inner block.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 获取 AppConfigManager 的单例实例
     */
    public static AppConfigManager getInstance() {
        // The second null test inside the lock stops two threads that both passed the first test
        // from each creating an instance.
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 处理配置响应
     */
    private void onConfigResponse(JSONObject object) {
        // Hops to the main thread so queued callbacks and the stored config are handled there,
        // whatever thread delivered the response.
        ThreadUtils2.postToMainThread(() -> onConfigLoaded(object));
    }

    /**
     * 配置加载完成
     */
    private void onConfigLoaded(JSONObject object) {
        // The record and the device id come from two fields; a missing id field yields "", which
        // makes saveConfig fall back to the local identifier.
        UserInfo data = JSON.parseObject(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserInfo.class);
        saveConfig(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), data);
        loading.set(false);
        synchronized (pendingCallbacks) {
            for (ConfigCallback callback : pendingCallbacks) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
            // Clearing inside the same lock means each queued callback is notified at most once
            // per request.
            pendingCallbacks.clear();
        }
    }

    /**
     * 网络错误处理
     */
    private void onNetworkError(VolleyError error) {
        ThreadUtils2.postToMainThread(() -> dispatchError(error));
    }

    /**
     * 分发错误信息
     */
    private void dispatchError(VolleyError error) {
        // Every queued callback receives the Volley error message, not a decoded string as in
        // notifyLoadFailed.
        loading.set(false);
        synchronized (pendingCallbacks) {
            for (ConfigCallback callback : pendingCallbacks) {
                if (callback != null) {
                    callback.onFailure(error.getMessage());
                }
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * 获取配置
     */
    public UserInfo getConfig() {
        // Tries the md5-suffixed key first, then the hashCode-suffixed key; if both are missing,
        // config stays null and storage is read again on the next call.
        if (config == null) {
            String deviceId = DeviceInfoHelper.getDeviceIdentifier(CommonHelper.getContext());
            MMKV prefs = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config = JSON.parseObject(prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(deviceId), null), UserInfo.class);
            if (config == null) {
                config = JSON.parseObject(prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), null), UserInfo.class);
            }
        }
        return config;
    }

    /**
     * 获取缓存的设置
     */
    public AppSettings getBidConfig() {
        // Reads only the hashCode-suffixed key that saveSettings writes, e.g. a negative hashCode
        // gives a suffix such as "-1234".
        if (cachedSettings == null) {
            String deviceId = DeviceInfoHelper.getDeviceIdentifier(CommonHelper.getContext());
            MMKV prefs = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedSettings = JSON.parseObject(prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), null), AppSettings.class);
        }
        return cachedSettings;
    }

    /**
     * 重置状态
     */
    private void resetState() {
        SensorsAnalytics.doNothing();
        ComponentManager.Companion.getInstance().getLoginService().reset();
    }

    /**
     * 保存配置
     */
    private void saveConfig(String deviceId, UserInfo config) {
        // Setting the field first lets getConfig return this record without touching storage; the
        // MMKV key uses the md5 form that getConfig tries first.
        this.config = config;
        SensorsAnalytics.setProfileOnce(config.userId);
        MMKV prefs = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonString = JSON.toJSON(config).toString();
        String id = TextUtils.isEmpty(deviceId) ? DeviceInfoHelper.getDeviceIdentifier(CommonHelper.getContext()) : deviceId;
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(id), jsonString);
    }

    /**
     * 应用设置
     */
    public void applySettings(String deviceId) {
    }

    /**
     * 保存设置
     */
    private void saveSettings(AppSettings settings) {
        this.cachedSettings = settings;
        MMKV prefs = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonString = JSON.toJSON(cachedSettings).toString();
        String deviceId = DeviceInfoHelper.getDeviceIdentifier(CommonHelper.getContext());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), jsonString);
    }

    /**
     * 请求设置
     */
    public void requestSettings(SettingsCallback callback) {
        // Errors from the request are posted to the main thread, but an exception thrown while
        // issuing it reaches the callback on the calling thread.
        try {
            ApiRequestManager.getInstance().requestDefault(
                    response -> dispatchSettings(callback, response),
                    error -> {
                        if (callback != null) {
                            ThreadUtils2.postToMainThread(() -> callback.onFailure(error.getMessage()));
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 分发设置
     */
    private void dispatchSettings(SettingsCallback callback, JSONObject response) {
        // A null parse result is reported as a failure; otherwise the settings are saved on the
        // response thread before success is posted to the main thread.
        AppSettings settings = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), AppSettings.class);
        if (settings == null) {
            if (callback != null) {
                ThreadUtils2.postToMainThread(() -> callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            saveSettings(settings);
            if (callback != null) {
                ThreadUtils2.postToMainThread(() -> callback.onSuccess(settings));
            }
        }
    }

    /**
     * 认证支付宝
     */
    public void authAlipay(Context context, AuthCallback2 callback) {
        // The caller's callback receives each outcome unchanged; it is called without a null
        // check, so it must not be null.
        WxAuthManager.getInstance().requestAlipayAuth(context, new AuthCallback2() {
            @Override
            public void onSuccess(AlipayAuthBean authBean) {
                callback.onSuccess(authBean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * 认证微信
     */
    public void authWechat(Context context, LoadCallback2 callback) {
        // The same pass-through as authAlipay, with the result typed as AdInfo4.
        WxAuthManager.getInstance().authorize(context, new LoadCallback2() {
            @Override
            public void onSuccess(AdInfo4 adInfo) {
                callback.onSuccess(adInfo);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * 延迟请求配置
     */
    public void loadConfigWithRetry() {
        // When the stored account is empty, it is read once more after 2000 ms on the main thread,
        // and the result, possibly still null, goes to applySettings with no further retry.
        try {
            String account = AppPreferences.getSettings(CommonHelper.getApplication())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(account)) {
                // 未读取到时 2 秒后再读取一次
                ThreadUtils2.postDelayedOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        String delayedAccount = AppPreferences.getSettings(CommonHelper.getApplication())
                                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        AppConfigManager.this.applySettings(delayedAccount);
                    }
                }, 2000L);
                return;
            }
            this.applySettings(account);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报记录账户id
     *
     * @param account 账户id
     */
    public void reportAccount(String account) {
        // A null account returns before anything is stored; an empty string skips the analytics
        // event but is still written and committed.
        if (account == null) {
            return;
        }
        String currentAccount = ComponentManager.Companion.getInstance().getAccountService().getAccountId();
        // The event is tracked only when the account differs from the account service's current
        // id, so re-reporting the same id sends nothing.
        if (!TextUtils.isEmpty(account) && !account.equals(currentAccount)) {
            try {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppPreferences prefs = AppPreferences.getUserPrefs(CommonHelper.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
        prefs.commit2();
    }

    /**
     * 异步获取配置
     */
    public void getConfigAsync(ConfigCallback callback) {
        ThreadUtils2.execute(() -> fetchConfig(callback), false);
    }

    /**
     * 获取配置
     */
    private void fetchConfig(ConfigCallback callback) {
        // A held config is returned directly on the worker thread, unlike the network path, which
        // notifies on the main thread.
        if (config != null) {
            if (callback != null) {
                callback.onSuccess(config);
            }
            return;
        }
        // The callback is queued before the compareAndSet, so a request already started by another
        // caller will still notify it.
        if (callback != null) {
            synchronized (pendingCallbacks) {
                pendingCallbacks.add(callback);
            }
        }
        // Only the caller that flips loading from false to true issues the request; the others
        // just wait in the queue.
        if (loading.compareAndSet(false, true)) {
            try {
                ApiRequestManager.getInstance().requestUserInfo(
                        response -> onConfigResponse(response),
                        error -> onNetworkError(error)
                );
            } catch (Exception e) {
                // A throw while issuing the request fails every queued callback on the main thread
                // and resets loading.
                ThreadUtils2.postToMainThread(() -> notifyLoadFailed());
            }
        }
    }

    /**
     * 通知加载失败
     */
    private void notifyLoadFailed() {
        // Resets loading first so that a later getConfigAsync can try again.
        loading.set(false);
        synchronized (pendingCallbacks) {
            for (ConfigCallback callback : pendingCallbacks) {
                if (callback != null) {
                    callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            pendingCallbacks.clear();
        }
    }
}
