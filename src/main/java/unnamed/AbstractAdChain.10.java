/*
 * Handles each ad loader's report after a load attempt and decides whether the chain has finished,
 * should fall back, should wait on a bidding preload, or should pick its best loader and schedule
 * the next load. onLoaderStateChanged reads the loader's flags alongside the chain's canShow and
 * isReady flags and the loaderStates map, which tracks bidding preload loaders that are waiting on
 * a load message. Callbacks queued on mainHandler are cleared whenever the chain finishes or
 * becomes ready. setStrategy must run before any path that calls adTimer.finish() or
 * adTimer.proceed(), because adTimer starts out null.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告链对象的抽象实现类
 */
public abstract class AbstractAdChain extends AdLoaderChain implements Observer {
    // 缓存数据
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    // 消息处理器
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 任务引用
    private AdTask adTimer;
    // 加载器引用
    public AdLoader currentLoader2;
    private boolean isBlocked;
    /**
     * When true, a success from a bidding or high-priority loader ends handling at once, and any
     * other report leads to loadFallback() instead of best-loader selection.
     */
    public boolean canShow;
    public boolean asyncLoad;
    /**
     * When true, an early success also notifies slot through onChainLoaded, and the best loader is
     * not inserted again.
     */
    public boolean isReady;
    private boolean adsEnabled;
    // 链对象引用
    public AdLoaderChain parent2;

