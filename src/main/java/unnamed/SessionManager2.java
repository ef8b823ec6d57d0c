/*
 * Keeps one shared user-session and ad-configuration state, loads its cached values from
 * preferences when it is built, and refreshes them over three request paths. requestUserState
 * answers from the cached user or queues callbacks, which fetchConfig (privacy agreed) or
 * loadUserInfo (not agreed) later settle through notifyLoadCallbacks. queryState instead holds a
 * single pendingListener, which refreshUserState answers through applyConfigAndNotify. Requests
 * wait on the readiness, permission and foreground flags that setReadyState and handleStateEvent
 * set, and those two methods replay deferred loads once the flags allow. The first failure of each
 * path retries once; later failures answer waiting callbacks with status 500.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton; every request path and state flag below lives on the one instance
 * returned by getInstance.
 */
public class SessionManager2 {

    /**
     * Guards loadPreferences so stored values are copied into the fields only on the first call.
     */
    private boolean prefsLoaded = false;
    /**
     * Public copies of the last stored premium flag and status, written by storeUserState and
     * loadPreferences.
     */
    public boolean isPremium;
    public int cachedStatus;

    /**
     * Set when a premium result arrives while a login is still required, so a later premium result
     * still reloads the ad config even though isPremium is already true by then.
     */
    private boolean pendingSwitch = false;
    /**
     * Failure counter for fetchConfig; it is only ever incremented, so only the first failure in
     * the instance's lifetime retries.
     */
    private int pendingRequests = 0;
    /**
     * Single listener from queryState; a new queryState replaces an unanswered one, and it is
     * cleared after it is answered.
     */
    private ConsentCheckCallback pendingListener;
    /**
     * Last config parsed by refreshUserState; queryState hands it back unchanged while
     * hasPendingRefresh is set.
     */
    private AdConfig8 userConfig;

    /**
     * Main-looper handler used to post the delayed refresh from scheduleDailyRefresh.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private JsonPoster bindRequester;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile SessionManager2 sharedInstance;

    /**
     * The three gates for refreshUserState: isReady comes from setReadyState(true), hasPermission
     * from the constructor or events 1 and 2, and isForeground from events 3 and 4; this class
     * only ever sets them to true.
     */
    private boolean isReady = false;
    private boolean hasPermission = false;
    private boolean isForeground = false;
    /**
     * Set when requestUserState could not start a request yet; notifyLoadCallbacks clears it.
     */
    private boolean deferredLoad;
    /**
     * Callbacks waiting on fetchConfig or loadUserInfo; a copy-on-write list, so
     * notifyLoadCallbacks iterates over a snapshot.
     */
    private List<ConsentCheckCallback> loadCallbacks;

    /**
     * A non-empty userId lets requestUserState answer from these cached values without a request.
     */
    private String userId;
    private boolean cachedEnabled;

    private PrefsStore prefs;
    /**
     * isRefreshing guards fetchConfig; hasPendingRefresh, with lastRefreshTime, marks a config
     * already applied today.
     */
    private boolean isRefreshing;
    private boolean hasPendingRefresh;

    /**
     * Per-device minute offset from 0 to 9, computed lazily; 0 also means not yet computed.
     */
    private int randomMinute;
    private boolean refreshScheduled;
    private long lastRefreshTime;

    /**
     * Guards loadUserInfo against overlapping requests.
     */
    private boolean isFetchingUser;

    /**
     * failureCount counts refreshUserState failures and attemptCount counts loadUserInfo failures;
     * isFetchingConfig guards refreshUserState.
     */
    private int failureCount;
    private int attemptCount;
    private boolean isFetchingConfig;

    /**
     * Set only by setReadyState(false); afterwards queryState, and requestUserState before privacy
     * is agreed, answer at once with status -2.
     */
    private boolean isDisabled;
    /**
     * When non-null it replaces cachedEnabled in isFeatureEnabled; it comes from the availability
     * result passed into storeUserState.
     */
    public Boolean loginOverride;

