/*
 * Loads an ad configuration for one placement, keeps the response, and later opens an activity
 * chosen by the subclass to show it, passing the activity's events back to a listener. loadAd
 * copies the request fields into adInfo and calls RequestLauncher; a successful response goes
 * through handleResponse, which stores it, reports the load time and may preload a URL. show must
 * come after a successful load: tryStartLoad checks the preconditions, then adCallback is
 * registered in AdLoaderRegistry under getLoaderKey and the activity is started. adCallback and
 * the public methods share adInfo, the timing fields and the two start and close flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * One instance covers one load-and-show cycle, because isStarted is never cleared in this class.
 */
public abstract class AdLoader2<Listener extends AdData2, Ad extends AdInfo3> {
    /**
     * Set by tryStartLoad on the first show that passes its checks; any later show on the same
     * instance fails with 2003.
     */
    private final AtomicBoolean isStarted = new AtomicBoolean(false);
    /**
     * Lets onAdClosed report and unregister only once, however many close events arrive.
     */
    private final AtomicBoolean isClosed = new AtomicBoolean(false);

    /**
     * Stays null until handleResponse receives a non-null config, and tryStartLoad refuses to
     * start while it is null.
     */
    public DataRecord adResponse;
    /**
     * A single record is reused for every report. loadAd fills its identity fields, handleResponse
     * adds response data, and fillTrackingInfo overwrites the tracking values on each handled
     * event, so later reports carry the most recent event's values.
     */
    private final TimedRecord adInfo = new TimedRecord();
    private Listener listener;

    /**
     * The three times come from SystemClock.elapsedRealtime, so changes to the wall clock do not
     * skew the intervals; each is 0 until first set.
     */
    private long requestTime;
    private long startTime;
    private long loadedTime;

