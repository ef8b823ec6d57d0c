/*
 * Runs one ad-loading chain on top of BaseAdLoaderManager. onStart resets and configures the
 * AdLoadScheduler2 and the AdListLoader, then stops if the request is cancelled or skipped;
 * otherwise it asks the list loader for entries without waiting. The callback stores the list,
 * hands it to the scheduler and calls finishLoad. finishLoad either releases the chain when
 * nothing is loadable, or restarts the scheduler and publishes headLoader. Per-loader success and
 * failure, price comparison, reachability and retry are all routed through the scheduler, which is
 * built once per chain and torn down in destroy.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Subclasses supply the skip decision through shouldSkipAd; loadController must be assigned before
 * onStart runs, because startRequest dereferences it.
 */
public abstract class AbstractAdChain2 extends BaseAdLoaderManager {

    /**
     * Returned by getTag and passed as the tag to both the scheduler and the list loader.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Never assigned in this class; it is only read, both in log messages and when finishLoad
     * appends it to logBuffer.
     */
    public String requestKey;
    /**
     * Final and created in the constructor with this chain as its owner, so each chain has exactly
     * one scheduler for its whole life.
     */
    public final AdLoadScheduler2 adHandler;
    public AdListLoader loadController;
    /**
     * Null until the list callback arrives and again after destroy; isEmpty treats null the same
     * as a list with no entries.
     */
    public List<AdEntry> adList;

    /**
     * When this returns true, onStart logs a warning, calls prepare and onRelease, and never
     * requests the list.
     */
    public abstract boolean shouldSkipAd();

    public abstract boolean isAdReady();

