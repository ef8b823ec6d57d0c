/*
 * Loads a main ad and an optional backup ad from the component ad provider, reports the load
 * result to an AdLoadCallback, and later shows whichever loaded ad has the higher price. loadAds
 * builds one shared AdEventCallback that both ads' SDK listeners feed. It turns their raw events
 * into AdLoadCallback calls and uses the ready and failed flags to decide when loading has ended.
 * scheduleTimeout posts a deadline on the main thread: shortly before it ends, a backup ad that is
 * already ready is reported as loaded, and when it ends the listener gets onAdFallback. onAdLoaded
 * and the deadline handler share a lock and the expired and primaryLoaded flags, so once one of
 * them has notified the listener the other does nothing. onActivityResumed then picks and shows an
 * ad and arms a second timer that closes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 主备广告加载：超时控制、广告事件转发，展示时在已加载的广告中选择价格更高的一条
 */
public class FallbackAdLoader {
    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Seconds read from FirstSplashTimeoutConfig, where -1 means not fetched yet, so a config
     * value of -1 is fetched again on every call to getCachedLimit.
     */
    private int cachedLimit = -1;
    /**
     * Seconds passed on the load deadline, written by onCountdownTick and handleTimeout; it stays
     * -1 until one of them runs, which keeps the backup ad's load check false at first.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * Outer receiver of load results; it may be null, and every call to it is guarded by a null
     * check.
     */
    private AdLoadCallback listener;
    /**
     * Set by adCallback.onAdLoaded after the listener is told the load succeeded; handleTimeout
     * then skips onAdFallback.
     */
    private final AtomicBoolean expired = new AtomicBoolean(false);
    private AdInstance primaryAd;
    private AdInstance secondaryAd;
    /**
     * Ad chosen and shown by onActivityResumed; onAdExpired closes it and getCurrentAd returns it.
     */
    private AdInstance currentAd;
    /**
     * Shared callback built by loadAds; both ads' SDK listeners and onCountdownTick call it, so
     * loadAds must run before the countdown tick fires.
     */
    private AdEventCallback adCallback;
    /**
     * Set when the main ad's SDK reports it loaded; read by adCallback.onAdFailed and
     * onActivityResumed.
     */
    private final AtomicBoolean primaryReady = new AtomicBoolean(false);
    private final AtomicBoolean secondaryReady = new AtomicBoolean(false);
    /**
     * Failure flag for the main ad; together with secondaryFailed, it lets adCallback.onAdFailed
     * report onAdFinished only once every requested ad has failed.
     */
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    /**
     * Set by handleTimeout when the deadline passes first; adCallback.onAdLoaded then returns
     * without notifying.
     */
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);
    /**
     * Guards the check-and-set of expired and primaryLoaded between adCallback.onAdLoaded and
     * handleTimeout.
     */
    private final Object lock = new Object();
    /**
     * True when loadAds received a non-empty second unit id.
     */
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);
    /**
     * Runs the load deadline posted by scheduleTimeout; cancelTimeout clears it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs the display time limit posted by onActivityResumed; most of the main ad's SDK events
     * clear it.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());


    public void setListener(AdLoadCallback listener) {
        this.listener = listener;
    }

    /**
     * Calls prepare before load on the created ad.
     */
    private void startAd(AdInstance adInstance) {
        adInstance.prepare();
        adInstance.load();
    }

    /**
     * Returns the smaller of the cached limit in milliseconds and the configured interval. For
     * example, a limit of 3 s with an interval of 5000 gives 3000, while a limit of 8 s gives
     * 5000.
     */
    private int computeTimeoutMillis() {
        int countdownMillis = getCachedLimit() * 1000;
        int maxTimeMs = AppConfigCache.getInstance().getInterval();
        return (countdownMillis >= maxTimeMs) ? maxTimeMs : countdownMillis;
    }

    /**
     * Fills cachedLimit from config on first use and returns it in seconds.
     */
    public int getCachedLimit() {
        if (cachedLimit == -1) {
            cachedLimit = FirstSplashTimeoutConfig.getInstance().getTimeout();
        }
        return cachedLimit;
    }

    /**
     * Builds a preload request for the main unit and creates the ad with an SDK listener that sets
     * primaryReady or primaryFailed and forwards each event to the given callback. It then starts
     * loading.
     */
    private void loadPrimaryAd(Context activity, String unitId, ViewGroup adContainer, @NonNull AdEventCallback listener) {
        AdRequest2 request = new AdRequest2();
        request.setContext(activity);
        request.setAdId(unitId);
        request.setContainer(adContainer);
        request.setPreload(true);
        request.setScene(StringDecoder.decode(new byte[]{}, new byte[]{}));
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, new AdEventListener3() {

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before forwarding, because adCallback.onAdFailed and onActivityResumed read
                // it to know the main ad can be shown.
                getPrimaryReady(FallbackAdLoader.this).set(true);
                listener.onAdLoaded();

            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdCompleted() {
                // Clears any pending display time limit, then forwards completion as
                // onAdFinishedChanged with whether the ad's source is enabled.
                getTimeoutHandler(FallbackAdLoader.this).removeCallbacksAndMessages(null);
                listener.onAdFinishedChanged(isAdActive());
            }

            @Override
            public void onAdClosed() {
                // Closing is forwarded as onAdVisibilityChanged on the callback.
                getTimeoutHandler(FallbackAdLoader.this).removeCallbacksAndMessages(null);
                listener.onAdVisibilityChanged(isAdActive());
            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                getTimeoutHandler(FallbackAdLoader.this).removeCallbacksAndMessages(null);
                // The failure flag is set before forwarding so that the callback's onAdFailed
                // already sees it.
                getPrimaryFailed(FallbackAdLoader.this).set(true);
                listener.onAdFailed(error);
            }

            @Override
            public void onAdPaused() {
                getTimeoutHandler(FallbackAdLoader.this).removeCallbacksAndMessages(null);
                listener.onAdPauseChanged(isAdActive());
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A shown event is forwarded as onAdReady, which adCallback turns into
                // onAdDismissed.
                listener.onAdReady();
            }

            @Override
            public void onAdInfo(NamedIndex namedindex) {
                super.onAdInfo(namedindex);
                // This event also stops the display timer and is forwarded as onAdClosed, which
                // adCallback reports as onAdTimeout.
                getTimeoutHandler(FallbackAdLoader.this).removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + namedindex.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdClosed();
            }

            // True only when the main ad exists, has report info, and the provider says its source
            // type is enabled; it is false after destroy clears primaryAd.
            private boolean isAdActive() {
                AdInstance ad = FallbackAdLoader.getPrimaryAd(FallbackAdLoader.this);
                if (ad == null) return false;
                if (ad.getReportInfo() == null) return false;
                return ComponentManager.Companion.getInstance().getAdProvider().isSourceEnabled(ad.getReportInfo().getSourceType());
            }

        });
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{});
        startAd(primaryAd);
    }

    /**
     * Uses the same request setup as loadPrimaryAd for the backup unit. Its listener sets the
     * secondary flags, never clears timeoutHandler, and holds back the loaded event until the
     * countdown has passed.
     */
    private void loadSecondaryAd(Context activity, String unitId, ViewGroup adContainer, AdEventCallback listener) {

        AdRequest2 request = new AdRequest2();
        request.setContext(activity);
        request.setAdId(unitId);
        request.setContainer(adContainer);
        request.setPreload(true);
        request.setScene(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, new AdEventListener3() {
            @Override
            public void onAdLoaded() {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                getSecondaryReady(FallbackAdLoader.this).set(true);
                // 已到超时时间才通知加载成功
                boolean isAllowed = getElapsedSeconds(FallbackAdLoader.this).get() * 1000 >= getTimeoutMillis(FallbackAdLoader.this);
                if (isAllowed) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdCompleted() {
                listener.onAdFinishedChanged(isAdActive());
            }

            @Override
            public void onAdClosed() {
                listener.onAdVisibilityChanged(isAdActive());
            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                getSecondaryFailed(FallbackAdLoader.this).set(true);
                listener.onAdFailed(error);
            }

            @Override
            public void onAdPaused() {
                listener.onAdPauseChanged(isAdActive());
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdReady();
            }

            // Same check as the main ad's, applied to secondaryAd.
            private boolean isAdActive() {
                AdInstance ad = FallbackAdLoader.getSecondaryAd(FallbackAdLoader.this);
                if (ad == null) return false;
                if (ad.getReportInfo() == null) return false;
                return ComponentManager.Companion.getInstance().getAdProvider().isSourceEnabled(ad.getReportInfo().getSourceType());
            }
        });
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId;
        startAd(secondaryAd);
    }

    /**
     * Fires 10 ms before the computed limit and stores the limit in whole seconds. Integer
     * division turns 2500 into 2, so a backup load arriving later compares 2000 with 2500 and is
     * still held back. If the backup ad is already ready, it reports a load through adCallback.
     */
    private void onCountdownTick(int duration) {
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{});
        elapsedSeconds.set(duration / 1000);
        if (secondaryReady.get()) {
            adCallback.onAdLoaded();
        }
    }

    /**
     * Runs at the full interval. Under the lock, if no load has been reported yet, it sets
     * primaryLoaded so later loads are ignored and tells the listener to fall back.
     */
    private void handleTimeout(int duration) {
        elapsedSeconds.set(duration / 1000);

        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});

        synchronized (lock) {
            if (!expired.get()) {
                primaryLoaded.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onAdFallback();
                }
            }

        }

    }

    /**
     * Removes every pending deadline runnable, both the countdown tick and the fallback.
     */
    public void cancelTimeout() {
        handler.removeCallbacksAndMessages(null);
    }


    /*加载主备广告*/
    public void loadAds(@NonNull Context activity, @NonNull String unitId, @Nullable String unitId2, @NonNull ViewGroup adContainer) {
        // Turns raw ad events from both ads into AdLoadCallback calls; pause, visibility and
        // finished changes all become onAdVisibilityChanged.
        adCallback = new AdEventCallback() {
            // Records that a click happened; clicks are not forwarded to the listener.
            public boolean clicked = false;

            private void dispatchVisibility(boolean visible) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (getListener(FallbackAdLoader.this) != null) {
                    getListener(FallbackAdLoader.this).onAdVisibilityChanged(visible);
                }
            }

            @Override
            public void onAdPauseChanged(boolean visible) {
                dispatchVisibility(visible);
            }

            @Override
            public void onAdReady() {
                if (getListener(FallbackAdLoader.this) != null) {
                    getListener(FallbackAdLoader.this).onAdDismissed();
                }
            }

            @Override
            public void onAdVisibilityChanged(boolean visible) {
                dispatchVisibility(visible);
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (getListener(FallbackAdLoader.this) != null) {
                    getListener(FallbackAdLoader.this).onAdTimeout();
                }
            }

            @Override
            public void onAdLoaded() {
                // Holding the lock makes checking primaryLoaded and setting expired one step
                // relative to handleTimeout.
                synchronized (getLock(FallbackAdLoader.this)) {
                    // 超时后不再回调
                    if (getPrimaryLoaded(FallbackAdLoader.this).get()) return;

                    // Removes the pending deadline so handleTimeout does not fire after a success.
                    cancelTimeout();
                    if (getListener(FallbackAdLoader.this) != null && !getExpired(FallbackAdLoader.this).get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        getListener(FallbackAdLoader.this).onAdLoaded();
                        // Setting expired after notifying means repeated loads from either ad, or
                        // from onCountdownTick, reach the listener only once.
                        getExpired(FallbackAdLoader.this).set(true);
                    }
                }
            }

            @Override
            public void onAdFinishedChanged(boolean visible) {
                dispatchVisibility(visible);
            }

            @Override
            public void onAdFailed(String error) {
                // With a backup, both ads failing ends loading with onAdFinished, and one failing
                // while the other is ready reports the ready one as loaded.
                if (getHasSecondary(FallbackAdLoader.this).get()) {
                    if (getPrimaryFailed(FallbackAdLoader.this).get() && getSecondaryFailed(FallbackAdLoader.this).get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                        cancelTimeout();
                        if (getListener(FallbackAdLoader.this) != null) {
                            getListener(FallbackAdLoader.this).onAdFinished();
                        }
                    } else if (getPrimaryReady(FallbackAdLoader.this).get() || getSecondaryReady(FallbackAdLoader.this).get()) {
                        cancelTimeout();
                        if (getListener(FallbackAdLoader.this) != null) {
                            onAdLoaded();
                        }
                    }
                } else {
                    // Without a backup, the main ad's failure alone ends loading.
                    if (getPrimaryFailed(FallbackAdLoader.this).get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                        cancelTimeout();
                        if (getListener(FallbackAdLoader.this) != null) {
                            getListener(FallbackAdLoader.this).onAdFinished();
                        }
                    }
                }
            }
        };

        // A null or empty second id leaves hasSecondary false, so only the main ad is loaded.
        if (!TextUtils.isEmpty(unitId2)) {
            hasSecondary.set(true);
        }


        // The callback must exist before either ad is created, since the SDK listeners capture it.
        loadPrimaryAd(activity, unitId, adContainer, adCallback);

        if (hasSecondary.get()) {
            loadSecondaryAd(activity, unitId2, adContainer, adCallback);
        }
    }

    /**
     * Destroys and drops both ads, after which the listeners' isAdActive checks report false.
     */
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }
    }

    /**
     * Picks the ad to show. It takes the main ad if ready, and the backup if only the backup is
     * ready. It takes the backup over the main ad only when its price is strictly higher, so equal
     * prices keep the main ad.
     */
    public void onActivityResumed(Activity activity) {
        currentAd = null;
        if (primaryReady.get()) {
            currentAd = primaryAd;
        }
        if (secondaryReady.get()) {
            if (currentAd == null) {
                currentAd = secondaryAd;
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // Both ads must have report info here, since the prices are read without a null
                // check.
                double primaryValue = currentAd.getReportInfo().getPrice();
                double secondaryValue = secondaryAd.getReportInfo().getPrice();
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryValue;

                // 备用广告价格更高时改为展示备用广告
                if (secondaryValue > primaryValue) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        // Shows the chosen ad. When config gives a limit other than -1, it arms timeoutHandler to
        // close the ad after that many seconds, replacing any earlier timer.
        if (currentAd != null) {
            currentAd.prepareShow();
            currentAd.showAd(activity);
            String adNetworkName = currentAd.getReportInfo() != null ? currentAd.getReportInfo().getSourceType() : "";
            String adDisplayedLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + adNetworkName;

            int seconds = AppConfigCache.getInstance().getVersion();
            if (seconds != -1) {
                timeoutHandler.removeCallbacksAndMessages(null);
                // The long multiplication keeps large second counts from overflowing int; for
                // example, 5 gives 5000 ms.
                timeoutHandler.postDelayed(() -> onAdExpired(seconds), seconds * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // With nothing to show, any earlier display timer is cleared.
            timeoutHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Closes whichever ad is current when the display timer fires; a null currentAd is left alone.
     */
    private void onAdExpired(int version) {
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{});

        AdInstance current = this.currentAd;
        if (current != null) {
            current.close();
        }
    }

    /**
     * Internal event set that both ads' SDK listeners report into; adCallback implements it.
     */
    public interface AdEventCallback {
        void onAdPauseChanged(boolean visible);

        void onAdReady();

        void onAdClosed();

        void onAdFinishedChanged(boolean visible);

        void onAdVisibilityChanged(boolean visible);

        void onAdClicked();

        void onAdFailed(String error);

        void onAdLoaded();
    }

    /**
     * Null until onActivityResumed chooses an ad, and null again if a later resume finds none
     * ready.
     */
    public AdInstance getCurrentAd() {
        return currentAd;
    }

    /**
     * Config mapped by fastjson from the JSON keys timeout and userGroup.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeoutSeconds;
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Splits userGroup on a separator string, which String.split treats as a regular
         * expression; returns null when userGroup is unset.
         */
        public String[] getUserGroups() {
            String groups = userGroup;
            if (groups != null) {
                return groups.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Outer callback. onAdLoaded and onAdFallback are the two outcomes of the load deadline, and
     * onAdFinished means every requested ad failed.
     */
    public interface AdLoadCallback {
        void onAdTimeout();

        void onAdFallback();

        void onAdDismissed();

        void onAdFinished();

        void onAdVisibilityChanged(boolean visible);

        void onAdLoaded();
    }


    /**
     * Restarts the load deadline. For example, a limit of 3 s with an interval of 5000 ms posts
     * the countdown tick at 2990 ms and handleTimeout at 5000 ms; a zero or negative limit skips
     * the tick and leaves only the fallback.
     */
    public void scheduleTimeout() {
        cancelTimeout();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        int maxTimeMs = AppConfigCache.getInstance().getInterval();
        int diffMs = computeTimeoutMillis();

        // 超时前 10ms 检查备用广告是否已加载
        if (diffMs > 0) {
            handler.postDelayed(() -> onCountdownTick(diffMs), diffMs - 10);
        }
        handler.postDelayed(() -> handleTimeout(maxTimeMs), maxTimeMs);
    }


    /**
     * Static accessors that expose private state to the anonymous listeners and callback above;
     * each returns the live object, so changes made through it affect this loader.
     */
    public static AtomicBoolean getSecondaryFailed(FallbackAdLoader instance) {
        return instance.secondaryFailed;
    }

    public static AtomicBoolean getExpired(FallbackAdLoader instance) {
        return instance.expired;
    }


    public static AtomicBoolean getPrimaryLoaded(FallbackAdLoader instance) {
        return instance.primaryLoaded;
    }

    public static AtomicBoolean getHasSecondary(FallbackAdLoader instance) {
        return instance.hasSecondary;
    }

    public static Object getLock(FallbackAdLoader instance) {
        return instance.lock;
    }


    public static AdInstance getSecondaryAd(FallbackAdLoader instance) {
        return instance.secondaryAd;
    }

    public static AdInstance getPrimaryAd(FallbackAdLoader instance) {
        return instance.primaryAd;
    }

    public static AtomicBoolean getPrimaryReady(FallbackAdLoader instance) {
        return instance.primaryReady;
    }

    public static AtomicBoolean getSecondaryReady(FallbackAdLoader instance) {
        return instance.secondaryReady;
    }

    public static AtomicBoolean getPrimaryFailed(FallbackAdLoader instance) {
        return instance.primaryFailed;
    }

    public static AtomicInteger getElapsedSeconds(FallbackAdLoader instance) {
        return instance.elapsedSeconds;
    }

    /**
     * Recomputes the limit on each call rather than storing it.
     */
    public static int getTimeoutMillis(FallbackAdLoader instance) {
        return instance.computeTimeoutMillis();
    }

    public static Handler getTimeoutHandler(FallbackAdLoader instance) {
        return instance.timeoutHandler;
    }

    public static AdLoadCallback getListener(FallbackAdLoader instance) {
        return instance.listener;
    }
}
