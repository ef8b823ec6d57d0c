/*
 * Obtains a device identifier, caches it in a PrefsStore and publishes it through AppBootstrap
 * before running a caller's callback. fetchId takes one of three paths: reuse a cached id and
 * refresh it once in the background, post a failure state and refresh when an earlier server error
 * set the retry flag, or start a first timed request. requestId uses MiitHelper when the settings
 * give no main title and DeviceIdFetcher otherwise. Each callback either just refreshes the cache
 * or reports the outcome and applies the id. reportOutcome sends one timing event and saves a flag
 * so later instances skip it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class IdFetcher {

    /**
     * Shared across instances; -1 means no timed first request is pending. fetchId sets it and
     * reportOutcome resets it.
     */
    public static long startTime = -1;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile IdFetcher instance;

    /**
     * Limits initOnce to one background refresh per instance; nothing resets it.
     */
    private boolean started;
    /**
     * Loaded from the store; null or empty means no id is cached yet.
     */
    private String deviceId;
    private PrefsStore store;
    private boolean reported; // 是否已埋点
    private boolean retryable; // 500错误且网络可用时置位

    public IdFetcher(Context context) {
        this.started = false;

        store = new PrefsStore(context, StringDecoder.decode(new byte[] {},
                new byte[] {}));
        deviceId = store.getString(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        reported = store.getBooleanWithDefault(StringDecoder.decode(new byte[] {},
                new byte[] {}), false);
        retryable = store.getBooleanWithDefault(StringDecoder.decode(new byte[] {},
                new byte[] {}), false);
    }

    /**
     * 上报设备信息,包括获取信息的耗时,错误码,错误信息
     */
    private void reportOutcome(Context context, int errCode, String deviceInfo) {
        JSONObject jsonObject = new JSONObject();
        // Measured from the moment fetchId started the request; for example, a start at 1000 ms
        // and a report at 1350 ms give a cost of 350.
        long cost = SystemClock.elapsedRealtime() - startTime; // 耗时
        LogUtils.logWarn(StringDecoder.decode(new byte[] {},
                new byte[] {}),
                StringDecoder.decode(new byte[] {},
                        new byte[] {}) + cost + StringDecoder.decode(new byte[] {},
                        new byte[] {}) + errCode + StringDecoder.decode(new byte[] {},
                        new byte[] {}) + deviceInfo);
        // Reset before the reported check, so fetchId can start a new timed request even when no
        // event is sent.
        startTime = -1;

        // After the first report, later outcomes are only logged, and a later 500 no longer sets
        // the retry flag.
        if (reported) {
            return;
        }

        try {
            jsonObject.put(StringDecoder.decode(new byte[] {},
                    new byte[] {}), cost);
            jsonObject.put(StringDecoder.decode(new byte[] {},
                    new byte[] {}), errCode == 200);
            if (errCode != 200) {
                // Codes that are not listed below keep this default type.
                String errType = StringDecoder.decode(new byte[] {},
                        new byte[] {});
                switch (errCode) {
                    case 500:
                        errType = StringDecoder.decode(new byte[] {},
                                new byte[] {});
                        break;
                    case 1008611:
                        errType = StringDecoder.decode(new byte[] {},
                                new byte[] {});
                        break;
                    case 1008612:
                        errType = StringDecoder.decode(new byte[] {},
                                new byte[] {});
                        break;
                    case 1008613:
                        errType = StringDecoder.decode(new byte[] {},
                                new byte[] {});
                        break;
                    case 1008615:
                        errType = StringDecoder.decode(new byte[] {},
                                new byte[] {});
                        break;
                }
                jsonObject.put(StringDecoder.decode(new byte[] {},
                        new byte[] {}), errType);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[] {},
                        new byte[] {}), deviceInfo);
            }
        } catch (JSONException e) {
            // A JSON failure is printed, and the event is still sent with whatever fields were
            // already added.
            e.printStackTrace();
        }
        // 获取设备信息耗时上报
        EventCollector.getInstance().recordEventWithParams(
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), jsonObject);

        // Saved so that instances created on later launches load reported as true.
        store.saveBoolean(StringDecoder.decode(new byte[] {},
                new byte[] {}), true);
        reported = true;
        // A 500 sets the retry flag only while the network is connected, and the flag is saved so
        // the next launch's fetchId takes its retry branch.
        if (errCode == 500 && DeviceInfo4.isNetworkConnected(context)) {
            // 有网络时标记
            retryable = true;
            store.saveBoolean(StringDecoder.decode(new byte[] {},
                    new byte[] {}), true);
        }
    }

    /**
     * 是否需要跳过获取设备id
     */
    private boolean shouldSkip() {
        // Always false, so the branch in requestId depends on the settings alone.
        return false;
    }

    /**
     * 应用deviceId
     */
    private void applyId(String deviceId, Runnable runnable) {
        // The id is published before the runnable runs so the callback can read it. It is then
        // saved, and state 3 is posted, whereas failure paths post 4.
        AppBootstrap.putDeviceId(deviceId);
        if (runnable != null) {
            runnable.run();
        }
        store.saveString(StringDecoder.decode(new byte[] {},
                new byte[] {}), deviceId);
        SessionManager2.getInstance().postStateEvent(3);
    }

    /**
     * 获取设备信息
     */
    private void requestId(final Context context, final boolean updateCache, final Runnable runnable) {
        AdConfig6 settings = AppBootstrap.getSettings();
        // Missing settings or an empty main title lead to the MiitHelper path; otherwise
        // DeviceIdFetcher gets the title.
        if (shouldSkip() || settings == null || TextUtils.isEmpty(settings.getMainTitle())) {
            // A null manufacturer is replaced by a decoded default; otherwise it is trimmed so
            // padding cannot defeat the comparison below.
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = StringDecoder.decode(new byte[] {}, new byte[] {});
            } else {
                manufacturer = manufacturer.trim();
            }

            // On a match, no request is made at all. A background refresh then does nothing, while
            // a first request reports 1008611 and posts state 4.
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(manufacturer)
                    || StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(manufacturer)) {
                // 特定厂商判定未适配，给予错误码1008611
                if (!updateCache) {
                    reportOutcome(context, 1008611, "");
                    SessionManager2.getInstance().postStateEvent(4);
                }
            } else {
                MiitHelper miitHelper = new MiitHelper(new MiitHelper.ResultCallback() {
                    @Override
                    public void onSuccess(@NonNull String deviceId) {
                        // A refresh publishes and saves the new id without reporting it, running a
                        // callback or posting a state. The static accessors reach the private
                        // members, and setDeviceId updates the outer field, not this parameter.
                        if (updateCache) {
                            AppBootstrap.putDeviceId(deviceId);
                            deviceId = setDeviceId(IdFetcher.this, deviceId);
                            getStore(IdFetcher.this).saveString(StringDecoder.decode(new byte[] {},
                                    new byte[] {}), deviceId); // 缓存设备id
                        } else {
                            // A first request reports success with the id, then applies it, which
                            // runs the runnable.
                            reportOutcomeFor(IdFetcher.this, context, 200, deviceId);
                            applyIdAndRun(IdFetcher.this, deviceId, runnable);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Refresh failures are silent and the cached id stays in place.
                        if (!updateCache) {
                            reportOutcomeFor(IdFetcher.this, context, errorCode, "");
                            SessionManager2.getInstance().postStateEvent(4);
                        }
                    }
                });
                miitHelper.fetchDeviceId(context);
            }
        } else {
            // Same callback logic as the MiitHelper branch.
            DeviceIdFetcher idFetcher = new DeviceIdFetcher(new DeviceIdFetcher.ResultCallback() {
                @Override
                public void onSuccess(@NonNull String deviceId) {
                    if (updateCache) {
                        AppBootstrap.putDeviceId(deviceId);
                        deviceId = setDeviceId(IdFetcher.this, deviceId);
                        getStore(IdFetcher.this).saveString(StringDecoder.decode(new byte[] {},
                                new byte[] {}), deviceId); // 缓存设备id
                    } else {
                        reportOutcomeFor(IdFetcher.this, context, 200, deviceId);
                        applyIdAndRun(IdFetcher.this, deviceId, runnable);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (!updateCache) {
                        reportOutcomeFor(IdFetcher.this, context, errorCode, "");
                        SessionManager2.getInstance().postStateEvent(4);
                    }
                }
            });
            idFetcher.fetchDeviceId(context, settings.getMainTitle());
        }
    }


    /**
     * Returns its argument so a callback can assign it inline.
     */
    public static String setDeviceId(IdFetcher fetcher, String deviceId) {
        fetcher.deviceId = deviceId;
        return deviceId;
    }

    public static void applyIdAndRun(IdFetcher fetcher, String deviceId, Runnable runnable) {
        fetcher.applyId(deviceId, runnable);
    }

    public static PrefsStore getStore(IdFetcher fetcher) {
        return fetcher.store;
    }

    public static void reportOutcomeFor(IdFetcher fetcher, Context context, int errCode, String deviceInfo) {
        fetcher.reportOutcome(context, errCode, deviceInfo);
    }

    /**
     * Only the first caller's Context builds the instance; later Contexts are ignored.
     */
    public static IdFetcher getInstance(Context context) {
        if (instance == null) {
            synchronized (IdFetcher.class) {
                if (instance == null) {
                    instance = new IdFetcher(context);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化获取一次deviceId
     */
    private void initOnce(Context context) {
        if (started) {
            return;
        }
        started = true;
        // Refresh only: updateCache is true and no runnable is passed.
        requestId(context, true, null);
    }

    public void fetchId(Context context, Runnable runnable) {
        // With a cached id, the runnable runs at once, before the background refresh replaces the
        // stored id.
        if (!TextUtils.isEmpty(deviceId)) {
            LogUtils.logWarn(StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                    StringDecoder.decode(new byte[] {},
                            new byte[] {}) + deviceId);
            applyId(deviceId, runnable);
            // 获取deviceId后初始化获取一次deviceId，缓存deviceId
            initOnce(context);
        } else if (retryable) {
            LogUtils.logWarn(StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                    StringDecoder.decode(new byte[] {},
                            new byte[] {}));
            SessionManager2.getInstance().postStateEvent(4);
            initOnce(context);
        } else {
            // While a first request is pending, further calls do nothing and their runnables never
            // run.
            if (startTime == -1) {
                startTime = SystemClock.elapsedRealtime();
                requestId(context, false, runnable);
            }
        }
    }
}