    /**
     * Works as a series of exclusive outcomes, each ending in a return: an early success, the
     * canShow fallback, a wait on a bidding preload, best-loader selection for an available
     * loader, ready scheduling, or advancing the task. The bid-floor filter and the chain-finished
     * check are the only steps that do not return, so their effects carry into the later branches.
     */
    public void onLoaderStateChanged(AdLoader loader) {
        byte[] key2Array = new byte[]{};
        byte[] key1Array = new byte[]{};

        long startTime = System.currentTimeMillis();

        // An empty chain ignores the report entirely, so neither the loader nor loaderStates is
        // touched.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000055L) {
                System.out.println(elapsed + StringDecoder.decode(key2Array, key1Array));
            }
            return;
        }

        Boolean isRemainingTime;
        // A TRUE entry marks a preload loader flagged outside this method, because this method
        // only ever stores false. A missing key gives null, which Boolean.TRUE.equals treats as
        // not flagged.
        isRemainingTime = loaderStates.get(loader);
        boolean finalCondition = false;
        if (loader.isLoadSuccess) {
            boolean condition2 = false;
            boolean condition3 = false;
            // The entry is removed so that a later report from the same loader is not treated as
            // flagged a second time.
            if (loader.isPreload() && Boolean.TRUE.equals(isRemainingTime)) {
                loaderStates.remove(loader);
                condition2 = true;
            } else if (loader.isBidding() || loader.isHighPriority()) {
                if (canShow) {
                    condition3 = true;
                }
            }

            if (condition2 || condition3) {
                finalCondition = true;
            }

            // An early success records the loader and returns without calling findBestLoader, so
            // no comparison with other loaders happens on this path.
            if (finalCondition) {
                byte[] key4Array = new byte[]{};
                byte[] key3Array = new byte[]{};
                LogUtils.logWarn(debugTag, debugTag + StringDecoder.decode(key4Array, key3Array) + loader.getPositionId());

                byte[] key6Array = new byte[]{};
                byte[] key5Array = new byte[]{};
                logBuffer.append(StringDecoder.decode(key6Array, key5Array));
                logLoaderSuccess(loader);
                recordLoader(logTag, loader);
                // The slot is notified only once the chain is already marked ready, and a null
                // slot is skipped here.
                if (isReady && slot != null) {
                    slot.onChainLoaded(logTag);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000055L) {
                    System.out.println(elapsed + StringDecoder.decode(key2Array, key1Array));
                }
                return;
            }
        }

        // If no early success happened while canShow is set, the report always ends in
        // loadFallback(). The log text differs only by whether the loader was a cached preload not
        // yet present in loaderStates.
        if (canShow) {

            if (!loader.isPreload() || !loader.hasCache() || loaderStates.containsKey(loader)) {
                byte[] key10Array = new byte[]{};
                byte[] key9Array = new byte[]{};
                LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(key10Array, key9Array), preloaded);
            } else {
                // Uses uptimeMillis rather than wall-clock time, so a change to the device clock
                // cannot shift the recorded loaded and cache times.
                long fetchTime = SystemClock.uptimeMillis();
                loader.getStatistics().setLoadedTime(fetchTime);
                if (loader.isPreload()) {
                    loader.getStatistics().setCacheTime(fetchTime);
                }

                byte[] key8Array = new byte[]{};
                byte[] key7Array = new byte[]{};
                LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(key8Array, key7Array), preloaded);
                byte[] key12Array = new byte[]{};
                byte[] key11Array = new byte[]{};
                EventReporter2.reportEvent(loader.getStatistics(), 500, StringDecoder.decode(key12Array, key11Array));
            }

            loadFallback();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000055L) {
                System.out.println(elapsed + StringDecoder.decode(key2Array, key1Array));
            }
            return;
        }

        // Bid-floor filter. For example, a loader ecpm of 3.0 against a slot limit of 5.0 is
        // marked filtered and discarded, its success flag is cleared, and error 515 is reported.
        // Because isDiscarded is now set, the bidding-wait branch below skips this loader.
        if (slot.isCached() && loader.isBidding()) {
            Double ecpm = slot.getBidLimitEcpm();
            double loaderEcpm = loader.getEcpm();
            if (loaderEcpm < ecpm) {
                loader.isFiltered = true;
                loader.isLoadSuccess = false;
                loader.isDiscarded = true;

                byte[] key14Array = new byte[]{};
                byte[] key13Array = new byte[]{};
                byte[] key16Array = new byte[]{};
                byte[] key15Array = new byte[]{};
                byte[] key18Array = new byte[]{};
                byte[] key17Array = new byte[]{};
                byte[] key20Array = new byte[]{};
                byte[] key19Array = new byte[]{};
                byte[] key22Array = new byte[]{};
                byte[] key21Array = new byte[]{};
                LogUtils.logWarn(debugTag, StringDecoder.decode(key14Array, key13Array) + getAdType() + StringDecoder.decode(key16Array, key15Array) +
                        loader.getPositionId() + StringDecoder.decode(key18Array, key17Array) + loaderEcpm + StringDecoder.decode(key20Array, key19Array) + ecpm + StringDecoder.decode(key22Array, key21Array));
                byte[] key24Array = new byte[]{};
                byte[] key23Array = new byte[]{};
                loader.reportError(515, StringDecoder.decode(key24Array, key23Array));
            }
        }

        // Processing continues after the task finishes, so the loader can still be recorded below.
        if (isChainFinished()) {
            mainHandler.removeCallbacksAndMessages(null);
            adTimer.finish();
        }

        // A bidding preload that has not succeeded gets exactly one wait. It is stored as false so
        // a second report reaches the branches below instead of scheduling another message.
        if (!loaderStates.containsKey(loader) && loader instanceof AbstractBidLoader && loader.isBidding()
                && loader.isPreload() && !loader.isLoadSuccess && !loader.isDiscarded) {

            loaderStates.put(loader, false);

            scheduleLoadMessage(loader);

            byte[] key26Array = new byte[]{};
            byte[] key25Array = new byte[]{};
            byte[] key28Array = new byte[]{};
            byte[] key27Array = new byte[]{};
            byte[] key30Array = new byte[]{};
            byte[] key29Array = new byte[]{};
            LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(key26Array, key25Array) +
                    loader.getSourceName() + StringDecoder.decode(key28Array, key27Array) + loader.getPositionId() + StringDecoder.decode(key30Array, key29Array));

            ((AbstractBidLoader) loader).reportFailure();
            // The bid start time is stamped after the wait is scheduled and uses the same uptime
            // clock as the loaded time.
            loader.timeRecord.markBidStart(SystemClock.uptimeMillis());

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000055L) {
                System.out.println(elapsed + StringDecoder.decode(key2Array, key1Array));
            }
            return;
        }

        byte[] key32Array = new byte[]{};
        byte[] key31Array = new byte[]{};
        byte[] key34Array = new byte[]{};
        byte[] key33Array = new byte[]{};
        byte[] key36Array = new byte[]{};
        byte[] key35Array = new byte[]{};
        LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(key32Array, key31Array) +
                loader.getSourceName() + StringDecoder.decode(key34Array, key33Array) + loader.getPositionId() + StringDecoder.decode(key36Array, key35Array));

        // The loader is now resolved, so any pending message 1 queued for it and its wait entry
        // are dropped. Otherwise a late message could act on it again.
        messageHandler.removeMessages(1, loader);
        loaderStates.remove(loader);

        // A successful loader is recorded before findBestLoader runs, so it can take part in the
        // selection.
        if (isLoaderAvailable(loader)) {
            if (loader.isLoadSuccess) {
                notifyLoaderReady(loader);

                byte[] key38Array = new byte[]{};
                byte[] key37Array = new byte[]{};
                logBuffer.append(StringDecoder.decode(key38Array, key37Array));
                logLoader(loader, false);
                recordLoader(logTag, loader);

                byte[] key40Array = new byte[]{};
                byte[] key39Array = new byte[]{};
                logBuffer.append(StringDecoder.decode(key40Array, key39Array));
                appendLoader(loader);
            }

            // The best loader is attached to this chain even when isReady is set. Only the
            // insertion is skipped, which keeps a ready chain from holding a duplicate.
            AdLoader bestLoader2 = findBestLoader();
            if (bestLoader2 != null) {
                bestLoader2.attachChain(this);

                byte[] key42Array = new byte[]{};
                byte[] key41Array = new byte[]{};
                byte[] key43Array = new byte[]{};
                LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(key42Array, key41Array) +
                        bestLoader2.getPositionId() + StringDecoder.decode(key43Array, key41Array) +
                        bestLoader2.getEcpm(), preloaded);

                if (!isReady) {
                    byte[] key45Array = new byte[]{};
                    byte[] key44Array = new byte[]{};
                    logBuffer.append(StringDecoder.decode(key45Array, key44Array));
                    logLoader(bestLoader2, false);
                    insertLoader(bestLoader2);
                }
            }

            // scheduleLoad runs whenever the chain is ready, but loadSucceeded is set only when a
            // best loader exists.
            if (checkChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader2 != null) {
                    loadSucceeded = true;

                    byte[] key47Array = new byte[]{};
                    byte[] key46Array = new byte[]{};
                    byte[] key49Array = new byte[]{};
                    byte[] key48Array = new byte[]{};
                    LogUtils.logInfo(debugTag, logPrefix + bestLoader2.getPositionId() + StringDecoder.decode(key47Array, key46Array) +
                            bestLoader2.getSource().getSourceType() + StringDecoder.decode(key49Array, key48Array) +
                            bestLoader2.getStatusInfo(), preloaded);
                }
                scheduleLoad();
            } else {
                byte[] key51Array = new byte[]{};
                byte[] key50Array = new byte[]{};
                LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(key51Array, key50Array), preloaded);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000055L) {
                System.out.println(elapsed + StringDecoder.decode(key2Array, key1Array));
            }
            return;
        }

        // For a loader that is not available, the chain counts as ready only if some other loader
        // can still be chosen.
        if (checkChainReady() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            loadSucceeded = true;
            scheduleLoad();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000055L) {
                System.out.println(elapsed + StringDecoder.decode(key2Array, key1Array));
            }
            return;
        }

        // Failing both checks above, the task is advanced, but only when canContinueChain allows
        // it. Otherwise the report changes nothing further.
        if (canContinueChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            byte[] key53Array = new byte[]{};
            byte[] key52Array = new byte[]{};
            LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(key53Array, key52Array), preloaded);
            adTimer.proceed();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000055L) {
            System.out.println(elapsed + StringDecoder.decode(key2Array, key1Array));
        }
    }

    /**
     * 设置广告链的策略组件
     */
    public void setStrategy(AdTask aTask) {
        byte[] key2Array = new byte[]{};
        byte[] key1Array = new byte[]{};

        long startTime = System.currentTimeMillis();

        adTimer = aTask;
        // aborted is true only for the two named task types. Any other task, or null, sets it to
        // false.
        aborted = aTask instanceof AdLoadScheduler || aTask instanceof BiddingAdLoader2;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000055L) {
            System.out.println(elapsed + StringDecoder.decode(key2Array, key1Array));
        }
    }

    /**
     * 是否存在可用的加载器
     */
    public boolean hasLoader() {
        byte[] key2Array = new byte[]{};
        byte[] key1Array = new byte[]{};

        long startTime = System.currentTimeMillis();

        // Uses findBestLoader2, not the findBestLoader that onLoaderStateChanged uses, so the two
        // can disagree about which loaders are selectable.
        AdLoader bestLoader2 = findBestLoader2();
        boolean result = bestLoader2 != null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000055L) {
            System.out.println(elapsed + StringDecoder.decode(key2Array, key1Array));
        }

        return result;
    }
}
