/*
 * Keeps the current user's UserInfo in memory, loads it from the server through OpenIdApiClient or
 * from a JSON copy in MMKV, and hands it to waiting callers. fetchUserInfo is the main entry: it
 * queues success and error callbacks, starts a status request only while both queues are empty,
 * and later either setUserInfo or onLoadError drains the queues and notifies the UserInfoListener
 * list. Login submissions go through submitOpenIdData and store the parsed user, the device id and
 * ctime. Login time and cache time are also written to MMKV.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import com.android.volley.Response;

/**
 * 用户中心
 */
public class UserInfoManager {

    /**
     * Null until a load or cache read succeeds. Once set, fetchUserInfo and addUserInfoListener
     * answer at once, and requestWithKey and requestWithParam accept calls.
     */
    private UserInfo userInfo;

    /**
     * Once true, loginWithCredentials stops submitting. Only applyUserInfo and setUserInfo copy
     * the flag back, so only they can turn it false.
     */
    private boolean bindWeixin;

    private boolean bindAli;

    private long loginTime;

    /**
     * getCacheTime treats zero or negative as unset and returns loginTime instead.
     */
    private long cacheTime;

    private final OpenIdApiClient userApi;

    /**
     * Set only when both the network request and the cache fall back fail. New listeners then fail
     * at once, until the next status request resets it.
     */
    private boolean loadFailed = false;

    /**
     * True after fetchUserInfo served a recent cached copy. refreshPendingUserInfo consumes it
     * once.
     */
    private boolean pendingRefresh = false;

    /**
     * Callers waiting on the status request in flight. A non-empty queue means a request is
     * outstanding, so fetchUserInfo only appends. Copy-on-write lists let callbacks be added while
     * the lists are being iterated.
     */
    private final List<Response.Listener<UserInfo>> successCallbacks;

    private final List<Response.ErrorListener> errorCallbacks;

    /**
     * Notified on every later setUserInfo or failing onLoadError, because the list is never
     * emptied here.
     */
    private List<UserInfoListener> pendingListeners;

