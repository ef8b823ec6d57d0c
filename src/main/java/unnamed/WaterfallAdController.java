/*
 * Picks and shows an ad from a waterfall of loaders held in the inherited chain state. showAd
 * takes the head loader, or the top loader from AdLoaderSelector when the chain is empty. If that
 * loader fails its checks, showAd swaps in a replacement and calls itself again. Otherwise it may
 * trade the loader for a better candidate before showing a duplicate of the chosen one.
 * pollAvailableLoader removes entries from the shared loaderList as it scans, so each call changes
 * what later calls see; isAvailable uses the same replace-and-recheck pattern but only answers yes
 * or no.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;

public class WaterfallAdController extends AbstractAdChain {

    /**
     * Builds logPrefix from decoded fragments around adType, the config name and loadMode. These
     * fields are read after super(configState) returns, so they hold whatever the parent
     * constructor left in them.
     */
    public WaterfallAdController(ConfigState configState) {
        super(configState);
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + configState.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadMode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Drops unusable loaders from the list and returns the first usable one.
    private AdLoader pollAvailableLoader() {
        // Start time for the timing check; every return path prints the elapsed time only when it
        // exceeds the fixed threshold.
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty list ends the search at once with null, without touching the list.
        if (this.loaderList == null || this.loaderList.size() == 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // An explicit Iterator is used so it.remove() can drop entries during the walk; removing
        // through the list inside a for-each loop would throw ConcurrentModificationException.
        Iterator<AdLoader> it = this.loaderList.iterator();
        while (true) {
            try {
                if (!it.hasNext()) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717489000075L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                AdLoader next = it.next();
                // A loader is removed when it is expired or when PrioritizedAdLoader.canLoad
                // returns true for it. The first loader failing both tests stays in the list and
                // is returned. Example: [A expired, B canLoad true, C neither] leaves [C, ...] and
                // returns C.
                if (next.isExpired() || PrioritizedAdLoader.canLoad(next)) {
                    it.remove();
                } else {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717489000075L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return next;
                }
            } catch (Exception e) {
                // Any exception thrown during the scan ends it with null, and loaders removed
                // before the failure stay removed.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000075L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
    }

    @Override
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
        // When the chain is empty, the selector is asked for the top loaders for this adType and
        // slot and only element 0 is used. A loader found this way sets loadSucceeded and is
        // inserted, so it becomes part of the chain.
        AdLoader pollFirstLoader = pollFirstLoader();
        if (pollFirstLoader == null) {
            AdLoader[] selectTopLoaders = AdLoaderSelector.selectTopLoaders(this.adType, this.slot, null, true, false);
            if (selectTopLoaders.length > 0) {
                pollFirstLoader = selectTopLoaders[0];
            }
            if (pollFirstLoader != null) {
                this.loadSucceeded = true;
                insertLoader(pollFirstLoader);
            } else {
                LogUtils.logInfoNoFile(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Called before the head is checked, so the list is already pruned and a replacement
        // candidate is ready if the head turns out unusable.
        AdLoader pollAvailableLoader = pollAvailableLoader();
        if (pollFirstLoader != null) {
            // Binds the head to this chain so its later callbacks report back here.
            pollFirstLoader.setChain(this);
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
            boolean unusable = pollFirstLoader.isExpired();
            boolean canLoad = PrioritizedAdLoader.canLoad(pollFirstLoader);
            // The head is also marked unusable when it is unexpired, canLoad is false, its source
            // type is enabled for this ad type and native flag, and validateSource returns true.
            // If the earlier checks already fail, validateSource is not called.
            if (!(unusable || canLoad || !AdLoaderManager2.isSourceEnabled(pollFirstLoader.getSource().getSourceType(), pollFirstLoader.getAdType(), !pollFirstLoader.isNativeAd())) && validateSource(pollFirstLoader)) {
                unusable = true;
            }
            if (unusable || canLoad) {
                ErrorInfo createErrorEvent = createErrorEvent(pollFirstLoader, unusable, canLoad);
                LogUtils.logInfo(this.debugTag, this.logPrefix + createErrorEvent.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollFirstLoader.getSourceId(), this.preloaded);
                // The pruned-list candidate is preferred. Without one, fetchLoader is asked using
                // the head's used flag, and a result that is the head itself is dropped so the
                // failed loader is not retried.
                if (pollAvailableLoader != null) {
                    LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollAvailableLoader.getSourceId(), this.preloaded);
                } else {
                    logLoaderSuccess(pollFirstLoader);
                    pollAvailableLoader = fetchLoader(pollFirstLoader.isUsed(), true);
                    if (pollAvailableLoader == pollFirstLoader) {
                        pollAvailableLoader = null;
                    }
                    if (pollAvailableLoader != null) {
                        LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollAvailableLoader.getSourceId(), this.preloaded);
                    }
                }
                // The replacement is inserted and showAd runs again from the top, now seeing that
                // replacement at the head.
                if (pollAvailableLoader != null) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logLoader(pollFirstLoader, false);
                    insertLoader(pollAvailableLoader);
                    showAd(activity, i);
                } else {
                    LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
                    // With no replacement, the failure is recorded on the slot as code plus
                    // message joined by a decoded separator, and listeners get a 503 carrying the
                    // same message.
                    String failReason = createErrorEvent.getCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + createErrorEvent.getMessage();
                    pollFirstLoader.markShowFailed(getSlot(), failReason);
                    reportEvent(new ErrorInfo(503, createErrorEvent.getMessage()));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000074L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollFirstLoader.getSourceId());
            // Computed once and passed to the selection step below, so both strategies judge the
            // head by the same cache state.
            boolean hasCachedValue = AdCacheManager2.hasCachedValue(pollFirstLoader);
            AdLoader selectedLoader;
            // Non-debug mode compares the head with the available candidate and then looks for a
            // next loader; debug mode asks findLoaders for a selected loader and a backup instead.
            if (!this.debugEnabled) {
                // A negative comparison means the candidate wins: it is logged, inserted and then
                // used as the head for the rest of this call.
                if (compareLoaders(pollFirstLoader, pollAvailableLoader) < 0) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logLoaderSuccess(pollAvailableLoader);
                    insertLoader(pollAvailableLoader);
                    pollFirstLoader = pollAvailableLoader;
                }
                // When findNextLoader returns a loader, it replaces the head in the chain; a head
                // that is not a cache ad is recorded and the slot marks this slotId as failed to
                // load.
                selectedLoader = findNextLoader(pollFirstLoader, hasCachedValue);
                if (selectedLoader != null) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logLoaderSuccess(pollFirstLoader);
                    insertLoader(selectedLoader);
                    if (!pollFirstLoader.isCacheAd()) {
                        recordLoader(this.logTag, pollFirstLoader);
                        getSlot().markLoadFailed(this.slotId);
                    }
                    LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selectedLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pollFirstLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdCacheManager2.isCacheValid(pollFirstLoader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // No better loader was found but the head's cache is still valid. Showing
                    // stops: loadSucceeded is cleared, the indexed event is reported, a non-cache
                    // head is recorded with the slot marked failed, and a cache head is released.
                    // The reporter then gets -500 and the method returns without showing.
                    LogUtils.logWarn(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.loadSucceeded = false;
                    EventReporter2.reportIndexed(pollFirstLoader.getMediaItem(), 1);
                    if (!pollFirstLoader.isCacheAd()) {
                        recordLoader(this.logTag, pollFirstLoader);
                        getSlot().markLoadFailed(this.slotId);
                    } else {
                        LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        pollFirstLoader.release();
                    }
                    AdListener4 listener = this.reporter;
                    if (listener != null) {
                        listener.onError(new ErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717489000074L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                } else {
                    LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Neither a better loader nor a valid cache was found, so the head itself is
                    // shown.
                    selectedLoader = pollFirstLoader;
                }
            } else {
                // findLoaders returns an array read at index 0 for the selected loader and index 1
                // for the backup; the selected entry may be null and is checked below.
                AdLoader[] findLoaders = findLoaders(pollFirstLoader, hasCachedValue);
                selectedLoader = findLoaders[0];
                AdLoader backupLoader = findLoaders[1];
                if (selectedLoader != null) {
                    // Unlike the non-debug branch, a cache head is released here before the
                    // selected loader replaces it.
                    if (pollFirstLoader.isCacheAd()) {
                        pollFirstLoader.release();
                    }
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logLoaderSuccess(pollFirstLoader);
                    insertLoader(selectedLoader);
                    if (!pollFirstLoader.isCacheAd()) {
                        recordLoader(this.logTag, pollFirstLoader);
                        getSlot().markLoadFailed(this.slotId);
                    }
                    // The indexed event for the replaced head is sent only while its cache is
                    // still valid.
                    if (AdCacheManager2.isCacheValid(pollFirstLoader)) {
                        EventReporter2.reportIndexed(pollFirstLoader.getMediaItem(), 1);
                    }
                    LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selectedLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pollFirstLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdCacheManager2.isCacheValid(pollFirstLoader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.logWarn(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.loadSucceeded = false;
                    EventReporter2.reportIndexed(pollFirstLoader.getMediaItem(), 1);
                    if (!pollFirstLoader.isCacheAd()) {
                        recordLoader(this.logTag, pollFirstLoader);
                        getSlot().markLoadFailed(this.slotId);
                    } else {
                        LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        pollFirstLoader.release();
                    }
                    AdListener4 listener = this.reporter;
                    if (listener != null) {
                        listener.onError(new ErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717489000074L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                } else {
                    LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    selectedLoader = pollFirstLoader;
                }
                AdController adController = this.slot;
                // Uses the same slot and bid-limit test as the show step below, so a fallback load
                // starts only when the show step will also go ahead.
                if (adController != null && !adController.isBelowBidLimit(null, selectedLoader)) {
                    AdLoadHelper.loadWithFallback(selectedLoader, pollFirstLoader, backupLoader);
                }
            }
            AdController adController2 = this.slot;
            // A duplicate of the selected loader is shown, not the loader held in the chain. It is
            // built with this chain's context, slot, request config, slotId and reporter, and
            // rebound to this chain. When the slot is missing or below the bid limit, only a load
            // event is reported.
            if (adController2 != null && !adController2.isBelowBidLimit(null, selectedLoader)) {
                AdLoader boundLoader = selectedLoader.duplicate(this.context, getSlot(), this.requestConfig, this.slotId, this.reporter);
                boundLoader.setChain(this);
                boundLoader.show(activity, i);
            } else {
                reportLoadEvent(selectedLoader);
            }
        } else {
            // No loader was found at all. The error code is 500, or 509 when the slot is
            // registered, with the matching decoded message.
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
            this.loadSucceeded = false;
            int errorCode = 500;
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (isSlotRegistered()) {
                errorCode = 509;
                errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            reportEvent(new ErrorInfo(errorCode, errorMessage));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void swapLoader(AdLoader adLoader, AdLoader adLoader2) {
        // adLoader is dereferenced without a null check, so it must be non-null; adLoader2 may be
        // null.
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader2 != null) {
            // adLoader2 is logged through the chain it belongs to, which may not be this one, but
            // it is recorded under this chain's logTag.
            if (adLoader2.getChain() != null) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoader2.getChain().logLoaderSuccess(adLoader2);
            }
            if (!adLoader2.isCacheAd()) {
                recordLoader(this.logTag, adLoader2);
            }
        }
        // A cache ad passed as adLoader is neither logged, recorded nor inserted here; only
        // non-cache loaders rejoin this chain.
        if (!adLoader.isCacheAd()) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logLoaderSuccess(adLoader);
            recordLoader(this.logTag, adLoader);
            insertLoader(adLoader);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pollFirstLoader = pollFirstLoader();
        if (pollFirstLoader != null) {
            // && binds tighter than ||, so this accepts a head that is non-cache, unexpired and
            // unused, or any unexpired head for which canLoad is false. Example: an unexpired
            // cache ad with canLoad false returns true.
            if (!pollFirstLoader.isCacheAd() && !pollFirstLoader.isExpired() && !pollFirstLoader.isUsed() || (!pollFirstLoader.isExpired() && !PrioritizedAdLoader.canLoad(pollFirstLoader))) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000075L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                // Replace the unusable head loader and check again.
                AdLoader takeLoader = takeLoader(pollFirstLoader.isUsed());
                // takeLoader is asked using the old head's used flag; a replacement is logged and
                // inserted, and the check repeats on the new head.
                if (takeLoader != null) {
                    LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeLoader.getSourceId(), this.preloaded);
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logLoaderSuccess(pollFirstLoader);
                    insertLoader(takeLoader);
                    // Recursion ends either when a head passes the test above or when takeLoader
                    // returns null.
                    boolean isAvailable = isAvailable();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717489000075L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return isAvailable;
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000075L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
