/*
 * Obtains a device query id from the cn.shuzilm Main library, checks it, and passes it on to
 * AppBootstrap, a PrefsStore cache, the config callback and AdEventLogger. The call order is
 * getInstance, then init (checks the app key, restores any cached id, starts Main), then
 * fetchQueryId. The query id arrives later in onQueryIdReceived, which may retry once before
 * saveDeviceId. A new id is uploaded at once when user info exists and is otherwise parked in
 * pendingId until retryPendingUpload. handleServerResponse writes the id to prefs only after a
 * successful upload.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class DeviceIdProvider {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile DeviceIdProvider instance;
    private Context context;
    /**
     * Holds an id whose upload waited for user info. A later deferral overwrites it, so only the
     * newest id is kept.
     */
    private String pendingId;
    /**
     * Counts invalid query ids. It is never reset, so one instance retries at most once over its
     * whole life, not once per init.
     */
    private int retryCount = 0;

    public static DeviceIdProvider getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdProvider.class) {
                if (instance == null) {
                    instance = new DeviceIdProvider();
                }
            }
        }
        {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717489000329L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The context is stored only after the key check, so the early return leaves context null and
     * no query is started.
     */
    public void init(Application application, AdConfig6 config) {
        long startTime = System.currentTimeMillis();
        String appKey = config.getMainTitle();
        // With an empty key the callback gets (false, null) and Main is never initialised.
        if (TextUtils.isEmpty(appKey)) {
            AdCallback7 callback = config.getCallbackRef();
            if (callback != null) {
                callback.onResult(false, null);
            }
            LogUtils.logWarn(null, StringEncoder.decode(new byte[]{}, new byte[]{}));
            {
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1717489000329L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.context = application;
        PrefsStore prefs = new PrefsStore(application, StringEncoder.decode(new byte[]{}, new byte[]{}));
        String savedId = prefs.getString(StringEncoder.decode(new byte[]{}, new byte[]{}));
        // The cached id is restored before the async query, so AppBootstrap has an id while the
        // result is pending.
        if (!TextUtils.isEmpty(savedId)) {
            AppBootstrap.setDeviceId(savedId);
        }
        Main.init(application, appKey);
        Main.setConfig(StringEncoder.decode(new byte[]{}, new byte[]{}), StringEncoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringEncoder.decode(new byte[]{}, new byte[]{}), StringEncoder.decode(new byte[]{}, new byte[]{}));
        fetchQueryId();
        {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717489000329L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fetchQueryId() {
        long startTime = System.currentTimeMillis();
        // The result comes back through the lambda into onQueryIdReceived, not as a return value
        // of this method.
        Main.getQueryID(this.context, AppBootstrap.getChannel(), null, 1, queryId -> onQueryIdReceived(queryId));
        {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717489000329L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onQueryIdReceived(String queryId) {
        long startTime = System.currentTimeMillis();
        boolean valid = false;
        // an id made only of zeros counts as missing
        if (!TextUtils.isEmpty(queryId)) {
            // Trimming first means whitespace-only input such as "   " becomes empty, the loop
            // never runs, and the id stays invalid. "000" is invalid, while "0a0" is valid at 'a'.
            for (char c : queryId.trim().toCharArray()) {
                if (c != '0') {
                    valid = true;
                    break;
                }
            }
        }
        LogUtils.logDebug(StringEncoder.decode(new byte[]{}, new byte[]{}), StringEncoder.decode(new byte[]{}, new byte[]{}) + queryId);
        if (!valid) {
            String message = StringEncoder.decode(new byte[]{}, new byte[]{});
            LogUtils.logError(StringEncoder.decode(new byte[]{}, new byte[]{}), message);
            // The toast appears only in debug mode with the app in the foreground; the error is
            // logged in every case.
            if (AppBootstrap.isDebugMode() && AppUtils2.isAppInForeground(this.context)) {
                ToastUtils2.showToastWithDuration(this.context, message, true);
            }
            this.retryCount++;
            // On the first invalid id the count becomes 1, so the query is retried and the method
            // returns without any callback. On the second invalid id the count becomes 2 and the
            // code falls through to report failure.
            if (this.retryCount <= 1) {
                fetchQueryId();
                {
                    long elapsed = (System.currentTimeMillis() - startTime);
                    if (elapsed > 1717489000329L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            LogUtils.logDebug(StringEncoder.decode(new byte[]{}, new byte[]{}), StringEncoder.decode(new byte[]{}, new byte[]{}));
            saveDeviceId(queryId);
        }
        // The callback gets AppBootstrap's current id, not queryId. On failure this can still be
        // the cached id restored in init.
        AdCallback7 callback = AppBootstrap.getConfig().getCallbackRef();
        if (callback != null) {
            callback.onResult(valid, AppBootstrap.getUserData().getDeviceId());
        }
        // Reached once per final outcome, whether success or an exhausted retry.
        AdEventLogger.reportStatus(valid);
        {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717489000329L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveDeviceId(String deviceId) {
        long startTime = System.currentTimeMillis();
        // An id equal to the current one, for example the same id restored from prefs in init,
        // skips the upload and is only logged.
        if (!deviceId.equals(AppBootstrap.getUserData().getDeviceId())) {
            AppBootstrap.setDeviceId(deviceId);
            // Without user info the upload is postponed. AppBootstrap already holds the new id,
            // but prefs do not.
            if (ModuleRegistry.getModule(UserInfoProvider.class).getUserInfo() == null) {
                this.pendingId = deviceId;
                LogUtils.logWarn(StringEncoder.decode(new byte[]{}, new byte[]{}), StringEncoder.decode(new byte[]{}, new byte[]{}));
                {
                    long elapsed = (System.currentTimeMillis() - startTime);
                    if (elapsed > 1717489000329L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                sendIdToServer(deviceId);
            }
        } else {
            LogUtils.logWarn(StringEncoder.decode(new byte[]{}, new byte[]{}), StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
        {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717489000329L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendIdToServer(String deviceId) {
        long startTime = System.currentTimeMillis();
        UserInfoProvider provider = ModuleRegistry.getModule(UserInfoProvider.class);
        // A failed upload is only logged. The id is neither stored in prefs nor put back in
        // pendingId, so it is not re-sent.
        provider.fetchData(deviceId, response -> handleServerResponse(deviceId, response), error -> {
            long errorStartTime = System.currentTimeMillis();
            LogUtils.logDebug(StringEncoder.decode(new byte[]{}, new byte[]{}), StringEncoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);
            {
                long elapsed = (System.currentTimeMillis() - errorStartTime);
                if (elapsed > 1717489000329L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717489000329L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The response content is unused; reaching this method is what lets the id be written to
     * prefs.
     */
    private void handleServerResponse(String deviceId, JSONObject response) {
        long startTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(this.context, StringEncoder.decode(new byte[]{}, new byte[]{}));
        prefs.saveString(StringEncoder.decode(new byte[]{}, new byte[]{}), deviceId);
        LogUtils.logDebug(StringEncoder.decode(new byte[]{}, new byte[]{}), StringEncoder.decode(new byte[]{}, new byte[]{}));
        {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717489000329L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void retryPendingUpload() {
        long startTime = System.currentTimeMillis();
        // pendingId is cleared right after the upload starts, without waiting for its result, so a
        // failed upload is not retried here.
        if (!TextUtils.isEmpty(this.pendingId)) {
            sendIdToServer(this.pendingId);
            this.pendingId = null;
        }
        {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717489000329L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
