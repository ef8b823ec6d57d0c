/*
 * Chooses an ad loader from a chain of candidates and either shows it, swaps in a replacement,
 * hands off to a parent chain or reports an error. runShowFlow does the showing: it takes a loader
 * from the slot, or else the first one from AdLoaderSelector, and checks its flags. It then
 * retries with a replacement, fails with an error, or shows a duplicate of the chosen loader.
 * isAvailable uses the same chain state to answer whether an ad can be shown, replacing unusable
 * loaders and recursing as it goes. Both paths change state inherited from BaseAdLoaderManager:
 * loaderList, logBuffer, loadSucceeded, the reporter callbacks and the slot's failure marks.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class CascadeAdLoader extends BaseAdLoaderManager {
    public CascadeAdLoader(ConfigState config) {
        super(config);
        // adType and loadMode are read from fields here, so they must already be set by the super
        // constructor, which Java runs before this line; the prefix is built once and reused by
        // every log call in the chain.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadMode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Static so it can run against any BaseAdLoaderManager passed as chain; activity and i are
     * passed unchanged to whichever showAd or show call ends the flow.
     */
    public static void runShowFlow(BaseAdLoaderManager chain, Activity activity, int i) {
        // Start time for the elapsed-time check that runs before each return in this method; the
        // value is printed only when it exceeds the fixed constant.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.log(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader takeSlotLoader = chain.takeSlotLoader(true);
        // Computed from loaderList before the list is changed below; it is the preferred
        // replacement if the taken loader turns out to be unusable.
        AdLoader findHighestPriorityLoader = findHighestPriorityLoader(chain.loaderList);
        // A non-empty loader list marks the slot as failed for slotId before any show attempt; an
        // empty list skips this.
        if (chain.loaderList.size() > 0) {
            chain.getSlot().markLoadFailed(chain.slotId);
        }
        if (takeSlotLoader == null) {
            // Used only when the slot yielded no loader; only the first selected entry is kept,
            // and an empty array leaves takeSlotLoader null, which leads to the parent or error
            // branch.
            AdLoader[] selectTopLoaders = AdLoaderSelector.selectTopLoaders(chain.adType, chain.slot, null, true, false);
            if (selectTopLoaders.length > 0) {
                takeSlotLoader = selectTopLoaders[0];
            }
            if (takeSlotLoader != null) {
                // A loader found by the selector is marked as a successful load and inserted into
                // the chain so later lookups see it.
                chain.loadSucceeded = true;
                chain.insertLoader(takeSlotLoader);
            } else {
                LogUtils.log(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (takeSlotLoader != null) {
            takeSlotLoader.setChain(chain);
            LogUtils.log(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Despite its name, this flag holds isInvalid(); together with canLoad it decides
            // whether the loader is rejected at the branch below.
            boolean isReady = takeSlotLoader.isInvalid();
            boolean canLoad = PrioritizedAdLoader.canLoad(takeSlotLoader);
            // needsValidation is true only when the loader is not invalid, canLoad is false and
            // its source type is enabled for this ad type (the third argument is the negation of
            // isNativeAd()).
            boolean needsValidation = (isReady || canLoad || !AdLoaderManager2.isSourceEnabled(takeSlotLoader.getSource().getSourceType(), takeSlotLoader.getAdType(), !takeSlotLoader.isNativeAd())) ? false : true;
            // A passing validateSource turns the loader into a rejected one. Example: isInvalid
            // false, canLoad false, source enabled, validateSource true, so isReady becomes true
            // and the branch below is taken.
            if (needsValidation && chain.validateSource(takeSlotLoader)) {
                isReady = true;
            }
            // Rejection branch: the taken loader is not shown, and an error event is built from
            // the two flags for logging and possible reporting.
            if (isReady || canLoad) {
                ErrorInfo createErrorEvent = chain.createErrorEvent(takeSlotLoader, isReady, canLoad);
                LogUtils.log(chain.debugTag, chain.logPrefix + createErrorEvent.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeSlotLoader.getSourceId());
                // The best loader from the original list is preferred and is removed from
                // loaderList so a later pass cannot pick it again.
                if (findHighestPriorityLoader != null) {
                    chain.loaderList.remove(findHighestPriorityLoader);
                    LogUtils.logInfo(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + findHighestPriorityLoader.getSourceId(), chain.preloaded);
                } else {
                    chain.logLoaderSuccess(takeSlotLoader);
                    // Without a best-list candidate another loader is fetched; getting back the
                    // rejected loader itself counts as none, so the flow does not retry it.
                    findHighestPriorityLoader = chain.fetchLoader(takeSlotLoader.isUsed(), true);
                    if (findHighestPriorityLoader == takeSlotLoader) {
                        findHighestPriorityLoader = null;
                    }
                    if (findHighestPriorityLoader != null) {
                        LogUtils.logInfo(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + findHighestPriorityLoader.getSourceId(), chain.preloaded);
                    }
                }
                // With a replacement, the rejected loader is logged as not successful and the
                // replacement is inserted before chain.showAd runs; for a CascadeAdLoader that
                // call re-enters runShowFlow.
                if (findHighestPriorityLoader != null) {
                    LogUtils.log(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + findHighestPriorityLoader.getSourceId());
                    chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.logLoader(takeSlotLoader, false);
                    chain.insertLoader(findHighestPriorityLoader);
                    chain.showAd(activity, i);
                } else {
                    LogUtils.log(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no replacement, the failure reason is the error code, decoded text and
                    // message joined; it is stored on the loader for the slot before the reporter,
                    // if any, gets the error.
                    String failReason = createErrorEvent.getCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + createErrorEvent.getMessage();
                    takeSlotLoader.markShowFailed(chain.getSlot(), failReason);
                    AdListener4 reporter = chain.reporter;
                    if (reporter != null) {
                        reporter.onError(createErrorEvent);
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtils.logDebug(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeSlotLoader.getSourceId());
            // The cache check result is passed to whichever replacement lookup runs below.
            boolean hasCachedValue = AdCacheManager2.hasCachedValue(takeSlotLoader);
            AdLoader selectedLoader;
            // With debugEnabled, findLoaders returns a pair: index 0 is the replacement to show
            // and index 1 a fallback for loadWithFallback; otherwise findNextLoader gives a single
            // replacement.
            if (chain.debugEnabled) {
                AdLoader[] findLoaders = chain.findLoaders(takeSlotLoader, hasCachedValue);
                selectedLoader = findLoaders[0];
                AdLoader fallbackLoader = findLoaders[1];
                if (selectedLoader != null) {
                    // A cache-type loader is released before its replacement is inserted; a
                    // non-cache loader is instead recorded under logTag and the slot is marked
                    // failed.
                    if (takeSlotLoader.isCacheAd()) {
                        takeSlotLoader.release();
                    }
                    chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.logLoaderSuccess(takeSlotLoader);
                    chain.insertLoader(selectedLoader);
                    if (!takeSlotLoader.isCacheAd()) {
                        chain.recordLoader(chain.logTag, takeSlotLoader);
                        chain.getSlot().markLoadFailed(chain.slotId);
                    }
                    // Valid cache for the replaced loader is reported through EventReporter2 with
                    // argument 1; the non-debug path below does not report this case.
                    if (AdCacheManager2.isCacheValid(takeSlotLoader)) {
                        EventReporter2.reportIndexed(takeSlotLoader.getMediaItem(), 1);
                    }
                    LogUtils.logDebug(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeSlotLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No replacement but a valid cache: the flow stops with error -500 and
                    // loadSucceeded set to false, releasing a cache-type loader or recording a
                    // non-cache one.
                    if (AdCacheManager2.isCacheValid(takeSlotLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtils.logWarn(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter2.reportIndexed(takeSlotLoader.getMediaItem(), 1);
                        if (!takeSlotLoader.isCacheAd()) {
                            chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.logLoaderSuccess(takeSlotLoader);
                            chain.recordLoader(chain.logTag, takeSlotLoader);
                            chain.getSlot().markLoadFailed(chain.slotId);
                        } else {
                            LogUtils.logDebug(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            takeSlotLoader.release();
                        }
                        chain.loadSucceeded = false;
                        AdListener4 reporter = chain.reporter;
                        if (reporter != null) {
                            reporter.onError(new ErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717489000079L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtils.logDebug(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No replacement and no valid cache: the taken loader itself becomes the one
                    // to show.
                    selectedLoader = takeSlotLoader;
                }
                // In the debug path, loadWithFallback runs only when a slot exists and the
                // selected loader is not below its bid limit; the same check at the end then
                // decides whether to show.
                if (chain.getSlot() != null && !chain.getSlot().isBelowBidLimit(null, selectedLoader)) {
                    AdLoadHelper.loadWithFallback(selectedLoader, takeSlotLoader, fallbackLoader);
                }
            } else {
                selectedLoader = chain.findNextLoader(takeSlotLoader, hasCachedValue);
                if (selectedLoader != null) {
                    chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.logLoaderSuccess(takeSlotLoader);
                    chain.insertLoader(selectedLoader);
                    if (!takeSlotLoader.isCacheAd()) {
                        chain.recordLoader(chain.logTag, takeSlotLoader);
                        chain.getSlot().markLoadFailed(chain.slotId);
                    }
                    LogUtils.logDebug(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeSlotLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdCacheManager2.isCacheValid(takeSlotLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtils.logWarn(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter2.reportIndexed(takeSlotLoader.getMediaItem(), 1);
                        if (!takeSlotLoader.isCacheAd()) {
                            chain.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.logLoaderSuccess(takeSlotLoader);
                            chain.recordLoader(chain.logTag, takeSlotLoader);
                            chain.getSlot().markLoadFailed(chain.slotId);
                        } else {
                            LogUtils.logDebug(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            takeSlotLoader.release();
                        }
                        chain.loadSucceeded = false;
                        AdListener4 reporter = chain.reporter;
                        if (reporter != null) {
                            reporter.onError(new ErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717489000079L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtils.logDebug(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    selectedLoader = takeSlotLoader;
                }
            }
            // What is shown is a duplicate built from the chain's context, slot, requestConfig,
            // slotId and reporter, not the selected loader itself; a null slot or a loader below
            // the bid limit only reports a load event.
            if (chain.getSlot() != null && !chain.getSlot().isBelowBidLimit(null, selectedLoader)) {
                AdLoader showLoader = selectedLoader.duplicate(chain.context, chain.getSlot(), chain.requestConfig, chain.slotId, chain.reporter);
                showLoader.setChain(chain);
                showLoader.show(activity, i);
            } else {
                chain.reportLoadEvent(selectedLoader);
            }
        } else if (chain.parent != null) {
            LogUtils.log(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            chain.parent.showAd(activity, i);
        } else {
            LogUtils.log(chain.debugTag, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            chain.loadSucceeded = false;
            int errorCode;
            String errorMessage;
            // Without a parent, the error code is 509 if the slot is registered and 500 if not;
            // loadSucceeded is cleared either way.
            if (chain.isSlotRegistered()) {
                errorCode = 509;
                errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            AdListener4 reporter = chain.reporter;
            if (reporter != null) {
                reporter.onError(new ErrorInfo(errorCode, errorMessage));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Linear scan in which a higher priority wins, ties go to a higher ecpmRank and then to a
     * higher weight; strict comparisons keep the earlier loader on a full tie, and an empty list
     * gives null. Example: A(p2, rank1, w5), B(p2, rank1, w7), C(p1, rank9, w9) returns B.
     */
    private static AdLoader findHighestPriorityLoader(List<AdLoader> list) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = null;
        for (AdLoader next : list) {
            if (adLoader == null || (adLoader.getPriority() == next.getPriority() ? adLoader.ecpmRank == next.ecpmRank ? adLoader.getWeight() < next.getWeight() : adLoader.ecpmRank < next.ecpmRank : adLoader.getPriority() < next.getPriority())) {
                adLoader = next;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        runShowFlow(this, activity, i);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // A null next ad means this chain has nothing left, which leads to the parent check below.
        AdLoader nextAd = getNextAd(true);
        if (nextAd != null) {
            // && binds tighter than ||, so the ad counts as available if it is not a cache ad, not
            // expired and not used, or else if it is not invalid and canLoad is false. Example: a
            // cache ad that is not invalid with canLoad false returns true.
            if (!nextAd.isCacheAd() && !nextAd.isExpired() && !nextAd.isUsed() || !nextAd.isInvalid() && !PrioritizedAdLoader.canLoad(nextAd)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // An unusable ad is swapped for takeLoader(nextAd.isUsed()); the replacement is
            // inserted and isAvailable recurses to check it, and with no replacement the answer is
            // false.
            AdLoader takeLoaderAt = takeLoader(nextAd.isUsed());
            if (takeLoaderAt != null) {
                LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeLoaderAt.getSourceId(), this.preloaded);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logLoaderSuccess(nextAd);
                insertLoader(takeLoaderAt);
                boolean isAvailable = isAvailable();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000078L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isAvailable;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (this.parent != null) {
            boolean parentAvailable = this.parent.isAvailable();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentAvailable;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
