/*
 * Wraps ad loaders in a waterfall chain that records load results and decides which loader gets
 * shown. create builds the chain and attaches a first loader, which becomes both head and tail and
 * is bound to the chain through setChain. The load callbacks (onLoadSuccess, onLoadFailed, and
 * onStart through notifyAdShown) all end in handleLoadResult. handleLoadResult sets the shared
 * loadSucceeded flag and posts a loaded or failed notice to the main thread. showAd and
 * takeSlotLoader hand out a loader only after loadSucceeded is true. showAd and isAvailable may
 * swap an expired or reloadable first loader for a replacement and retry recursively.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class WaterfallAdLoader2 extends AdLoaderChain {

    public WaterfallAdLoader2(ConfigState config) {
        super(config);
        // The bid label placed in logPrefix depends on whether the slot is enabled; when it is
        // not, the default label computed first is used.
        String defaultBid = i11Ili.iIll(new byte[]{}, new byte[]{});
        String bid = slot.isEnabled()
                ? i11Ili.iIll(new byte[]{}, new byte[]{}) : defaultBid;
        // logPrefix is built once here from adType, the config name and loadMode, and starts every
        // log line the chain writes; slot, adType and loadMode are read right after super(config),
        // so they hold whatever the superclass constructor assigned.
        logPrefix = i11Ili.iIll(new byte[]{}, new byte[]{}) + adType + i11Ili.iIll(new byte[]{}, new byte[]{})
                + config.getName() + i11Ili.iIll(new byte[]{}, new byte[]{}) + loadMode
                + i11Ili.iIll(new byte[]{}, new byte[]{})
                + bid + i11Ili.iIll(new byte[]{}, new byte[]{});
    }

    /**
     * Reached through a post from handleLoadResult; it logs the success and forwards it to
     * reporter, and when reporter is null only the log is written.
     */
    private void notifyAdLoaded() {
        // Every method here records a start time and, before returning, prints the elapsed time
        // only if it exceeds the fixed threshold below; these checks only print and never change a
        // result.
        long thisTime = System.currentTimeMillis();
        LogUtils.logInfo(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}), preloaded);
        if (reporter != null) {
            reporter.onAdLoaded();
        }

        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The loader's own isLoaded() state decides the outcome, not which callback called in, so a
     * loaded loader passed in through onLoadFailed still counts as a success.
     */
    private void handleLoadResult(AdLoader loader) {
        long thisTime = System.currentTimeMillis();
        // An empty chain ignores the result, leaving loadSucceeded and the reporter untouched.
        if (isEmpty()) {
            long costTime = System.currentTimeMillis() - thisTime;
            if (costTime > 1717489000076L) {
                System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.isLoaded()) {
            // loadSucceeded gates showAd and takeSlotLoader; it is set here, before the notice is
            // posted, so those methods see the new state without waiting for the main thread to
            // run notifyAdLoaded.
            loadSucceeded = true;
            AdLoader nextLoader = pollFirstLoader();
            // Log detail for the chain's current first loader; when pollFirstLoader returns null
            // the detail is an empty string.
            String outOfCacheInfo = nextLoader != null
                    ? i11Ili.iIll(new byte[]{}, new byte[]{}) + nextLoader.getSourceId()
                    + i11Ili.iIll(new byte[]{}, new byte[]{}) + nextLoader.getPositionId()
                    + i11Ili.iIll(new byte[]{}, new byte[]{}) + nextLoader.getEcpm()
                    + i11Ili.iIll(new byte[]{}, new byte[]{}) : "";
            LogUtils.logInfo(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + i11Ili.iIll(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + i11Ili.iIll(new byte[]{}, new byte[]{}) + loader.getPositionId(), preloaded);
            LogUtils.logInfo(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}) + outOfCacheInfo, preloaded);
            // Reporter callbacks are posted instead of called in place, so they run on the main
            // thread.
            ThreadUtils2.postToMainThread(this::notifyAdLoaded);
        } else {
            // A failed load clears the flag, so a later showAd reports error -500 instead of
            // showing.
            loadSucceeded = false;
            ThreadUtils2.postToMainThread(this::notifyAdFailed);
        }

        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the given loader both head and tail of this chain, whether or not it already belongs
     * to another chain.
     */
    private void attachLoader(AdLoader loader) {
        long thisTime = System.currentTimeMillis();
        headLoader = loader;
        tailLoader = loader;

        // Only a loader with no chain, or with a chain that is not a WaterfallAdLoader2, has its
        // start logged and is rebound here; a loader already bound to any WaterfallAdLoader2,
        // including another instance, keeps its existing chain.
        if (loader.getChain() == null || !(loader.getChain() instanceof WaterfallAdLoader2)) {
            // loader 之前并未加入链中，那么，记录初始信息
            logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
            logLoaderSuccess(loader);

            // 记录最后一个
            headLoader = loader;
            tailLoader = loader;
            loader.setChain(this);
        }

        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Factory that constructs the chain and then attaches the first loader, so the returned chain
     * has adLoader as both head and tail.
     */
    public static WaterfallAdLoader2 create(ConfigState config, AdLoader adLoader) {
        long thisTime = System.currentTimeMillis();

        WaterfallAdLoader2 loader = new WaterfallAdLoader2(config);
        loader.attachLoader(adLoader);

        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Hands headLoader to onLoadFailed, so handleLoadResult decides the outcome from
     * headLoader.isLoaded(); a null head returns early there.
     */
    private void notifyAdShown() {
        long thisTime = System.currentTimeMillis();
        onLoadFailed(headLoader);

        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a failure with a fixed message; nothing happens when reporter is null.
     */
    private void notifyAdFailed() {
        long thisTime = System.currentTimeMillis();
        if (reporter != null) {
            reporter.onAdFailed(i11Ili.iIll(new byte[]{}, new byte[]{}));
        }

        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the chain's first loader, replacing it first if it is expired, can be reloaded, or is
     * flagged by source validation, and recursing with each replacement until one passes or none
     * is left. If no load has succeeded, it reports error -500 and shows nothing.
     */
    @Override
    public void showAd(Activity activity, int currentSlotCount) {
        long thisTime = System.currentTimeMillis();
        LogUtils.logInfo(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}), preloaded);
        if (loadSucceeded) {
            AdLoader loader = pollFirstLoader();
            // No first loader: an enabled slot with a reporter gets show error 506; in every other
            // case, including an enabled slot whose reporter is null, event 509 is reported
            // instead.
            if (loader == null) {
                if (getSlot() != null && getSlot().isEnabled()) {
                    if (reporter != null) {
                        reporter.onAdShowError(new ErrorInfo(506, i11Ili.iIll(new byte[]{}, new byte[]{})));
                        long costTime = System.currentTimeMillis() - thisTime;
                        if (costTime > 1717489000076L) {
                            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }

                LogUtils.logInfo(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}), preloaded);
                reportEvent(new ErrorInfo(509, i11Ili.iIll(new byte[]{}, new byte[]{})));
                long costTime = System.currentTimeMillis() - thisTime;
                if (costTime > 1717489000076L) {
                    System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 展示前重新加入监听
            loader.setChain(this);

            LogUtils.logInfo(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}), preloaded);
            // Two reasons to replace the loader: it has expired, or PrioritizedAdLoader allows
            // loading it again.
            boolean needShowRedirectReload = loader.isExpired();
            boolean needLoadRedirectReload = PrioritizedAdLoader.canLoad(loader);
            // A third reason applies only when neither of the first two holds and the source is
            // enabled for this ad type (the last argument is true for non-native ads); if
            // validateSource then returns true, the loader is handled like an expired one.
            if (!needShowRedirectReload && !needLoadRedirectReload && AdLoaderManager2.isSourceEnabled(loader.getAdSource().getSourceType(), loader.getAdType(), !loader.isNativeAd())) {
                if (validateSource(loader)) {
                    needShowRedirectReload = true;
                }
            }

            if (needShowRedirectReload || needLoadRedirectReload) {
                ErrorInfo error = createErrorEvent(loader, needShowRedirectReload, needLoadRedirectReload);
                LogUtils.logInfo(debugTag, logPrefix + error.getMessage() + i11Ili.iIll(new byte[]{}, new byte[]{}) + loader.getPositionId(), preloaded);

                this.logLoaderSuccess(loader);

                // The replacement search keeps the bidding kind of the current loader; getting the
                // same loader back counts as no replacement, which also stops the recursive showAd
                // from retrying that loader.
                AdLoader nextLoader = fetchLoader(loader.isBidding(), true);
                if (nextLoader == loader) {
                    // 还是同一个，置空以走下面没有广告的逻辑
                    nextLoader = null;
                }
                if (nextLoader != null) {
                    LogUtils.logInfo(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), preloaded);
                    logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
                    logLoader(loader, false);
                    insertLoader(nextLoader);
                    // Retries the whole show path after inserting the replacement; the recursion
                    // ends once fetchLoader yields no different loader or a loader passes the
                    // checks above.
                    showAd(activity, currentSlotCount);
                } else {
                    LogUtils.logInfo(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}), preloaded);
                    // The failure is recorded on the loader itself as code, separator and message,
                    // and the same ErrorInfo is then reported for the chain.
                    String msg = error.getCode() + i11Ili.iIll(new byte[]{}, new byte[]{}) + error.getMessage();
                    loader.markShowFailed(getSlot(), msg);
                    reportEvent(error);
                }
                long costTime = System.currentTimeMillis() - thisTime;
                if (costTime > 1717489000076L) {
                    System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
                return;
            }

            LogUtils.logDebug(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}) + loader.getPositionId());

            // Whether a cached value exists for the loader is passed to both successor searches
            // below.
            boolean isCached = AdCacheManager2.hasCachedValue(loader);
            // Without bidding, findNextLoader picks at most one successor; with bidding,
            // findLoaders supplies a successor and a tail loader.
            if (!bidding) {
                AdLoader nextLoader = findNextLoader(loader, isCached);
                if (nextLoader != null) {
                    logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
                    this.logLoaderSuccess(loader);
                    // With a successor, the current loader is logged and the successor inserted;
                    // only a non-cache loader is recorded and reported to AdController, and the
                    // successor is the one shown below.
                    insertLoader(nextLoader);

                    if (!loader.isCacheAd()) {
                        recordLoader(logTag, loader);
                        AdController.notifyResult(getSlot(), slotId);
                    }
                    LogUtils.logDebug(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}) + nextLoader.getDescription()
                            + i11Ili.iIll(new byte[]{}, new byte[]{}) + loader.getDescription()
                            + i11Ili.iIll(new byte[]{}, new byte[]{}));
                    loader = nextLoader;
                } else {
                    // No successor: a still-valid cache entry ends the show with error -500 and
                    // clears loadSucceeded, so later showAd calls also fail until a new load
                    // result arrives; an invalid cache lets the current loader be shown.
                    if (AdCacheManager2.isCacheValid(loader)) {
                        i11Ili.iIll(new byte[]{}, new byte[]{});
                        LogUtils.logWarn(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        if (loader.isCacheAd()) {
                            LogUtils.logDebug(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}));
                            loader.setFromCache(false);
                        }
                        EventReporter2.reportIndexed(loader.getMediaItem(), 1);
                        loadSucceeded = false;
                        if (reporter != null) {
                            reporter.onAdShowError(new ErrorInfo(-500, i11Ili.iIll(new byte[]{}, new byte[]{})));
                        }
                        long costTime = System.currentTimeMillis() - thisTime;
                        if (costTime > 1717489000076L) {
                            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtils.logDebug(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                // findLoaders returns a two-element array, index 0 the successor and index 1 a
                // tail loader; this local tailLoader shadows the field of the same name and is
                // used only for loadWithFallback.
                AdLoader[] data = findLoaders(loader, isCached);
                AdLoader nextLoader = data[0];
                AdLoader tailLoader = data[1];
                // Same cache rule as the branch without bidding, except that without a valid cache
                // the current loader itself becomes nextLoader, so the code below always has a
                // non-null nextLoader.
                if (nextLoader == null) {
                    if (AdCacheManager2.isCacheValid(loader)) {
                        i11Ili.iIll(new byte[]{}, new byte[]{});
                        LogUtils.logWarn(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        if (loader.isCacheAd()) {
                            LogUtils.logDebug(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}));
                            loader.setFromCache(false);
                        }
                        EventReporter2.reportIndexed(loader.getMediaItem(), 1);
                        loadSucceeded = false;
                        if (reporter != null) {
                            reporter.onAdShowError(new ErrorInfo(-500, i11Ili.iIll(new byte[]{}, new byte[]{})));
                        }
                        long costTime = System.currentTimeMillis() - thisTime;
                        if (costTime > 1717489000076L) {
                            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtils.logDebug(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        nextLoader = loader;
                    }
                } else {
                    // With a successor, the current loader loses its from-cache mark before it is
                    // logged and recorded, and a valid cache entry is reported with index 1.
                    if (loader.isCacheAd()) {
                        loader.setFromCache(false);
                    }

                    logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
                    this.logLoaderSuccess(loader);
                    insertLoader(nextLoader);

                    if (!loader.isCacheAd()) {
                        recordLoader(logTag, loader);
                        AdController.notifyResult(getSlot(), slotId);
                    }

                    if (AdCacheManager2.isCacheValid(loader)) {
                        EventReporter2.reportIndexed(loader.getMediaItem(), 1);
                    }
                    LogUtils.logDebug(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}) + nextLoader.getDescription()
                            + i11Ili.iIll(new byte[]{}, new byte[]{}) + loader.getDescription()
                            + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }

                AdController tempStrategy = slot;
                // loadWithFallback runs with successor, current loader and tail only when a slot
                // exists and nextLoader is not below its bid limit.
                if (tempStrategy != null && !tempStrategy.isBelowBidLimit(null, nextLoader)) {
                    AdLoadHelper.loadWithFallback(nextLoader, loader, tailLoader);
                }
                loader = nextLoader;
            }

            AdController tempStrategy = slot;
            // The final loader is shown through a duplicate bound to this chain and its reporter,
            // so the loader object held in the chain is not the one displayed; a null slot, or a
            // loader below the bid limit, is reported as a load event instead.
            if (tempStrategy != null && !tempStrategy.isBelowBidLimit(null, loader)) {
                AdLoader copyLoader = loader.duplicate(context, getSlot(), requestConfig, slotId, this.reporter);
                copyLoader.setChain(this);
                copyLoader.show(activity, currentSlotCount);
            } else {
                reportLoadEvent(loader);
            }
        } else {
            // No successful load yet, so nothing is shown and error -500 is reported.
            LogUtils.logInfo(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}), preloaded);
            reportEvent(new ErrorInfo(-500, i11Ili.iIll(new byte[]{}, new byte[]{})));
        }

        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores a null loader; otherwise it logs the source and position and passes the loader to
     * handleLoadResult, where isLoaded() decides between success and failure.
     */
    @Override
    public void onLoadFailed(AdLoader loader) {
        long thisTime = System.currentTimeMillis();

        if (loader == null) {
            long costTime = System.currentTimeMillis() - thisTime;
            if (costTime > 1717489000076L) {
                System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.logInfo(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + i11Ili.iIll(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + i11Ili.iIll(new byte[]{}, new byte[]{}), preloaded);

        handleLoadResult(loader);

        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does no work beyond the elapsed-time check.
     */
    @Override
    public void onRelease() {
        long thisTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null whenever no load has succeeded. With a head loader it returns that head's
     * target loader, which may be null. With no head it returns null if canLoadAnotherLoader is
     * false; otherwise it takes a non-bidding loader via takeLoader(false), inserts it and returns
     * the chain's first loader.
     */
    @Override
    public AdLoader takeSlotLoader(boolean canLoadAnotherLoader) {
        long thisTime = System.currentTimeMillis();

        if (loadSucceeded) {
            AdLoader loader = headLoader;
            if (loader != null) {
                AdLoader linkedLoader = loader.getTargetLoader();
                long costTime = System.currentTimeMillis() - thisTime;
                if (costTime > 1717489000076L) {
                    System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
                return linkedLoader;
            }

            if (!canLoadAnotherLoader) {
                long costTime = System.currentTimeMillis() - thisTime;
                if (costTime > 1717489000076L) {
                    System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            AdLoader nextLoader = takeLoader(false);
            if (nextLoader != null) {
                LogUtils.logInfo(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), preloaded);
                insertLoader(nextLoader);
                AdLoader adLoader = pollFirstLoader();
                long costTime = System.currentTimeMillis() - thisTime;
                if (costTime > 1717489000076L) {
                    System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
                return adLoader;
            }
        }

        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Changes the chain as it checks it. A first loader that is cached, loaded or bidding, and
     * also expired or reloadable, is replaced through takeLoader with the same bidding kind, and
     * the check repeats on whatever pollFirstLoader then returns. With no replacement the result
     * is false. A first loader outside the first group, or one that is neither expired nor
     * reloadable, yields true.
     */
    @Override
    public boolean isAvailable() {
        long thisTime = System.currentTimeMillis();

        AdLoader loader = pollFirstLoader();
        // An empty chain is unavailable.
        if (loader == null) {
            long costTime = System.currentTimeMillis() - thisTime;
            if (costTime > 1717489000076L) {
                System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if ((loader.isCacheAd() || loader.isLoaded() || loader.isBidding()) && (loader.isExpired() || PrioritizedAdLoader.canLoad(loader))) {
            AdLoader nextLoader = takeLoader(loader.isBidding());
            if (nextLoader != null) {
                LogUtils.logInfo(debugTag, this.logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), preloaded);
                logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
                logLoaderSuccess(loader);
                insertLoader(nextLoader);
                boolean isAvailable = isAvailable();

                long costTime = System.currentTimeMillis() - thisTime;
                if (costTime > 1717489000076L) {
                    System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
                return isAvailable;
            }
            long costTime = System.currentTimeMillis() - thisTime;
            if (costTime > 1717489000076L) {
                System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * An empty chain does nothing; otherwise this logs the head position and schedules
     * notifyAdShown on the main thread, which passes headLoader through onLoadFailed.
     */
    @Override
    public void onStart() {
        long thisTime = System.currentTimeMillis();
        if (isEmpty()) {
            long costTime = System.currentTimeMillis() - thisTime;
            if (costTime > 1717489000076L) {
                System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils.logVerbose(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}) + headLoader.getPositionId());
        ThreadUtils2.runOnMainThread(this::notifyAdShown, false);

        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same path as onLoadFailed but without its null check, so callers must pass a non-null
     * loader; the log reads its source name before handleLoadResult runs.
     */
    @Override
    public void onLoadSuccess(AdLoader loader) {
        long thisTime = System.currentTimeMillis();

        LogUtils.logInfo(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + i11Ili.iIll(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + i11Ili.iIll(new byte[]{}, new byte[]{}), preloaded);

        handleLoadResult(loader);

        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like onRelease, this only runs the elapsed-time check.
     */
    @Override
    public void onFinish() {
        long thisTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - thisTime;
        if (costTime > 1717489000076L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }
}