    public UserInfoManager(Context context) {
        userApi = new OpenIdApiClient(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV mmkv = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // MMKV's decodeLong returns 0 for a missing key, so on first run both times start at zero.
        loginTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cacheTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * 未绑定微信时提交登录信息
     */
    public void loginWithCredentials(String s, String s1, String s2, String s3) {
        if (bindWeixin) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            userApi.submitOpenIdData(s, s1, s2, s3, response -> {
                applyUserInfoResponse(response);
            }, error -> {
                LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            });
        }
    }

    /**
     * 使用缓存后，在后台重新拉取用户信息
     */
    public void refreshPendingUserInfo() {
        // Clearing the flag before the request means each cache hit triggers at most one refresh.
        // The result goes through applyUserInfo, which updates fields and the synced time but does
        // not store or notify. On error the cached copy stays.
        if (pendingRefresh) {
            pendingRefresh = false;
            userApi.fetchStatus(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    applyUserInfo(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }
    }

    /**
     * 请求用户信息，先检查本地缓存
     */
    public void fetchUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        // A loaded user is returned synchronously. The errorListener is never called on this path.
        if (this.userInfo != null) {
            if (listener != null) {
                listener.onResponse(this.userInfo);
            }
        } else if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (listener != null) {
                successCallbacks.add(listener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            // The cache shortcut is tried only while config is not ready. Example: a last success
            // 10 minutes ago gives 600000 < 1800000, so the cache is used. After 40 minutes,
            // 2400000 fails the check and the network is used. A never-stored time of 0 always
            // fails.
            if (!AppBootstrap.isConfigReady()) {
                UserInfo cached = loadUserInfoFromCache();
                long lastSuccess = MmkvProvider.openMmkv(storeName).decodeLong(lastRefreshTimeKey);
                long thirtyMin = 30 * 60 * 1000;
                if (cached != null && (System.currentTimeMillis() - lastSuccess) < thirtyMin) {
                    LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    pendingRefresh = true;
                    // fromCache=true skips saving and time sync, drains the queued callbacks and
                    // notifies listeners.
                    setUserInfo(cached, true);
                    return;
                }
            }
            // Cleared so listeners added during this request wait in the queue instead of failing
            // immediately.
            loadFailed = false;
            userApi.fetchStatus(response -> onRefreshSuccess(response), error -> onLoadError(error));
        } else {
            // A request is already in flight. These callbacks join the queue and are served by its
            // outcome.
            if (listener != null) {
                successCallbacks.add(listener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据配置提交登录信息
     */
    public void fetchWithRequest(ServerConfig request, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        // A null request fails at once. A missing descriptor sends empty strings for the label and
        // the key.
        if (request == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        ServerConfig.Descriptor response = request.getConfig();
        String platformId = response != null ? response.getLabel() : "";
        String openId = response != null ? response.getKey() : "";
        // The success path answers only this listener through onUserInfoLoaded. The fetchUserInfo
        // queues are left untouched.
        userApi.submitOpenIdData(openId, platformId, request.getAddress(), request.getName(), response2 -> {
            onUserInfoLoaded(listener, response2);
        }, error -> {
            LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
        });
    }

    /**
     * 拉取用户状态
     */
    public void fetchUserInfoRemote(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        // The parsed user goes to the caller only. Neither userInfo nor storage is changed.
        userApi.queryInfo(response -> {
            if (listener != null) {
                listener.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
            }
        }, error -> {
            if (listener != null) {
                LogUtils.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorListener.onErrorResponse(error);
            }
        });
    }

    public void addUserInfoListener(UserInfoListener listener) {
        // Answers immediately when loaded or already failed. Otherwise the listener waits for
        // setUserInfo or onLoadError.
        if (userInfo != null) {
            listener.onUserInfo(userInfo);
        } else if (loadFailed) {
            listener.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (pendingListeners != null) {
            pendingListeners.add(listener);
        }
    }

    public void setCacheTime(long mlastCacheTime) {
        // Zero is ignored so an existing value is not wiped. Negative values are stored, but
        // getCacheTime treats them as unset.
        if (mlastCacheTime == 0) {
            return;
        }
        this.cacheTime = mlastCacheTime;
        MmkvProvider.openMmkv(storeName).encode(cacheTimeKey, this.cacheTime);
    }

    public long getCacheTime() {
        if (cacheTime <= 0) {
            return loginTime;
        }
        return this.cacheTime;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void bindAliUser(String response) {
        // Ignored for an empty id or before a user is loaded. Changes the in-memory object and
        // flag only, not storage.
        if (!TextUtils.isEmpty(response) && userInfo != null) {
            userInfo.setAliUserId(response);
            userInfo.setBindAliFlag(true);
            this.bindAli = true;
        }
    }

    public void requestWithKey(String key, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // Fails synchronously while no user is loaded. Otherwise it posts a one-entry map holding
        // the key.
        if (this.userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        userApi.postEntries(params, successListener, errorListener);
    }

    public void requestWithParam(String param, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // Same guard and one-entry post as requestWithKey.
        if (this.userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        userApi.postEntries(params, successListener, errorListener);
    }

    public boolean isBindWeixin() {
        return bindWeixin;
    }

    public boolean isBindAli() {
        return bindAli;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String cacheTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String userInfoJsonKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String lastRefreshTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private void onUserInfoLoaded(Response.Listener<UserInfo> listener, JSONObject response) {
        // Parses the reply, stores it with this device's id, and saves ctime, which is skipped
        // when 0. bindWeixin can only turn true here, then the single caller is answered.
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfoAsync(this.userInfo);
        saveLoginTime(this.userInfo.getCtime());
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.bindWeixin = true;
        }
        if (listener != null) {
            listener.onResponse(this.userInfo);
        }
    }

    private UserInfo loadUserInfoFromCache() {
        // Returns null for missing or empty JSON, a parse exception, or a device id mismatch. A
        // copy without a device id is accepted. The returned copy gets the current time as its
        // timestamp.
        try {
            MMKV mmkv = MmkvProvider.openMmkv(storeName);
            String json = mmkv.decodeString(userInfoJsonKey);
            if (!TextUtils.isEmpty(json)) {
                UserInfo user = JSON.parseObject(json, UserInfo.class);
                String deviceId = user.getDeviceId();
                String currentDeviceId = AppBootstrap.getAndroidId(AppBootstrap.getApplication());
                // 缓存只对保存它的设备有效
                if (TextUtils.isEmpty(deviceId) || deviceId.equals(currentDeviceId)) {
                    user.setCurrentTimeStamp(System.currentTimeMillis());
                    return user;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    private void applyUserInfo(JSONObject response) {
        // Unlike setUserInfo, both bind flags are overwritten and the synced time is updated, but
        // nothing is persisted and no callbacks run.
        UserInfo user = JSON.parseObject(response.toString(), UserInfo.class);
        if (user != null) {
            this.userInfo = user;
            this.bindWeixin = this.userInfo.isBindWeixinFlag();
            this.bindAli = this.userInfo.isBindAliFlag();
            TimeWindowUtils.setSyncedTime(this.userInfo.getCurrentTimeStamp());
        }
    }

    private void applyUserInfoResponse(JSONObject response) {
        // Same steps as onUserInfoLoaded without answering a caller.
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfoAsync(this.userInfo);
        saveLoginTime(this.userInfo.getCtime());
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.bindWeixin = true;
        }
    }

    private void onLoadError(VolleyError error) {
        // The fallback ignores the 30-minute age check, so any cached copy for this device counts
        // as success.
        UserInfo cached = loadUserInfoFromCache();
        if (cached != null) {
            setUserInfo(cached, true);
        } else {
            loadFailed = true;
            SessionManager2.getInstance().setReadyState(false);
            for (Response.ErrorListener cb : errorCallbacks) {
                if (cb != null) {
                    cb.onErrorResponse(error);
                }
            }
            if (pendingListeners != null) {
                for (UserInfoListener listener : pendingListeners) {
                    listener.onFail(error.getMessage());
                }
            }
        }
        // Clearing both queues after either branch lets the next fetchUserInfo start a fresh
        // request.
        successCallbacks.clear();
        errorCallbacks.clear();
    }

    private void saveLoginTime(long ctime) {
        // A zero ctime keeps the previous login time.
        if (ctime == 0) {
            return;
        }
        loginTime = ctime;
        MmkvProvider.openMmkv(storeName).encode(loginTimeKey, loginTime);
    }

    private void saveUserInfoAsync(UserInfo userInfo2) {
        // The device id is stamped onto the object before writing, which is what
        // loadUserInfoFromCache later compares against. The Runnable then writes the JSON and the
        // current time.
        userInfo2.setDeviceId(AppBootstrap.getAndroidId(AppBootstrap.getApplication()));
        ThreadUtils2.removeFromScheduler(new Runnable() {

            @Override
            public void run() {
                MMKV mmkv = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo2));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            }
        });
    }

    /**
     * fromCache=false also syncs time, starts the ad refresh and persists the user.
     * retryPendingUpload runs either way. With a null user no success callbacks run, but the
     * queues are still cleared and listeners receive null.
     */
    private void setUserInfo(UserInfo userInfo2, boolean fromCache) {
        this.userInfo = userInfo2;
        if (this.userInfo != null) {
            SessionManager2.getInstance().setReadyState(true);
            this.bindWeixin = this.userInfo.isBindWeixinFlag();
            this.bindAli = this.userInfo.isBindAliFlag();
            if (!fromCache) {
                TimeWindowUtils.setSyncedTime(this.userInfo.getCurrentTimeStamp());
                AdLoaderManager2.startRefresh();
                saveLoginTime(this.userInfo.getCtime());
                saveUserInfoAsync(this.userInfo);
            }
            DeviceIdProvider.getInstance().retryPendingUpload();
            for (Response.Listener<UserInfo> callback : successCallbacks) {
                if (callback != null) {
                    callback.onResponse(this.userInfo);
                }
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        if (pendingListeners != null) {
            for (UserInfoListener listener : pendingListeners) {
                listener.onUserInfo(this.userInfo);
            }
        }
    }

    private void onRefreshSuccess(JSONObject response) {
        // A network result, so setUserInfo is called with fromCache=false and persists it.
        UserInfo user = JSON.parseObject(response.toString(), UserInfo.class);
        setUserInfo(user, false);
    }
}
