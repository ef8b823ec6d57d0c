/*
 * Runs one tier of an ad-loading waterfall and decides which loaded ad the slot gets. onStart
 * starts every loader in the chain and may post a delayed runDelayedLoad on the main looper. Each
 * loader then reports through onLoadSuccess or onLoadFailed, and both funnel into
 * handleLoaderResult. That method picks a winner right away, keeps the highest eCPM as bestLoader,
 * or falls back to a stored loader. Results go to registered observers when there are any,
 * otherwise straight to the slot and reporter, and onRelease hands control to the parent tier when
 * this one cannot finish.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

/**
 * Base for tier managers. The state below is shared by the load callbacks, the delayed runnable on
 * mainHandler and the parent/child hand-off through onRelease and takeSlotLoader.
 */
public abstract class BaseAdLoaderManager extends AdLoaderChain {
    /**
     * Holds the head and selected loader that rebuildChain fills in and resolveChain returns;
     * onStart resets selected to headLoader.
     */
    public final AdLoaderPair loaderChain = new AdLoaderPair();
    /**
     * Bound to the main looper, so runDelayedLoad always runs on the main thread. Every path that
     * settles on a winner calls removeCallbacksAndMessages(null), which cancels any pending
     * delayed load.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by addObserver; while it is null, hasObservers is false and results go to the
     * slot and reporter directly.
     */
    public ObserverRegistry observable;
    /**
     * Loaded loader with the highest eCPM seen in this round that was not shown at once;
     * fallbackTo shows it when a later loader fails.
     */
    public AdLoader bestLoader;
    /**
     * Once true, the immediate-show branch of handleLoaderResult is skipped, and fallbackTo will
     * not show bestLoader again.
     */
    public boolean fallbackShown;
    /**
     * Stays at -1 until onStart stores the eCPM of the last loader in the chain; onRelease only
     * reports the price to observers when it is 0 or more.
     */
    public double bestPrice = -1.0d;
    public volatile boolean loadPending = false;

    public BaseAdLoaderManager(ConfigState configState) {
        super(configState);
    }