    /**
     * Runs once the list has arrived. A destroyed chain returns at once; otherwise it either
     * releases an empty chain or restarts scheduling.
     */
    public void finishLoad() {
        long startNow = System.currentTimeMillis();
        if (destroyed) {
            long timeDiff = System.currentTimeMillis() - startNow;
            if (timeDiff > 1717489000062L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Cleared before the emptiness check, so both the release path and the restart path
        // continue with an empty loaderList.
        loaderList.clear();
        // For example, if the base manager reports entries but adList has 0 items, the chain
        // counts as empty and is released.
        if (isEmpty()) {
            LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onRelease();
            long timeDiff = System.currentTimeMillis() - startNow;
            if (timeDiff > 1717489000062L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        logBuffer.append(requestKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // onListLoaded has already called setChannelList, so the restart works on the newly
        // received list.
        adHandler.restart();
        // AdRuntime.headLoader is a static field, so whichever chain reaches this line last
        // overwrites it.
        AdRuntime.headLoader = headLoader;
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000063L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The scheduler receives this chain while the constructor is still running, before any
     * subclass fields are initialised.
     */
    public AbstractAdChain2(ConfigState configState, PositionConfigBean positionConfigBean) {
        super(configState);
        aborted = true;
        adHandler = new AdLoadScheduler2(this);
    }

    @Override
    public boolean isLoaderValid(AdLoader adLoader) {
        long startNow = System.currentTimeMillis();
        // Short-circuit evaluation means adLoader.isValid is only called when the base check
        // rejects the loader.
        boolean loaderIsValid = super.isLoaderValid(adLoader) || adLoader.isValid();
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderIsValid;
    }

    /**
     * adList must be set before finishLoad, because finishLoad's isEmpty check reads it.
     */
    private void onListLoaded(List list) {
        long startNow = System.currentTimeMillis();
        adList = list;
        adHandler.setChannelList(list);
        finishLoad();
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000063L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long startNow = System.currentTimeMillis();
        String tag = LOG_TAG;
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public boolean isHigherPrice(AdLoader adLoader, AdLoader adLoader2) {
        long startNow = System.currentTimeMillis();
        boolean higherPrice = adHandler.compareLoaders(adLoader, adLoader2);
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return higherPrice;
    }

    /**
     * Hook called on the skip path in onStart just before onRelease; it does nothing here.
     */
    public void prepare() {
        long startNow = System.currentTimeMillis();
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearHead(boolean b) {
        long startNow = System.currentTimeMillis();
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Readiness here is whether LogUtils logging is enabled; onFinish uses it only to decide
     * whether to write the loader dump.
     */
    public boolean isReady() {
        long startNow = System.currentTimeMillis();
        boolean ready = LogUtils.getEnabled();
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Returns false here, so onStart passes this check unless a subclass overrides it.
     */
    public boolean isCancelled() {
        long startNow = System.currentTimeMillis();
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The scheduler is reset before it is configured, so the debug tag, prefix and tag are applied
     * to a cleared scheduler.
     */
    public void startRequest() {
        long startNow = System.currentTimeMillis();
        adHandler.reset();
        adHandler.configure(debugTag, logPrefix, getTag());
        loadController.setLogInfo(getTag(), logPrefix);
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startNow = System.currentTimeMillis();
        LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        startRequest();
        if (isCancelled()) {
            long timeDiff = System.currentTimeMillis() - startNow;
            if (timeDiff > 1717489000062L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (shouldSkipAd()) {
            LogUtils.logWarn(debugTag, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            prepare();
            onRelease();
            long timeDiff = System.currentTimeMillis() - startNow;
            if (timeDiff > 1717489000062L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Returns without waiting; the chain continues in onListLoaded whenever the list loader
        // invokes the callback.
        loadController.loadAdsAsync(list -> onListLoaded(list));
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long startNow = System.currentTimeMillis();
        boolean empty = true;
        if (!super.isEmpty()) {
            if (adList != null && adList.size() != 0) {
                empty = false;
            }
        }
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    @Override
    public void checkRetry(AdLoader adLoader) {
        long startNow = System.currentTimeMillis();
        if (bidInfo.getCount() < tier && isChainValid()) {
            LogUtils.infoBanner(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidInfo.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + tier + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adHandler.onLoadError(adLoader, bidInfo.getCount());
        } else if (isChainValid() && tier > 1 && bidInfo.getCount() >= tier) {
            LogUtils.infoBanner(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidInfo.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + tier + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && tier <= 1) {
            LogUtils.logInfoNoFile(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000063L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadSuccess(AdLoader adLoader) {
        long startNow = System.currentTimeMillis();
        adHandler.requestLoad(adLoader, false);
        super.onLoadSuccess(adLoader);
        adHandler.onLoadDone(adLoader, false);
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFailed(AdLoader adLoader) {
        long startNow = System.currentTimeMillis();
        adHandler.requestLoad(adLoader, true);
        super.onLoadFailed(adLoader);
        adHandler.onLoadDone(adLoader, true);
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish() {
        long startNow = System.currentTimeMillis();
        if (isReady()) {
            LogUtils.logDebug(getTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdLoader node = headLoader; node != null; node = node.getNext()) {
                String loaderState = adHandler.describeLoader(node);
                LogUtils.logDebug(getTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderState);
            }
            if (bestLoader != null) {
                LogUtils.logInfoNoFile(getTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils.logDebug(getTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onFinish();
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resetState() {
        long startNow = System.currentTimeMillis();
        adHandler.cancel();
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheStale() {
        long startNow = System.currentTimeMillis();
        boolean cacheExpired = false;
        if (adHandler.isCancelled() && tier > 1) {
            cacheExpired = true;
        }
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000063L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheExpired;
    }

    @Override
    public boolean canReachLoader(AdLoader adLoader) {
        long startNow = System.currentTimeMillis();
        boolean reachable = adHandler.dispatchNext(adLoader);
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reachable;
    }

    @Override
    public void scheduleDelayedLoad() {
        long startNow = System.currentTimeMillis();
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000062L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startNow = System.currentTimeMillis();
        super.destroy();
        adHandler.destroy();
        adList = null;
        long timeDiff = System.currentTimeMillis() - startNow;
        if (timeDiff > 1717489000063L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