    /**
     * Private, so getInstance is the only way in. On Android 10 and newer the permission counts as
     * granted without a check; below that, checkSelfPermission decides. Cached state is loaded
     * last, so a stored user id can answer requestUserState right away.
     */
    private SessionManager2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadCallbacks = new CopyOnWriteArrayList<>();
        loadPreferences();
    }

    /**
     * Two timestamps count as the same day when formatting them with one pattern gives equal
     * strings; formatting uses the default time zone.
     */
    private boolean isSameDay(long t1, long t2) {
        SimpleDateFormat dayFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dayFormat.format(t1).equals(dayFormat.format(t2));
    }

    /**
     * When settings supply an availability checker, the decision is left to it through a
     * StateCallback bound to this response. Otherwise the result is applied at once with no
     * override.
     */
    private void processLoginResult(AdConfig8 response) {
        if (AppBootstrap.getSettings().getUserId() != null) {
            AppBootstrap.getSettings().getUserId().checkAvailability(response, new StateCallback(this, response));
        } else {
            applyLoginResult(response, null);
        }
    }

    /**
     * Checks run in order: cached user, then no network (-1), then the not-agreed path, then the
     * agreed path. For example, forceRefresh false with userId "abc" returns a 200 response built
     * from the cached fields and makes no request. On both request paths the callback is queued
     * until notifyLoadCallbacks runs.
     */
    public void requestUserState(ConsentCheckCallback callback, boolean forceRefresh) {
        if (!forceRefresh && !TextUtils.isEmpty(userId)) {
            AdConfig8 cached = new AdConfig8();
            cached.statusCode = 200;
            cached.userId = userId;
            cached.enabled = cachedEnabled;
            cached.status = cachedStatus;
            cached.premium = isPremium;
            callback.onResult(cached);
            return;
        }

        if (!DeviceInfo4.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
            AdConfig8 offline = new AdConfig8();
            offline.statusCode = -1;
            callback.onResult(offline);
            return;
        }

        // Before privacy agreement the user-info request is used; a disabled manager answers -2
        // without queuing.
        if (!PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            if (isDisabled) {
                AdConfig8 disabledRes = new AdConfig8();
                disabledRes.statusCode = -2;
                callback.onResult(disabledRes);
                return;
            }
            addLoadCallback(callback);

            // Without readiness and foreground the load is deferred and replayed by setReadyState
            // or handleStateEvent.
            if (isReady && isForeground) {
                loadUserInfo();
            } else {
                deferredLoad = true;
                if (!isReady) {
                    // When not ready, the provider is asked to load user info; the listener and
                    // the error handler given here both do nothing.
                    ModuleRegistry.getModule(UserInfoProvider.class).loadUserInfo(new com.android.volley.Response.Listener<UserInfo>() {
                        @Override
                        public void onResponse(UserInfo info) {
                        }
                    }, error -> {
                    });
                }
            }
        } else {
            addLoadCallback(callback);
            // When settings are restricted, the callback stays queued but no request starts and
            // deferredLoad is not set.
            if (!AppBootstrap.getSettings().isRestricted()) {
                // The combined check lets the fetch start even when not in the foreground.
                if (isForeground || EnvironmentChecks.CombinedChecks.alwaysTrue()) {
                    fetchConfig();
                } else {
                    deferredLoad = true;
                }
            }
        }
    }

    public boolean isFeatureEnabled() {
        return loginOverride != null ? loginOverride.booleanValue() : cachedEnabled;
    }

    /**
     * Writes the in-memory state, passes a non-empty uid to settings, and persists only when save
     * is true.
     */
    private void storeUserState(String uid, boolean enabled, int status, boolean premium,
                                boolean save, Boolean override) {
        userId = uid;
        cachedEnabled = enabled;
        cachedStatus = status;

        // Switching to premium reloads the ad config, postponed while a login is still required.
        if (premium && (!isPremium || pendingSwitch)) {
            if (!AppBootstrap.isLoginRequired()) {
                AdConfigManager.getInstance().fetchConfig();
                pendingSwitch = false;
            } else {
                pendingSwitch = true;
            }
        }
        isPremium = premium;
        loginOverride = override;
        if (!TextUtils.isEmpty(uid) && AppBootstrap.getSettings() != null) {
            AppBootstrap.getSettings().setUserId(uid);
        }
        // An empty uid is not written, so a previously stored id remains. The override is written
        // only when non-null, so a stored override is never cleared here.
        if (save) {
            if (!TextUtils.isEmpty(uid)) {
                prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
            }
            prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), premium);
            if (override != null) {
                prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), override);
            }
        }
    }

    /**
     * Builds one JSON payload, logs it and sends it to the event tracker; a JSONException is
     * printed and the partly filled payload is still sent.
     */
    private void logLoginEvent(String source, String uid, boolean enabled, int status, boolean premium) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), premium);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString());
        EventTracker2.getInstance(AppBootstrap.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    /**
     * deferredLoad is cleared first because a result has now arrived. A 200 response that reports
     * privacy as not shown, while the policy should be shown, withdraws the agreement. Every
     * queued callback then gets this same response once, and the list is emptied.
     */
    private void notifyLoadCallbacks(AdConfig8 response) {
        deferredLoad = false;
        if (PrivacyPolicyManager.getInstance().shouldShowPrivacy() && response.statusCode == 200 && !response.isShown()) {
            PrivacyPolicyManager.getInstance().setPrivacyAgreed(false, true);
        }
        if (loadCallbacks != null) {
            for (ConsentCheckCallback cb : loadCallbacks) {
                cb.onResult(response);
            }
            loadCallbacks.clear();
        }
    }

    /**
     * The save flag is !enabled, so disabled results are persisted and enabled ones stay only in
     * memory. For example, enabled true gives save false. Clearing isRefreshing last allows the
     * next fetchConfig.
     */
    private void applyLoginResult(AdConfig8 response, Boolean forceOverride) {
        String uid = response.userId;
        boolean enabled = response.enabled;
        int status = response.status;
        boolean premium = response.premium;
        storeUserState(uid, enabled, status, premium, !enabled, forceOverride);
        BlackBoxManager.saveCacheTime(response.expireTime);
        notifyLoadCallbacks(response);
        isRefreshing = false;
    }

    /**
     * Null callbacks are dropped. The null-list branch is a fallback, because the constructor
     * already creates the list.
     */
    private void addLoadCallback(ConsentCheckCallback callback) {
        if (callback == null) {
            return;
        }
        if (loadCallbacks == null) {
            loadCallbacks = new ArrayList<>();
        }
        loadCallbacks.add(callback);
    }

    /**
     * Success is handled by a ConfigResponseHandler bound to this manager. On error, the first
     * failure increments attemptCount and retries, and any later failure answers the queued
     * callbacks with status 500.
     */
    private void loadUserInfo() {
        if (isFetchingUser) {
            return;
        }
        isFetchingUser = true;

        ApiReporter reporter = new ApiReporter(AppBootstrap.getApplication().getApplicationContext());
        reporter.sendRequest(new ConfigResponseHandler(this),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        invokeLogEvent(SessionManager2.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                        // One retry before failing the waiting callbacks.
                        if (invokeGetAttemptCount(SessionManager2.this) == 0) {
                            SessionManager2.invokeIncrementAttemptCount(SessionManager2.this);
                            LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The flag must be cleared before the retry, or loadUserInfo would
                            // return at its guard.
                            invokeSetFetchingUser(SessionManager2.this, false);
                            invokeLoadUserInfo(SessionManager2.this);
                        } else {
                            AdConfig8 errorRes = new AdConfig8();
                            errorRes.statusCode = 500;
                            invokeNotifyLoadCallbacks(SessionManager2.this, errorRes);
                            invokeSetFetchingUser(SessionManager2.this, false);
                        }
                    }
                });
    }

    /**
     * A null code is replaced by a fixed default string before sending.
     */
    private void logEvent (String event, String code) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString());
        EventTracker2.getInstance(AppBootstrap.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    /**
     * isRefreshing blocks overlapping fetches; applyLoginResult or the error path below clears it.
     */
    private void fetchConfig() {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        ApiReporter reporter = new ApiReporter(AppBootstrap.getApplication().getApplicationContext());
        reporter.sendRequest(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                AdConfig8 response = ConfigJsonParser.parseResourceConfig(json);
                // A parsed response is always marked 200, whatever the payload holds.
                response.statusCode = 200;

                // Final copies, so the values can be captured by the lambda below.
                final String uid = response.userId;
                final boolean enabled = response.enabled;
                int status = response.status;
                final boolean premium = response.premium;
                logLoginEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), uid, enabled, status, premium);
                final AdConfig8 finalRes = response;

                // When neither check passes, the result waits for the name tag; a non-empty tag
                // forces enabled to true before the result is processed.
                if (EnvironmentChecks.CombinedChecks.isEitherValid()) {
                    processLoginResult(response);
                } else {
                    NameLoader.getInstance().request(AppBootstrap.getApplication().getApplicationContext(), tag -> {
                        if (!TextUtils.isEmpty(tag)) {
                            finalRes.enabled = true;
                        }
                        processLoginResult(finalRes);
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                invokeLogEvent(SessionManager2.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // Same one-time retry as loadUserInfo, counted in pendingRequests; after that,
                // queued callbacks get status 500.
                if (invokeGetPendingRequests(SessionManager2.this) == 0) {
                    SessionManager2.invokeIncrementPendingRequests(SessionManager2.this);
                    LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SessionManager2.invokeSetRefreshing(SessionManager2.this, false);
                    invokeFetchConfig(SessionManager2.this);
                } else {
                    AdConfig8 errorRes = new AdConfig8();
                    errorRes.statusCode = 500;
                    invokeNotifyLoadCallbacks(SessionManager2.this, errorRes);
                    SessionManager2.invokeSetRefreshing(SessionManager2.this, false);
                }
            }
        });
    }

    /**
     * Posts to the main thread, so the state flags are changed from one thread.
     */
    public void postStateEvent(int eventType) {
        ThreadUtils2.postToMainThread(() -> handleStateEvent(eventType));
    }

    /**
     * Events 1 and 2 grant permission, and events 3 and 4 mark foreground; any other value does
     * nothing. Each flag acts only on its first change, so repeated events start no further
     * requests.
     */
    private void handleStateEvent(int eventType) {
        if (eventType == 1 || eventType == 2) {
            if (!hasPermission) {
                hasPermission = true;
                refreshUserState();
            }
        } else if (eventType == 3 || eventType == 4) {
            if (!isForeground) {
                isForeground = true;
                // When a request was deferred, entering the foreground replays it: fetchConfig if
                // privacy is agreed, otherwise loadUserInfo if ready.
                if (deferredLoad) {
                    if (PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
                        fetchConfig();
                    } else if (isReady) {
                        loadUserInfo();
                    }
                }
                refreshUserState();
            }
        }
    }

    /**
     * Double-checked locking, so only the first caller takes the lock and builds the instance.
     */
    public static SessionManager2 getInstance() {
        if (sharedInstance == null) {
            synchronized (SessionManager2.class) {
                if (sharedInstance == null) {
                    sharedInstance = new SessionManager2();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * With a non-empty allowedIds list, a code absent from it, compared as a decimal string, is
     * only logged locally. For example, allowedIds ["3","7"] with code 5 finds no "5" and is not
     * sent. A null or empty list lets every code through.
     */
    public void submitStatus(int statusCode, String extra) {
        Application application = AppBootstrap.getApplication();
        if (application == null) {
            return;
        }
        AdConfig8 ctx = userConfig;
        if (ctx != null && ctx.allowedIds != null && !ctx.allowedIds.isEmpty()
                && !userConfig.allowedIds.contains(String.valueOf(statusCode))) {
            LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdEventLogger.reportCodedEvent(statusCode, extra, true, false);
            return;
        }
        ApiReporter reporter = new ApiReporter(application);
        reporter.reportEvent(statusCode, extra);
    }

    /**
     * Reads a stored boolean that defaults to false when absent.
     */
    public boolean isPrefFlagSet() {
        return prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * While a config from today is held, userConfig is returned directly. Offline, the cached
     * config from preferences is used, or -1 when there is none. Otherwise the status code is
     * posted as a state event and the listener waits for refreshUserState. Codes other than 1 to
     * 4, or events whose flag is already set, start no request, so the listener waits for some
     * other refresh.
     */
    public void queryState(int statusCode, ConsentCheckCallback callback) {
        if (hasPendingRefresh) {
            callback.onResult(userConfig);
        } else {
            if (!DeviceInfo4.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
                AdConfig8 cached = loadCachedConfig();
                if (cached == null) {
                    cached = new AdConfig8();
                    cached.statusCode = -1;
                }
                callback.onResult(cached);
                return;
            }
            if (isDisabled) {
                AdConfig8 disabledStatus = new AdConfig8();
                disabledStatus.statusCode = -2;
                callback.onResult(disabledStatus);
                return;
            }

            pendingListener = callback;
            postStateEvent(statusCode);
        }
    }

    /**
     * Sends a count report for the code; nothing happens before the application exists.
     */
    public void reportStatusCode(int statusCode) {
        Application application = AppBootstrap.getApplication();
        if (application == null) {
            return;
        }
        ApiReporter reporter = new ApiReporter(application);
        reporter.reportCount(statusCode);
    }

    /**
     * Ready starts the deferred user load when in the foreground, then refreshes the config. Not
     * ready disables the manager and answers both the queued callbacks and the pending listener
     * with -2, each with its own response object.
     */
    public void setReadyState(boolean ready) {
        if (ready) {
            isReady = true;
            if (deferredLoad && isForeground) {
                loadUserInfo();
            }
            refreshUserState();
        } else {
            isDisabled = true;
            AdConfig8 disabledResp = new AdConfig8();
            disabledResp.statusCode = -2;
            notifyLoadCallbacks(disabledResp);
            AdConfig8 disabledStatus = new AdConfig8();
            disabledStatus.statusCode = -2;
            if (pendingListener != null) {
                pendingListener.onResult(disabledStatus);
                pendingListener = null;
            }
        }
    }

    /**
     * Any parse or read exception gives null, the same as no stored value.
     */
    private AdConfig8 loadCachedConfig() {
        try {
            String json = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseObject(json, AdConfig8.class);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Returns at once while a fetch runs or a config was applied today. It silently does nothing
     * unless ready, permitted and in the foreground; a pending listener then waits.
     */
    public void refreshUserState() {
        LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isFetchingConfig) {
            return;
        }

        // A config applied today is still valid.
        if (hasPendingRefresh) {
            long currentTime = System.currentTimeMillis();
            if (isSameDay(currentTime, lastRefreshTime)) {
                return;
            }
            // A new day clears the marker; for example, a config applied at 23:50 no longer blocks
            // a refresh at 00:20.
            hasPendingRefresh = false;
        }

        if (isReady && hasPermission && isForeground) {
            isFetchingConfig = true;
            ApiReporter reporter = new ApiReporter(AppBootstrap.getApplication().getApplicationContext());
            reporter.sendRequest(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject json) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                    // The parsed config replaces userConfig before the availability check, so
                    // queryState can see it while the check runs.
                    userConfig = ConfigJsonParser.parseAppConfig(json);
                    userConfig.statusCode = 200;

                    String uid = userConfig.userId;
                    boolean enabled = userConfig.enabled;
                    int status = userConfig.status;
                    boolean premium = userConfig.premium;
                    logLoginEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), uid, enabled, status, premium);

                    // A non-empty tag forces enabled to true. The availability answer is stored on
                    // the config and passed as the override, which becomes loginOverride.
                    NameLoader.getInstance().request(AppBootstrap.getApplication().getApplicationContext(), tag -> {
                        if (!TextUtils.isEmpty(tag)) {
                            userConfig.enabled = true;
                        }
                        if (AppBootstrap.getSettings().getUserId() != null) {
                            AppBootstrap.getSettings().getUserId().checkAvailability(userConfig, new AdSourceGroup.AvailabilityCallback() {
                                @Override
                                public void onResult(boolean available) {
                                    userConfig.available = available;
                                    ThreadUtils2.postToMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            invokeApplyConfigAndNotify(SessionManager2.this, userConfig, available);
                                        }
                                    });
                                }
                            });
                        } else {
                            invokeApplyConfigAndNotify(SessionManager2.this, userConfig, null);
                        }
                        // Reported right after the check starts, whatever its outcome.
                        AdEventLogger.reportAdInfo(userConfig, tag);
                    });
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    invokeLogEvent(SessionManager2.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    // Cleared before the retry check, so the retried refreshUserState passes its
                    // guard.
                    invokeSetFetchingConfig(SessionManager2.this, false);
                    if (invokeGetFailureCount(SessionManager2.this) == 0) {
                        SessionManager2.invokeIncrementFailureCount(SessionManager2.this);
                        LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        refreshUserState();
                    } else if (invokeGetPendingListener(SessionManager2.this) != null) {
                        AdConfig8 errData = new AdConfig8();
                        errData.statusCode = 500;
                        invokeGetPendingListener(SessionManager2.this).onResult(errData);
                        invokeSetPendingListener(SessionManager2.this, null);
                    }
                }
            });
        }
    }

    private void saveConfigAsync(AdConfig8 config) {
        ThreadUtils2.removeFromScheduler(new Runnable() {
            @Override
            public void run() {
                prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(config));
            }
        });
    }

    /**
     * Between 00:00 and 00:10, the refresh waits for the device's offset minute; at any other time
     * it runs now. For example, with randomMinute 7 at 00:03 the delay is (7-3)*60000 = 240000 ms,
     * while at 00:08 the offset has passed and the delay is 0. Seconds are logged but do not
     * shorten the delay.
     */
    public void scheduleDailyRefresh() {
        if (hasPendingRefresh) {
            long currentTime = System.currentTimeMillis();
            if (isSameDay(currentTime, lastRefreshTime)) {
                return;
            }
        }
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // In the first minutes after midnight, delay the refresh by a per-device minute offset.
        if (currentHour == 0) {
            int currentMin = Calendar.getInstance().get(Calendar.MINUTE);
            if (currentMin <= 10) {
                // refreshScheduled stops a second delayed refresh from being posted while one is
                // waiting.
                if (refreshScheduled) {
                    LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (randomMinute == 0) {
                        // The remainder keeps the hash's sign (-9 to 9), and abs maps it to 0 to
                        // 9.
                        randomMinute = Math.abs(DeviceInfo4.getDeviceId(AppBootstrap.getApplication()).hashCode() % 10);
                    }

                    int currentSec = Calendar.getInstance().get(Calendar.SECOND);
                    long delay = (randomMinute < currentMin) ? 0 : ((randomMinute - currentMin) * 60L * 1000);
                    delay = delay < 0 ? 0 : delay;
                    LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentMin + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSec);
                    LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                    mainHandler.postDelayed(() -> onScheduledRefresh(), delay);
                    refreshScheduled = true;
                }
                return;
            }
        }
        refreshUserState();
    }

    /**
     * Clears the scheduled flag first, so a later call can schedule again.
     */
    private void onScheduledRefresh() {
        refreshScheduled = false;
        refreshUserState();
    }

    /**
     * Called by applyConfigAndNotify. It makes refreshUserState and scheduleDailyRefresh skip for
     * the rest of the day, and makes queryState answer from userConfig.
     */
    public void markPendingRefresh() {
        hasPendingRefresh = true;
        lastRefreshTime = System.currentTimeMillis();
    }

    private void setRefreshFlag() {
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Enabled defaults to true when nothing is stored. The override is read only when its key
     * exists, so it otherwise stays null. A non-empty userId is passed to settings on every call,
     * not only the first.
     */
    public void loadPreferences() {
        if (!prefsLoaded) {
            String savedId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean savedEnabled = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

            userId = savedId;
            cachedEnabled = savedEnabled;
            cachedStatus = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            isPremium = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (prefs.hasKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                loginOverride = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            prefsLoaded = true;
        }
        if (!TextUtils.isEmpty(userId) && AppBootstrap.getSettings() != null) {
            AppBootstrap.getSettings().setUserId(userId);
        }
    }

    public AdConfig8 getUserConfig() {
        return userConfig;
    }

    /**
     * One JsonPoster is created lazily and reused. The outcome is reported for the uid, and a
     * non-null callback gets true with an empty message, or false with the error message.
     */
    public void bindUser(String uid, BindCallback callback) {
        Application application = AppBootstrap.getApplication();
        if (application == null) {
            return;
        }
        if (bindRequester == null) {
            bindRequester = new JsonPoster(application);
        }

        bindRequester.postJson(uid, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                AdEventLogger.reportMessage(uid, true);
                if (callback != null) {
                    callback.onResult(true, "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AdEventLogger.reportMessage(uid, false);
                if (callback != null) {
                    callback.onResult(false, error.getMessage());
                }
            }
        });
    }

    /**
     * Only a disabled feature, by override or cached flag, initializes the preload sources.
     */
    private void applyFallbackIfDisabled() {
        if (isFeatureEnabled()) {
            return;
        }
        if (AppBootstrap.getSettings() != null) {
            AdSourceManager.getInstance(AppBootstrap.getSettings()).initPreloadSources();
        }
    }

    /**
     * Reached through invokeApplyUserInfoResult. Like applyLoginResult, it persists only disabled
     * results, and it forwards the profile value to the provider. isFetchingUser is cleared last,
     * after the queued callbacks are notified.
     */
    private void applyUserInfoResult(AdConfig8 config, Boolean override) {
        ConfigHolder.getInstance().update(config);
        setRefreshFlag();
        String uid = config.userId;
        boolean enabled = config.enabled;
        storeUserState(uid, enabled, config.status, config.premium, !enabled, override);
        UserInfoProvider provider = ModuleRegistry.getModule(UserInfoProvider.class);
        if (provider != null) {
            ProfileInfo profile = config.profile;
            if (profile != null) {
                provider.setUserId(profile.value);
            }
        }
        notifyLoadCallbacks(config);
        isFetchingUser = false;
    }

    /**
     * Marks today's config first, then always persists the state, unlike the other two result
     * paths. It answers the pending listener before clearing isFetchingConfig, then applies the
     * fallback and saves the config.
     */
    private void applyConfigAndNotify(AdConfig8 config, Boolean override) {
        getInstance().markPendingRefresh();
        ConfigHolder.getInstance().update(config);
        storeUserState(config.userId, config.enabled, config.status, config.premium, true, override);
        setRefreshFlag();
        UserInfoProvider provider = ModuleRegistry.getModule(UserInfoProvider.class);
        if (provider != null) {
            ProfileInfo profile = config.profile;
            if (profile != null) {
                provider.setUserId(profile.value);
            }
        }
        ConsentCheckCallback listener = this.pendingListener;
        if (listener != null) {
            listener.onResult(config);
            this.pendingListener = null;
        }
        isFetchingConfig = false;
        applyFallbackIfDisabled();
        saveConfigAsync(config);
    }

    // Static entry points used by the callback classes.

    public static void invokeLoadUserInfo(SessionManager2 manager) {
        manager.loadUserInfo();
    }

    public static int invokeGetAttemptCount(SessionManager2 manager) {
        return manager.attemptCount;
    }

    public static void invokeApplyUserInfoResult(SessionManager2 manager, AdConfig8 config, Boolean override) {
        manager.applyUserInfoResult(config, override);
    }

    public static int invokeGetFailureCount(SessionManager2 manager) {
        return manager.failureCount;
    }

    public static boolean invokeSetFetchingConfig(SessionManager2 manager, boolean value) {
        manager.isFetchingConfig = value;
        return value;
    }

    public static boolean invokeSetRefreshing(SessionManager2 manager, boolean value) {
        manager.isRefreshing = value;
        return value;
    }

    /**
     * Post-increment: the first call returns 0 and leaves the count at 1, which is why the error
     * handlers compare with 0.
     */
    public static int invokeIncrementAttemptCount(SessionManager2 manager) {
        return manager.attemptCount++;
    }

    public static AdConfig8 invokeSetUserConfig(SessionManager2 manager, AdConfig8 config) {
        manager.userConfig = config;
        return config;
    }

    public static void invokeFetchConfig(SessionManager2 manager) {
        manager.fetchConfig();
    }

    public static void invokeLogEvent(SessionManager2 manager, String event, String code) {
        manager.logEvent(event, code);
    }

    public static ConsentCheckCallback invokeGetPendingListener(SessionManager2 manager) {
        return manager.pendingListener;
    }

    public static PrefsStore invokeGetPrefs(SessionManager2 manager) {
        return manager.prefs;
    }

    public static int invokeGetPendingRequests(SessionManager2 manager) {
        return manager.pendingRequests;
    }

    public static AdConfig8 invokeGetUserConfig(SessionManager2 manager) {
        return manager.userConfig;
    }

    public static int invokeIncrementPendingRequests(SessionManager2 manager) {
        return manager.pendingRequests++;
    }

    public static void invokeApplyLoginResult(SessionManager2 manager, AdConfig8 response, Boolean override) {
        manager.applyLoginResult(response, override);
    }

    public static int invokeIncrementFailureCount(SessionManager2 manager) {
        return manager.failureCount++;
    }

    public static void invokeLogLoginEvent(SessionManager2 manager, String source, String uid, boolean enabled, int status, boolean premium) {
        manager.logLoginEvent(source, uid, enabled, status, premium);
    }

    public static void invokeNotifyLoadCallbacks(SessionManager2 manager, AdConfig8 response) {
        manager.notifyLoadCallbacks(response);
    }

    public static ConsentCheckCallback invokeSetPendingListener(SessionManager2 manager, ConsentCheckCallback listener) {
        manager.pendingListener = listener;
        return listener;
    }

    public static void invokeApplyConfigAndNotify(SessionManager2 manager, AdConfig8 config, Boolean override) {
        manager.applyConfigAndNotify(config, override);
    }

    public static void invokeProcessLoginResult(SessionManager2 manager, AdConfig8 response) {
        manager.processLoginResult(response);
    }

    public static boolean invokeSetFetchingUser(SessionManager2 manager, boolean value) {
        manager.isFetchingUser = value;
        return value;
    }
}