    /**
     * Main-thread failure callback posted by loadNextAd when no loader could be polled; appends to
     * the slot log when a slot exists, then tells the reporter.
     */
    private void reportFailure() {
        long startTime = System.currentTimeMillis();
        if (this.slot != null) {
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
        AdListener3 listener = this.reporter;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread success callback posted by loadNextAd; it logs the unit id of the loader handed
     * in and signals onAdLoaded to the reporter if one is set.
     */
    private void reportLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
        AdListener3 listener = this.reporter;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when between 1 and loadMode results are counted. For example, with loadMode 2, a
     * count of 1 returns true, while 0 or 3 return false. On false, onStart schedules the delayed
     * load.
     */
    private boolean isWithinLimit() {
        long startTime = System.currentTimeMillis();
        boolean result = this.bidInfo.getCount() > 0 && this.bidInfo.getCount() <= this.loadMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs after delayMillis unless a winner cancelled it first. From here on, loadStarted routes
     * every late result to collectLateLoader instead of the normal selection.
     */
    private void runDelayedLoad() {
        long startTime = System.currentTimeMillis();
        this.loadStarted = true;
        this.loadSucceeded = false;
        // The slot's own last loader takes priority over the source loader, but only when its
        // session id equals this manager's slotId.
        AdLoader loader = getLoaderForSource(this.logTag, 0);
        AdLoader lastLoader = this.slot.getAdLoader();
        if (lastLoader != null && lastLoader.getSessionId().equals(this.slotId)) {
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
            loader = lastLoader;
        }
        if (loader != null) {
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId(), this.preloaded);
            insertLoader(loader);
            this.loadSucceeded = true;
            notifyAdReady(loader);
            LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFinish();
        } else {
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
            // Only the root tier (no parent) searches the other chains; a child with no loader
            // falls through to onRelease below.
            if (this.parent == null) {
                // Walk up the chains of the slot and take the first loader still available there
                for (AdLoaderChain chain = getSlot().getChainHead(); chain != null; chain = chain.getParent()) {
                    if (chain.loaderList.size() > 0) {
                        AdLoader candidate = findBestReadyLoader(chain.loaderList);
                        if (candidate != null) {
                            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getAdUnitId(), this.preloaded);
                            insertLoader(candidate);
                            this.loadSucceeded = true;
                            // Own list is cleared so loaders collected here are not offered again
                            // after a winner was taken from another chain.
                            this.loaderList.clear();
                            notifyAdReady(candidate);
                            break;
                        }
                    }
                }
                LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onFinish();
            }
        }
        // Hands off to the parent or the final report when nothing was found or fewer than tier
        // results arrived. For example, with tier 3 and a count of 2, onRelease runs even after a
        // success.
        if (!this.loadSucceeded || this.bidInfo.getCount() < this.tier) {
            onRelease();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread completion posted by notifyAdReady when there are no observers. The slot log
     * lines and the loader passed to loadIfSlotMatches each come from their own pollFirstLoader
     * call.
     */
    private void onLoadComplete() {
        long startTime = System.currentTimeMillis();
        if (this.slot != null) {
            AdLoader current = pollFirstLoader();
            if (current != null) {
                this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSource().getSourceType());
                this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadMode);
                this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getEcpm());
                this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.getCountString());
                this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdUnitId());
            }
        }
        AdLoader loader = pollFirstLoader();
        // Stays empty when no loader is polled, so the log line still builds and loadIfSlotMatches
        // receives null.
        String name = "";
        if (loader != null) {
            name = loader.getAdUnitId();
        }
        LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
        loadIfSlotMatches(loader);
        AdListener3 listener = this.reporter;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, returns true when the second loader has the strictly greater eCPM. For
     * example, first 1.5 and second 2.0 gives true, and equal prices give false.
     * handleLoaderResult uses this to replace bestLoader only with a better-paying loader.
     */
    public boolean isHigherPrice(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        boolean result = first.getEcpm() < second.getEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Common path for both load callbacks, so it must cope with loaded and unloaded loaders. When
     * isEmpty() holds, it only records a fresh, non-cache success and returns without touching the
     * chain or the counters.
     */
    public void handleLoaderResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
            if (loader.isLoaded() && !loader.isCacheAd()) {
                logLoaderSuccess(loader);
                recordLoader(this.logTag, loader);
                if (isSlotRegistered()) {
                    this.slot.markLoadFailed(this.slotId);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Rebuilds head and selected before any branch reads them, so resolveChain reflects the
        // newly finished loader.
        rebuildChain();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.logBuffer.append(loader.getAdUnitId());
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.logBuffer.append(loader.getEcpm());
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader.isLoaded()) {
            insertLoader(loader);
            // The count increments only for loaded results, so failures never bring the count
            // closer to tier or loadMode.
            this.bidInfo.increment();
            // After the delayed load has run, results are only collected for later use, and
            // checkRetry is skipped.
            if (this.loadStarted) {
                collectLateLoader(loader);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000058L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            } else if (isCacheStale()) {
                LogUtils.logInfoNoFile(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tier + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidInfo.getCount());
                this.mainHandler.removeCallbacksAndMessages(null);
                this.loadSucceeded = true;
                logLoaderSuccess(loader);
                recordLoader(this.logTag, loader);
                insertLoader(loader);
                this.bestLoader = loader;
                if (isSlotRegistered()) {
                    this.slot.markLoadFailed(this.slotId);
                }
            } else if (!this.fallbackShown && canReachLoader(loader)) {
                this.mainHandler.removeCallbacksAndMessages(null);
                this.loadSucceeded = true;
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logLoaderSuccess(loader);
                recordLoader(this.logTag, loader);
                insertLoader(loader);
                LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId(), this.preloaded);
                this.bestLoader = loader;
                notifyAdReady(loader);
                this.fallbackShown = true;
                this.bidInfo.applyLoadMode(this.loadMode);
            } else {
                // Later successes only compete on price through isHigherPrice, so bestLoader
                // always holds the highest eCPM seen in these branches.
                if (this.bestLoader == null || isHigherPrice(this.bestLoader, loader)) {
                    this.bestLoader = loader;
                }
                LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId(), this.preloaded);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logLoaderSuccess(loader);
                recordLoader(this.logTag, loader);
            }
            // After a success, checkRetry may call onRelease when fewer than tier results have
            // been counted.
            checkRetry(loader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else {
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId(), this.preloaded);
            LogUtils.logInfoNoFile(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tier + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidInfo.getCount());
            // Failures after the delayed load only log, because runDelayedLoad has already decided
            // the outcome.
            if (this.loadStarted) {
                LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000058L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // Before the delayed load runs, a failure may bring in the stored bestLoader or close
            // the round.
            fallbackTo(loader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Scans the chain from headLoader only while loaders report finished, stopping at the first
     * unfinished one. An earlier head is replaced only when it is not loaded and the newer loader
     * is not invalid, so a loaded head is kept. Because loaderChain.head survives between calls, a
     * head found in an earlier call stays in place.
     */
    public void rebuildChain() {
        long startTime = System.currentTimeMillis();
        for (AdLoader loader = this.headLoader; loader != null && loader.isFinished(); loader = loader.getNextLoader()) {
            AdLoaderPair pair = this.loaderChain;
            AdLoader head = pair.head;
            if (head != null) {
                if (!head.isLoaded() && !loader.isInvalid()) {
                    this.loaderChain.head = loader;
                }
            } else {
                pair.head = loader;
            }
        }
        AdLoaderPair pair = this.loaderChain;
        AdLoader head = pair.head;
        // Selection falls back in order: bestLoader, then the loader after head, then the parent's
        // headLoader. When there is no head, selected is left unchanged.
        if (head != null) {
            AdLoader best = this.bestLoader;
            if (best != null) {
                pair.selected = best;
            } else {
                AdLoader next = head.getNextLoader();
                if (next != null) {
                    this.loaderChain.selected = next;
                } else if (this.parent != null) {
                    AdLoader parentHead = this.parent.headLoader;
                    if (parentHead != null) {
                        this.loaderChain.selected = parentHead;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns nothing until some path has set loadSucceeded. With a headLoader it returns
     * headLoader.getTargetLoader(). Without one, and only when z is true, it takes a loader
     * through takeLoader(false), inserts it and calls itself again to repeat these checks.
     */
    public AdLoader getNextAd(boolean z) {
        long startTime = System.currentTimeMillis();
        if (this.loadSucceeded) {
            if (this.headLoader != null) {
                AdLoader next = this.headLoader.getTargetLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000058L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return next;
            }
            if (!z) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000058L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader loader = takeLoader(false);
            if (loader != null) {
                LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId(), this.preloaded);
                this.loadSucceeded = true;
                insertLoader(loader);
                AdLoader result = getNextAd(z);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000058L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Called for a failed loader before the delayed load has run. It shows bestLoader only when
     * one exists, nothing has been shown yet, and bestLoader is reachable.
     */
    public void fallbackTo(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.bestLoader == null || this.fallbackShown || !canReachLoader(this.bestLoader)) {
            // Closes the round only when every loader has finished and none loaded. It cancels the
            // delay and marks the tier finished, and calls onRelease only if the delayed load has
            // not already handled the hand-off.
            if (allLoadersFinished() && this.bestLoader == null) {
                this.mainHandler.removeCallbacksAndMessages(null);
                this.loadSucceeded = false;
                resetState();
                this.finished = true;
                if (!this.loadStarted) {
                    LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
                    onRelease();
                }
            }
            tryFinish();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.mainHandler.removeCallbacksAndMessages(null);
        this.loadSucceeded = true;
        LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bestLoader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bestLoader.getAdUnitId(), this.preloaded);
        insertLoader(this.bestLoader);
        notifyAdReady(this.bestLoader);
        this.fallbackShown = true;
        this.bidInfo.applyLoadMode(this.loadMode);
        // checkRetry receives the failed loader, not bestLoader; the tier check it runs uses only
        // counters, so the argument does not change that decision.
        checkRetry(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers present, it sends a notification that carries this manager as its handler and
     * lets them take over. Without observers, it takes the first loader, marks it taken and tries
     * to replace it. It then posts onLoadComplete to the main thread and calls markLoadFailed on
     * the slot.
     */
    public void notifyAdReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (this.tier > 1) {
                LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tier + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidInfo.getCount());
            }
            ApiConfig ledImageInfoHB = new ApiConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ledImageInfoHB.handler = this;
            this.observable.notifyObservers(ledImageInfoHB);
        } else {
            AdLoader first = pollFirstLoader();
            if (first != null) {
                first.markTaken();
            }
            tryReplace(first);
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
            ThreadUtils2.postToMainThread(() -> onLoadComplete());
            if (this.slot != null) {
                this.slot.markLoadFailed(this.slotId);
            }
        }
        // Runs on both paths; the body here is empty, so subclasses can use it as a hook after a
        // ready notification.
        notifyStateChanged();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the registry on the first call, so the order of addObserver and hasObservers does
     * not matter.
     */
    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        if (this.observable == null) {
            this.observable = new ObserverRegistry();
        }
        this.observable.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        Observable registry = this.observable;
        boolean result = registry != null && registry.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Empty here; notifyAdReady and loadNextAd call it after their work, so an override can react
     * to every result.
     */
    public void notifyStateChanged() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs handleLoaderResult first; then, if the delayed load has not run, it either notifies
     * observers (no headLoader) or re-evaluates completion through onFinish.
     */
    @Override
    public void onLoadFailed(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm(), this.preloaded);
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaderResult(loader);
        if (!this.loadStarted) {
            if (this.headLoader == null) {
                if (hasObservers()) {
                    ApiConfig ledImageInfoHB = new ApiConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.observable.notifyObservers(ledImageInfoHB);
                }
            } else {
                onFinish();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same answer as resolveChain, so the parent's chain wins whenever the parent has a head.
     */
    @Override
    public AdLoaderPair getLastResult() {
        long startTime = System.currentTimeMillis();
        AdLoaderPair pair = resolveChain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    /**
     * Empty here; fallbackTo calls it after clearing loadSucceeded and before setting finished, so
     * an override can drop round state at that point.
     */
    public void resetState() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends this tier. A non-negative bestPrice is first reported to observers as the ratio. With a
     * parent, the log buffer is cleared and the parent starts its own round through onStart. At
     * the root, loadNextAd delivers the final result and fallbackShown is set.
     */
    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        if (hasObservers() && this.bestPrice >= 0.0d) {
            ApiConfig ledImageInfoHB = new ApiConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ledImageInfoHB.ratio = this.bestPrice;
            this.observable.notifyObservers(ledImageInfoHB);
        }
        if (this.parent != null) {
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
            this.logBuffer.setLength(0);
            this.parent.onStart();
        } else {
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
            loadNextAd();
            this.fallbackShown = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks this tier first and then each parent in turn, so the nearest tier with an available
     * loader answers; returns null when none does.
     */
    @Override
    public AdLoader takeSlotLoader(boolean z) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getNextAd(z);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        } else if (this.parent != null) {
            AdLoader parentLoader = this.parent.takeSlotLoader(z);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentLoader;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Clearing loaderList first means runDelayedLoad in other tiers cannot pick loaders kept from
     * an earlier round. An empty tier passes straight to onRelease.
     */
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        this.loaderList.clear();
        if (isEmpty()) {
            onRelease();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AdLoader next = this.headLoader;
        // Every loader in the chain starts loading before any result is handled; the slot counts
        // one request per loader.
        while (next != null) {
            AdLoader current = next;
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLoadMode()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            current.startLoad();
            getSlot().incrementRequestCount(this.slotId);
            next = current.getNextLoader();
            // bestPrice ends up as the eCPM of the last loader in the chain. For example, a chain
            // priced 5.0, 3.0 and 1.0 stores 1.0.
            if (next == null) {
                this.bestPrice = current.getEcpm();
            }
        }
        // The delayed load is scheduled only when the count is outside 1 to loadMode. It is
        // cancelled later if a winner is found first.
        if (!isWithinLimit()) {
            scheduleDelayedLoad();
        } else {
            LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        this.loaderChain.selected = this.headLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a success that arrives after runDelayedLoad. The loader is added to loaderList,
     * where the root's chain scan in runDelayedLoad can find it, and finished is set before
     * tryFinish.
     */
    public void collectLateLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId(), this.preloaded);
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logLoaderSuccess(loader);
            recordLoader(this.logTag, loader);
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logChain(loader, null);
            this.finished = true;
            this.loaderList.add(loader);
            if (isSlotRegistered()) {
                this.slot.markLoadFailed(this.slotId);
            }
        } else {
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
        }
        tryFinish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tier rule: while a valid chain has counted fewer than tier successes, onRelease moves on.
     * For example, with tier 2 and a count of 1, control goes to the parent or the final report.
     * The other two branches only log whether the tier was met or is single.
     */
    public void checkRetry(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.bidInfo.getCount() < this.tier && isChainValid()) {
            LogUtils.infoBanner(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidInfo.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tier + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onRelease();
        } else if (isChainValid() && this.tier > 1 && this.bidInfo.getCount() >= this.tier) {
            LogUtils.infoBanner(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidInfo.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tier + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && this.tier <= 1) {
            LogUtils.logInfoNoFile(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors onLoadFailed. Once the delayed load has run, nothing follows handleLoaderResult,
     * because collectLateLoader has already handled the result.
     */
    @Override
    public void onLoadSuccess(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaderResult(loader);
        if (this.loadStarted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.headLoader == null) {
            if (hasObservers()) {
                ApiConfig ledImageInfoHB = new ApiConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.observable.notifyObservers(ledImageInfoHB);
            }
        } else {
            onFinish();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers, only a notification is sent and the slot is left alone. Otherwise, whether
     * the slot's markLoadFailed runs depends on allLoadersFinished, isChainValid, loadSucceeded,
     * loadStarted and whether this is the root tier.
     */
    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            ApiConfig ledImageInfoHB = new ApiConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.observable.notifyObservers(ledImageInfoHB);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (allLoadersFinished()) {
            if (this.parent == null) {
                getSlot().markLoadFailed(this.slotId);
            }
        } else if (!isChainValid() || this.loadSucceeded) {
            if (this.loadStarted) {
                AdLoader loader = pollFirstLoader();
                if (loader != null) {
                    getSlot().markLoadFailed(this.slotId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000058L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                } else if (this.parent == null) {
                    getSlot().markLoadFailed(this.slotId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000058L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
            }
            // Reached only when the delayed-load check above did not return, including the case of
            // a child tier with nothing to poll.
            if (isChainValid()) {
                getSlot().markLoadFailed(this.slotId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000058L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        } else {
            // Valid chain with no success yet: only the root tier marks the slot, so child tiers
            // leave it to their parent.
            if (this.parent == null) {
                getSlot().markLoadFailed(this.slotId);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final step of the root tier, called from onRelease. With observers, it only notifies them.
     * Otherwise a successful tryReplace(null) or a polled loader sets loadSucceeded. A polled
     * loader also sets blocked and leads to reportLoaded on the main thread; without one,
     * reportFailure is posted instead.
     */
    public void loadNextAd() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            ApiConfig ledImageInfoHB = new ApiConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.observable.notifyObservers(ledImageInfoHB);
        } else {
            if (tryReplace(null)) {
                this.loadSucceeded = true;
            }
            AdLoader loader = pollFirstLoader();
            if (loader != null) {
                this.blocked = true;
                this.loadSucceeded = true;
                LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
                ThreadUtils2.postToMainThread(() -> reportLoaded(loader));
            } else {
                LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
                ThreadUtils2.postToMainThread(() -> reportFailure());
            }
            if (this.slot != null) {
                this.slot.markLoadFailed(this.slotId);
            }
        }
        notifyStateChanged();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when at least one result is counted and the count differs from loadMode. For example,
     * with loadMode 2, a count of 1 or 3 gives true, while 2 or 0 gives false.
     */
    public boolean isCacheStale() {
        long startTime = System.currentTimeMillis();
        boolean result = this.bidInfo.getCount() > 0 && this.bidInfo.getCount() != this.loadMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The delay comes from delayMillis. Every removeCallbacksAndMessages(null) on mainHandler also
     * removes this runnable, so it runs only if no winner or destroy gets there first.
     */
    public void scheduleDelayedLoad() {
        long startTime = System.currentTimeMillis();
        this.mainHandler.postDelayed(() -> runDelayedLoad(), this.delayMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The pending delayed load and all observers are dropped before the parent class tears down,
     * so no callback reaches a destroyed manager.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        this.mainHandler.removeCallbacksAndMessages(null);
        if (this.observable != null) {
            this.observable.deleteObservers();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared buffer itself, so text appended later still shows up. onRelease empties
     * it when handing off to the parent.
     */
    public StringBuffer getLogBuffer() {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = this.logBuffer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }

    /**
     * Walks up through parents that are also managers of this type and returns the highest one
     * whose chain has a head. Otherwise it returns this tier's own pair, even if that pair is
     * empty.
     */
    public AdLoaderPair resolveChain() {
        long startTime = System.currentTimeMillis();
        // Prefer the parent's chain when it already has a head loader
        if (this.parent != null && (this.parent instanceof BaseAdLoaderManager)) {
            AdLoaderPair pair = ((BaseAdLoaderManager) this.parent).resolveChain();
            if (pair.head != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000058L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return pair;
            }
        }
        AdLoaderPair pair = this.loaderChain;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }
}
