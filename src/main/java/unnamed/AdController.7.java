/*
 * AdController tracks the ad load state of one placement: a bit-flag word, a chain of loaders,
 * cached configuration and listener callbacks. fetchAd is the main entry. It looks up a cached
 * PositionConfigBean and either loads from it right away through loadFromBean, or installs an
 * AdCallback that continues through resumeLoad once a config arrives and sends errors to the
 * listener. Status queries such as getStatusCode, isShowing, canShow and isAllChecksPassed read
 * the flag word and walk the loader chain without changing them. getStrategy builds its handler
 * lazily and then reuses it, and the per-key counters live in AdPositionState objects fetched
 * through getPageCache.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdController {
    /**
     * Bit masks combined into flags. Each is a distinct power of two, so several can be set at
     * once and tested independently; FLAG_READY is the bit isShowing reads, and FLAG_2 is the only
     * bit resetState sets.
     */
    private static final int FLAG_4 = 4;
    private static final int FLAG_READY = 32;
    private static final int FLAG_2 = 2;
    private static final int FLAG_INIT = 1;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Volatile, so a write made on one thread is seen by reads on other threads without any
     * locking.
     */
    public volatile boolean adFailed;
    // ========== State Management ==========
    private final String positionId;
    private static final int DEFAULT_FILL_COUNT = 64;

    /**
     * Source of the bid price; getEcpm returns null while this is unset.
     */
    private AdBidParams adConfig;
    private AdLoader adLoader;
    private AdLoadInfo adFilter;
    public String adKey;
    /**
     * Exposed as decimal text by both getCountString and getCountValue, which return the same
     * string.
     */
    private int adPositionType;
    private boolean autoRefresh;
    /**
     * Starts at 0. fetchAd returns without doing anything while no bit is set, so a bit must be
     * set before a fetch has any effect.
     */
    private int flags = 0;

    /**
     * Creates the handler on the first call only and caches it in adSlotStore. Later calls return
     * the same object even if the flags have changed since, so the kind of handler is fixed by the
     * state at the first call.
     */
    public AdLoaderHandler getStrategy() {
        long startTime = System.currentTimeMillis();
        if (adSlotStore != null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000147L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSlotStore;
        }
        // 缓存创建逻辑
        if (isCached()) {
            // The order of the checks decides the kind. If the controller is cached and the 1024
            // flag is also set, the request variant wins, because isCached is tested first; the
            // recorder is the fallback when neither holds. Each variant is keyed by adKey.
            adSlotStore = AdCacheRegistry.newRequest(adKey);
        } else if (hasFlag1024()) {
            adSlotStore = AdCacheRegistry.newTracker(adKey);
        } else {
            adSlotStore = AdCacheRegistry.newRecorder(adKey);
        }
        AdLoaderHandler result = adSlotStore;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Lazily filled by getStrategy; stays null until that method is first called.
     */
    private AdLoaderHandler adSlotStore;
    /**
     * Head of a chain linked through getParent. A null head means there is no chain at all, which
     * isAllChecksPassed treats as finished and canShow treats as not showable.
     */
    private AdLoaderChain adChain;

    private boolean enabled;
    private AdListenerWrapper listener;
    private final Handler mainHandler;

    /**
     * Created on the first appendLog that gets past the config check, then grows for the lifetime
     * of the controller; nothing shown here clears it.
     */
    private StringBuilder logBuilder;

    private long loadStartMillis;
    private long requestTimeMillis;
    /**
     * Supplies the request context returned by getConfig.
     */
    private final AdCacheManager dispatcher;

    private String logTag;
    private String adRequestId;
    private String sessionId;

    /**
     * Posts destroy to the main thread through TaskExecutor and returns at once, so the destroy
     * runs later rather than before this method returns.
     */
    public void runInBackground() {
        long startTime = System.currentTimeMillis();
        TaskExecutor.runOnMainThread(() -> {
            AdController.this.destroy();
        }, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000148L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tests the states in a fixed priority order and returns the code of the first match: flag 512
     * gives 2, requesting gives 3, flag 256 gives 4, failed gives 5, flag 1024 gives 6 and flag
     * 2048 gives 7, with -1 when none match. For example, with flags 512 and 1024 both set the
     * result is 2, because the earlier test wins.
     */
    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        if (hasFlag512()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (isRequesting()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (hasFlag256()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (isFailed()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (hasFlag1024()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (hasFlag2048()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000148L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * True only when a current loader exists and that loader reports itself loaded; with no loader
     * it is false rather than throwing.
     */
    public boolean isLoaderReady() {
        long startTime = System.currentTimeMillis();
        boolean result = AdController.this.getCurrentLoader() != null
                && AdController.this.getCurrentLoader().isLoaded();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000148L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to loadAdWithType with a position type of -1, passing the same activity and
     * callback.
     */
    public void loadAd(Activity activity, AdLoadCallback callback) {
        long startTime = System.currentTimeMillis();
        loadAdWithType(activity, -1, callback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * While AppBootstrap reports the config as not ready, it returns a fixed decoded string and
     * leaves the builder untouched, so that log line is dropped. Otherwise it appends the line
     * plus a newline and returns the whole accumulated text. For example, appendLog("a") and then
     * appendLog("b") returns "a\nb\n".
     */
    public String appendLog(String log) {
        long startTime = System.currentTimeMillis();
        if(!AppBootstrap.isConfigReady()){
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000146L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(log).append("\n");
        String result = logBuilder.toString();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The parameter shadows the adKey field, so the counter changed is the one for the key passed
     * in, not necessarily this controller's own key. The priority goes up by one, for example from
     * 3 to 4.
     */
    public void incrementRequestCount(String adKey) {
        long startTime = System.currentTimeMillis();
        AdPositionState state = getPageCache(adKey);
        state.setPriority(state.getPriority() + 1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same result as getCountValue: an adPositionType of 5 yields "5".
     */
    public String getCountString() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null when no bid params are held; otherwise it passes on whatever adConfig reports.
     */
    public Double getEcpm() {
        long startTime = System.currentTimeMillis();
        if (adConfig == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000146L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double result = adConfig.getEcpm();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdRequestContext getConfig() {
        long startTime = System.currentTimeMillis();
        AdRequestContext result = dispatcher.getStateStore();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String result = positionId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same result as getCountString: an adPositionType of 5 yields "5".
     */
    public String getCountValue() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Needs a controller that is not destroyed and has at least one flag set. With a cached config
     * it loads synchronously through loadFromBean. Without one it installs adCallback: if
     * autoRefresh is on, it fires an error 701 at once so the listener hears about it during this
     * call; if not, it only logs and waits for the callback to be invoked.
     */
    public void fetchAd(Activity activity, int positionType) {
        long startTime = System.currentTimeMillis();
        if (isDestroyed() || flags == 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000147L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean cachedConfig = AdLocalCache.getPositionConfig(positionId);
        if (cachedConfig == null) {
            // 配置不存在，设置异步回调
            adCallback = new AdCallback() {
                @Override public void onError(int code, String msg) {
                    long cbStart = System.currentTimeMillis();
                    // When no listener is attached, the error is dropped without any report.
                    if (AdController.getListener(AdController.this) != null) {
                        AdErrorInfo error = new AdErrorInfo();
                        error.setCode(code);
                        error.setMessage(msg);
                        AdController.getListener(AdController.this).notifyError(error);
                    }
                    long cbCost = System.currentTimeMillis() - cbStart;
                    if (cbCost > 1717489000144L) {
                        System.out.println(cbCost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
                @Override public void onConfigLoaded(PositionConfigBean config) {
                    long cbStart = System.currentTimeMillis();
                    // Continues the load with the activity and position type captured from the
                    // fetchAd call that created this callback, plus the config that just arrived.
                    AdController.resumeLoad(AdController.this, activity, positionType, config);
                    long cbCost = System.currentTimeMillis() - cbStart;
                    if (cbCost > 1717489000144L) {
                        System.out.println(cbCost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            };
            // Only the autoRefresh path fails fast. The other path just logs and leaves adCallback
            // pending.
            if (autoRefresh) {
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId);
                adCallback.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId);
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000147L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId);
            loadFromBean(activity, positionType, cachedConfig);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000147L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private AdCallback adCallback;
    /**
     * Held separately from adCallback and returned by getAdListener.
     */
    private AdLoadCallback adCallback2;

    public AdLoadCallback getAdListener() {
        long startTime = System.currentTimeMillis();
        AdLoadCallback result = adCallback2;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000148L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdPositionId() {
        long startTime = System.currentTimeMillis();
        String result = adKey;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Walks from the head through getParent and returns false at the first link whose loaders are
     * not all finished. It returns true only when every link is finished or there is no chain. For
     * example, if the head has finished but its parent has not, the result is false.
     */
    public boolean isAllChecksPassed() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain current = adChain;
        if (current == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        while (current != null) {
            if (!current.allLoadersFinished()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1717489000148L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            current = current.getParent();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000148L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    /**
     * Sets FLAG_2 after clearFlags; in the reverse order the clear would erase the new bit.
     * notifyStateChanged runs last so observers see the final flag state.
     */
    public void resetState() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        setFlag(FLAG_2);
        notifyStateChanged();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public AdLoaderChain getChainHead() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain result = adChain;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String result = sessionId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads only the FLAG_READY bit (32); other bits do not affect the result.
     */
    public boolean isShowing() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_READY);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checking for a null chain first keeps isAvailable from being called on null. Past the two
     * chain checks, the ad is showable unless isEcpmBelowLimit rejects the current loader, which
     * is called with a null first argument.
     */
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        if (adChain == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!adChain.isAvailable()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717489000148L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = !isEcpmBelowLimit(null, AdController.this.getCurrentLoader());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000148L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
    /**
     * Like incrementRequestCount, but it bumps the index instead of the priority, for example from
     * 0 to 1; the parameter again shadows the field.
     */
    public void incrementShowCount(String adKey) {
        long startTime = System.currentTimeMillis();
        AdPositionState state = getPageCache(adKey);
        state.setIndex(state.getIndex() + 1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000147L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the wrapper typed as the AdListener it extends, so callers get the wrapped listener
     * rather than a raw one.
     */
    public AdListener getLoaderConfig() {
        long startTime = System.currentTimeMillis();
        AdListenerWrapper result = listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Marks the 0x10 bit (16) through setFlag; none of the named constants above covers this bit.
     */
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        setFlag(0x10);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717489000146L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