    /**
     * Registered in AdLoaderRegistry by show so the launched activity can reach it; most handlers
     * log, report through EventReporter3 and forward to the listener if one is set.
     */
    public final AdCallback9 adCallback = new AdCallback9() {
        // Copies the tracking values carried by an event bundle into adInfo.
        private TimedRecord fillTrackingInfo(Bundle bundle) {
            // Keys missing from the bundle give 0, except the last two, which default to 1. A null
            // bundle leaves adInfo unchanged but still returns it, so callers always get a
            // non-null record.
            long startMs = System.currentTimeMillis();
            try {
                if (bundle != null) {
                    adInfo.setTimestamp(bundle.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
                    adInfo.setExpiry(bundle.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
                    adInfo.setDuration(bundle.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
                    adInfo.setSize(bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
                    adInfo.setLevel(bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
                    adInfo.setIndex(bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1));
                    adInfo.setDepth(bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1));
                }
                return adInfo;
            } finally {
                // The elapsed time is printed only when it exceeds the fixed threshold; otherwise
                // this finally block changes neither the result nor any exception.
                long cost = System.currentTimeMillis() - startMs;
                if (cost > 1717489000709L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
            }
        }

        @Override
        public void onAdLoaded() {
            long startMs = System.currentTimeMillis();
            try {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdLoaded();
                }
            } finally {
                long cost = System.currentTimeMillis() - startMs;
                if (cost > 1717489000709L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
            }
        }

        @Override
        public void onAdFailed(int errorCode, String errorMessage) {
            long startMs = System.currentTimeMillis();
            try {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure is reported before the listener hears of it. The loader is removed
                // from the registry even when no listener is set, so no further events are routed
                // to it.
                EventReporter3.sendSimple(adInfo);
                if (listener != null) {
                    listener.onAdFailed(errorCode, errorMessage);
                }
                AdLoaderRegistry.getInstance().removeLoader(getLoaderKey());
            } finally {
                long cost = System.currentTimeMillis() - startMs;
                if (cost > 1717489000709L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
            }
        }

        @Override
        public void onAdShown() {
            long startMs = System.currentTimeMillis();
            try {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Resets the start time so that reward, event and close timings are measured from
                // the moment the ad was shown rather than from tryStartLoad.
                startTime = SystemClock.elapsedRealtime();
                EventReporter3.sendDetails(adInfo);
                if (listener != null) {
                    listener.onAdShown();
                }
            } finally {
                long cost = System.currentTimeMillis() - startMs;
                if (cost > 1717489000709L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
            }
        }

        @Override
        public void onRewardResult(boolean isRewarded, Bundle bundle) {
            long startMs = System.currentTimeMillis();
            try {
                // Only the log line depends on network availability; the reward is forwarded
                // either way.
                if (AppHelper.isNetworkAvailable()) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewarded + StringDecoder.decode(new byte[]{}, new byte[]{}) + bundle);
                }
                // The reward is reported and forwarded only when the listener also implements
                // AdShowCallback; other listeners get neither.
                if (listener != null && listener instanceof AdShowCallback) {
                    EventReporter3.sendTimingBasic(adInfo, startTime, SystemClock.elapsedRealtime());
                    ((AdShowCallback) listener).onRewardResult(isRewarded, bundle);
                }
            } finally {
                long cost = System.currentTimeMillis() - startMs;
                if (cost > 1717489000709L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
            }
        }

        @Override
        public void onAdError(int errorCode, String errorMessage) {
            long startMs = System.currentTimeMillis();
            try {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                if (listener != null) {
                    listener.onAdError(errorCode, errorMessage);
                }
            } finally {
                long cost = System.currentTimeMillis() - startMs;
                if (cost > 1717489000709L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
            }
        }

        @Override
        public void onAdEvent(int eventCode, Bundle bundle) {
            long startMs = System.currentTimeMillis();
            try {
                if (AppHelper.isNetworkAvailable()) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + bundle);
                }
                // Codes other than these four are only logged. Each handled code refreshes adInfo
                // from the bundle first and measures from startTime.
                switch (eventCode) {
                    case 1000:
                        EventReporter3.sendTimingWithLimit(fillTrackingInfo(bundle), startTime, SystemClock.elapsedRealtime());
                        break;
                    case 1001:
                        EventReporter3.sendTimingWithCheck(fillTrackingInfo(bundle), startTime, SystemClock.elapsedRealtime());
                        break;
                    case 1010:
                        // With a null bundle the extra int passed is 0. If event 1010 arrives
                        // before any 1030, loadedTime is still 0.
                        AppHelper.handleDownloadTask(fillTrackingInfo(bundle), loadedTime, bundle != null ? bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) : 0);
                        break;
                    case 1030:
                        // Stored before the report so that this report and any later 1010 event
                        // use the same timestamp.
                        loadedTime = SystemClock.elapsedRealtime();
                        EventReporter3.sendTimingWithFlags(fillTrackingInfo(bundle), startTime, loadedTime, bundle != null ? bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) : 0);
                        break;
                }
            } finally {
                long cost = System.currentTimeMillis() - startMs;
                if (cost > 1717489000709L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
            }
        }

        @Override
        public void onAdClicked() {
            long startMs = System.currentTimeMillis();
            try {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            } finally {
                long cost = System.currentTimeMillis() - startMs;
                if (cost > 1717489000709L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
            }
        }

        @Override
        public void onAdClosed() {
            long startMs = System.currentTimeMillis();
            try {
                // The log runs on every close event, including repeated ones.
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isClosed.get());
                // getAndSet returns the old value: the first close sees false, stores true and
                // carries on; a second close sees true and returns with no report.
                if (isClosed.getAndSet(true)) {
                    return;
                }
                // Reports the time shown, then tells the listener, then unregisters, so the
                // activity cannot route events after the close.
                EventReporter3.sendTiming(adInfo, startTime, SystemClock.elapsedRealtime());
                if (listener != null) {
                    listener.onAdClosed();
                }
                AdLoaderRegistry.getInstance().removeLoader(getLoaderKey());
            } finally {
                long cost = System.currentTimeMillis() - startMs;
                if (cost > 1717489000709L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
            }
        }

        @Override
        public void onVideoComplete() {
            long startMs = System.currentTimeMillis();
            try {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onVideoComplete();
                }
            } finally {
                long cost = System.currentTimeMillis() - startMs;
                if (cost > 1717489000709L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
            }
        }

        @Override
        public void onVideoStart() {
            long startMs = System.currentTimeMillis();
            try {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onVideoStart();
                }
            } finally {
                long cost = System.currentTimeMillis() - startMs;
                if (cost > 1717489000709L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
            }
        }
    };

    /**
     * A null config only produces onFail 2101 when there is a callback. A non-null config is
     * stored, reported and sent to onLoaded; onSuccess can follow only after a preload succeeds,
     * so onLoaded always comes first and onSuccess may never come.
     */
    private void handleResponse(BaseCallback callback, Context context, DataRecord config) {
        long startMs = System.currentTimeMillis();
        try {
            if (config != null) {
                this.adResponse = config;
                this.adInfo.setListener(config);
                // adResponse was just assigned and is non-null; only the nested config needs the
                // check.
                if (this.adResponse != null && this.adResponse.getConfig() != null) {
                    this.adInfo.setPriority(this.adResponse.getConfig().getSize());
                }
                EventReporter3.sendTimingPlain(this.adInfo, requestTime, SystemClock.elapsedRealtime());
                if (callback != null) {
                    // The cast works only when the concrete subclass is also an AdInfo3; otherwise
                    // it throws ClassCastException.
                    callback.onLoaded((AdInfo3) this);
                }
                // A missing primary session or an empty event name ends the load after onLoaded,
                // with no preload.
                if (this.adResponse.getPrimarySession() == null) {
                    return;
                }
                String url = this.adResponse.getPrimarySession().getEventName();
                if (TextUtils.isEmpty(url)) return;
                // The application context is passed rather than the caller's, and the preload
                // result comes back through notifyResult.
                CacheManager2.getInstance().preloadUrl(context.getApplicationContext(), url,
                        (success, errCode, errMsg, localPath) -> notifyResult(callback, success, errCode, errMsg, localPath));
            } else if (callback != null) {
                callback.onFail(2101, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1717489000709L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
    }

    /**
     * A failed preload leads to no callback, so the caller has only the earlier onLoaded.
     */
    private void notifyResult(BaseCallback callback, boolean success, Integer errCode, String errMsg, String localPath) {
        long startMs = System.currentTimeMillis();
        try {
            if (success && callback != null) {
                callback.onSuccess((AdInfo3) this);
            }
        } finally {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1717489000709L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
    }

    /**
     * Built from the name and tag that loadAd sets from the app id and placement id, so it is
     * stable only after loadAd. show and both cleanup paths in adCallback must compute the same
     * key, and two loaders for the same app and placement produce the same key.
     */
    public String getLoaderKey() {
        long startMs = System.currentTimeMillis();
        try {
            return adInfo.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getTag();
        } finally {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1717489000709L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
    }

    public void setListener(Listener listener) {
        long startMs = System.currentTimeMillis();
        try {
            this.listener = listener;
        } finally {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1717489000709L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
    }

    /**
     * Writes into adInfo, whereas getRatio reads adResponse, so a value set here is not returned
     * by getRatio.
     */
    public void setRatio(double ratio) {
        long startMs = System.currentTimeMillis();
        try {
            adInfo.setRatio(ratio);
        } finally {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1717489000709L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
    }

    public void setWeight(double weight) {
        long startMs = System.currentTimeMillis();
        try {
            adInfo.setWeight(weight);
        } finally {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1717489000709L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
    }

    /**
     * Returns -1 when there is no response or the response has no ratio.
     */
    public double getRatio() {
        long startMs = System.currentTimeMillis();
        try {
            if (adResponse != null && adResponse.getRatio() != null) {
                return adResponse.getRatio();
            }
            return -1;
        } finally {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1717489000709L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
    }

    /**
     * A null activity is rejected with 2001 before tryStartLoad, so isStarted stays unset and a
     * later show can still work.
     */
    public void show(Activity activity) {
        long startMs = System.currentTimeMillis();
        try {
            if (activity == null) {
                if (listener != null) {
                    listener.onAdFailed(2001, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // tryStartLoad has already told the listener why it refused.
            if (!tryStartLoad()) return;
            Class<?> activityClass = getActivityClass();
            if (activityClass != null) {
                String loaderId = getLoaderKey();
                // Registered before startActivity so the callback is in the registry by the time
                // the activity is launched.
                AdLoaderRegistry.getInstance().registerLoader(loaderId, adCallback);
                Intent intent = new Intent(activity, activityClass);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), loaderId);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getTag());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonModelParser.hasPayload(adResponse));
                // If the response JSON cannot be produced, the exception is swallowed and the
                // activity is started without that extra.
                try {
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adResponse.getJson().toString());
                } catch (Exception ignored) { }
                activity.startActivity(intent);
            }
        } finally {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1717489000709L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
    }

    /**
     * Checks run in order: response present (2001), app running (2000), not already started
     * (2003). Only the first failing check is reported. On success it marks the loader started and
     * sets startTime; the return true sits after the finally block.
     */
    public boolean tryStartLoad() {
        long startMs = System.currentTimeMillis();
        try {
            if (adResponse == null) {
                if (listener != null) {
                    listener.onAdFailed(2001, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (!AppHelper.isAppRunning(AppHelper.getApplicationContext())) {
                if (listener != null) {
                    listener.onAdFailed(2000, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (isStarted.get()) {
                if (listener != null) {
                    listener.onAdFailed(2003, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            isStarted.set(true);
            startTime = SystemClock.elapsedRealtime();
        } finally {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1717489000709L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
        return true;
    }

    /**
     * A missing config, app id or placement id fails with 2101 before anything is stored.
     * Otherwise six request fields go into adInfo, and the request time is taken just before the
     * fetch so that sendTimingPlain measures the round trip.
     */
    public void loadAd(Context context, AdRequestConfig config, BaseCallback<Ad> callback) {
        long startMs = System.currentTimeMillis();
        try {
            if (config == null || TextUtils.isEmpty(config.getAppId()) || TextUtils.isEmpty(config.getPlacementId())) {
                if (callback != null) {
                    callback.onFail(2101, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            adInfo.setName(config.getAppId());
            adInfo.setTag(config.getPlacementId());
            adInfo.setCode(config.getPriority());
            adInfo.setSummary(config.getSourceName());
            adInfo.setLabel(config.getAdUnitId());
            adInfo.setText(config.getImageUrl());
            requestTime = SystemClock.elapsedRealtime();
            RequestLauncher.fetchDetails(context, config,
                    adResponse -> handleResponse(callback, context, adResponse),
                    error -> {
                        long startMs1 = System.currentTimeMillis();
                        try {
                            if (callback != null) {
                                // 2101 and the fixed message are used only when the error is null;
                                // otherwise the code and message come from ServerRequests.
                                int code = 2101;
                                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (error != null) {
                                    code = ServerRequests.getErrorCode2(error);
                                    message = ServerRequests.getErrorMessage(error);
                                }
                                // Both failure paths stay silent when the callback is null.
                                callback.onFail(code, message);
                            }
                        } finally {
                            long cost1 = System.currentTimeMillis() - startMs1;
                            if (cost1 > 1717489000709L) {
                                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            };
                        }
                    });
        } finally {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1717489000709L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
    }

    /**
     * Returns an empty object when there is no response. Any Throwable while filling it is
     * swallowed, so the object keeps only the entries added before the failure.
     */
    public JSONObject toJson() {
        long startMs = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject();
            if (adResponse != null) {
                try {
                    if (adResponse.getConfig() != null) {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResponse.getConfig().getTarget());
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResponse.getConfig().getTitle());
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResponse.getConfig().getSource());
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResponse.getConfig().getTarget());
                    }
                    // The backup session's event name is added only when that session exists,
                    // independently of the config entries.
                    if (adResponse.getBackupSession() != null) {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResponse.getBackupSession().getEventName());
                    }
                } catch (Throwable ignored) { }
            }
            return obj;
        } finally {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1717489000709L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
    }

    /**
     * The subclass names the activity to launch; if it returns null, show starts nothing, although
     * tryStartLoad has already set isStarted and startTime.
     */
    public abstract Class<?> getActivityClass();
}
