/*
 * Runs the closing step of an ad-loading chain held in a shared AbstractAdChain. The step can be
 * started by finish, by tryStart on an empty chain, or by the runnable from getTimeoutRunnable,
 * and each of these calls execute. execute first collects the highest eCPM per source type from
 * the loader list, then waits for the strategy config: it is delivered at once if AdLocalCache is
 * fresh, otherwise it arrives through an AdStrategyLoader listener. The result reaches
 * runLoadTask, which hands a dispatchAds runnable to ThreadUtils2; dispatchAds reports the block
 * flag, applies the prices, flushes stats and posts onTimeout to the main thread. The loading flag
 * lets only the first execute on an instance get past price collection.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载调度器
 */
public class AdLoadScheduler implements AdTask {

    /**
     * Copied from adManager once at construction, so later changes to adManager.debugTag are not
     * seen here.
     */
    private final String logTag;
    /**
     * Prefix put before every log message written by this scheduler; copied from
     * adManager.logPrefix once.
     */
    private final String logPrefix;

    /**
     * Shared chain state that this class reads and mutates (canShow, chainEnded, loadSucceeded,
     * asyncLoad, forceReload); the same object is also used by the chain's own code.
     */
    private final AbstractAdChain adManager;
    /**
     * Starts false and is set to true by the first execute that wins compareAndSet; it is never
     * reset, so one instance dispatches at most once.
     */
    private final AtomicBoolean loading;

    public AdLoadScheduler(AbstractAdChain adManager) {
        this.adManager = adManager;
        this.loading = new AtomicBoolean(false);
        this.logTag = adManager.debugTag;
        this.logPrefix = adManager.logPrefix;
    }

    private void reportResult(boolean hasBlock) {
        long startTime = java.lang.System.currentTimeMillis();
        // No slot means nothing to report; the block flag is then dropped without error.
        if (adManager.getSlot() != null) {
            // Writes the block flag as the page-enabled state for this chain's slotId.
            adManager.getSlot().setPageEnabled(adManager.slotId, hasBlock);
        }
        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000086L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runLoadTask(Map<String, Double> bestPrices, Boolean cached) {
        long startTime = java.lang.System.currentTimeMillis();
        LogUtils.logInfoNoFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Wraps dispatchAds bound to the prices captured in execute; the cached flag from the
        // callback is not passed on.
        ThreadUtils2.removeFromScheduler(() -> dispatchAds(bestPrices));
        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000086L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按广告源类型统计最高价格
     */
    private Map<String, Double> computeBestPrices() {
        long startTime = java.lang.System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();

        // Walks the singly linked loader list from headLoader through getNext until null. Loaders
        // that have neither started nor finished are skipped and add no entry. A loader counts
        // with its eCPM only when it holds a cached ad or has loaded; otherwise it contributes -1.
        // For each source type the highest value wins. Example: type A with a running unloaded
        // loader (-1) and a loaded one at 3.5 gives A=3.5; type B with only a finished, failed
        // loader gives B=-1.
        AdLoader current = adManager.headLoader;
        while (current != null) {

            if (!current.isRunning() && !current.isFinished()) {
                current = current.getNext();
                continue;
            }

            String sourceType = current.getSource().getSourceType();
            double price = -1;
            if (current.isCacheAd() || current.isLoaded()) {
                price = current.getEcpm();
            }

            // The first loader of a type always creates the entry, even at -1, so the type appears
            // in the map whenever any loader of it was running or finished.
            if (!map.containsKey(sourceType)) {
                map.put(sourceType, price);
            } else {
                // 获取当前已保存的价格（可能为null，处理空指针）
                Double currentPrice = map.get(sourceType);
                double existingPrice = (currentPrice != null) ? currentPrice : -1; // 空值按-1处理

                // Strict comparison keeps the earlier value on ties.
                if (price > existingPrice) {
                    map.put(sourceType, price);
                }
            }

            current = current.getNext();
        }

        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000086L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return map;
    }

    private void startLoad() {

        long startTime = java.lang.System.currentTimeMillis();

        // canShow is set before execute and stays true even when execute returns early because
        // loading is already set.
        adManager.canShow = true;
        LogUtils.logInfoNoFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        execute();

        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000086L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchAds(Map<String, Double> totalPrice) {
        long startTime = java.lang.System.currentTimeMillis();

        // The block flag is computed from the chain's bid timeout, ad unit id and priority before
        // anything is applied.
        boolean hasBlock = RangeResolver.hasBlock(adManager.bidTimeout, adManager.adUnitId, adManager.getPriority());
        reportResult(hasBlock);
        // Applies the per-source best prices to the chain together with its parent chain, which
        // may be null.
        adManager.applyResults(totalPrice, adManager.parent2);
        new AdController.AdStatsFacade(adManager.getSlot()).flush();
        // onTimeout is posted, not called, so the parent chain or the reload starts on the main
        // thread only after results are applied and stats are flushed.
        ThreadUtils2.postToMainThread(this::onTimeout);

        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000086L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTimeout() {
        long startTime = java.lang.System.currentTimeMillis();

        // With a parent chain, control passes to it. Without one, the load is marked unsuccessful
        // and a new load is started: directly through scheduleLoad when debugEnabled is set,
        // otherwise through postLoadTask.
        AdLoaderChain parent = adManager.parent2;
        if (parent != null) {
            parent.onStart();
        } else {
            LogUtils.logInfoNoFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adManager.loadSucceeded = false;
            if (adManager.debugEnabled) {
                adManager.scheduleLoad();
            } else {
                adManager.postLoadTask();
            }
        }

        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000086L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void execute() {
        long startTime = java.lang.System.currentTimeMillis();

        // Prices are collected before the once-only check, so every call walks the loader list,
        // including calls that then return early.
        Map<String, Double> bestPrices = computeBestPrices();

        // 只允许执行一次
        if (!loading.compareAndSet(false, true)) {
            long endTime = java.lang.System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000086L) {
                java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The lambda captures this call's price snapshot; later changes in the loaders do not
        // reach runLoadTask.
        ResultCallback<Boolean> finalCallback = cached -> runLoadTask(bestPrices, cached);

        final OnceCallback<Boolean> onceCallback = new OnceCallback<>(finalCallback);
        // Constructed with 60 and Boolean.FALSE around the wrapped callback; what those two values
        // control lives in DelayedDelegate.
        final DelayedDelegate<Boolean> delegate = new DelayedDelegate<>(onceCallback, 60, Boolean.FALSE);
        // When the local cache is fresh, TRUE is delivered synchronously and no listener is
        // registered.
        if (AdLocalCache.isCacheFresh()) {
            delegate.deliver(Boolean.TRUE);
        } else {
            // Once the delegate completes, it removes itself from AdStrategyLoader, so the
            // singleton does not keep this scheduler reachable.
            delegate.setOnComplete(() -> {
                long start1 = java.lang.System.currentTimeMillis();
                AdStrategyLoader.getInstance().removeListener(delegate);
                long end1 = java.lang.System.currentTimeMillis();
                long time = end1 - start1;
                if (time > 1717489000086L) {
                    java.lang.System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Registers the delegate with the strategy loader; it is not removed here, only
            // through the onComplete hook set above.
            AdStrategyLoader.getInstance().whenReady(delegate);
        }

        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000086L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finish() {

        long startTime = java.lang.System.currentTimeMillis();

        // chainEnded makes repeated finish calls no-ops. Even when it is reset elsewhere,
        // execute's loading flag still blocks a second dispatch.
        if (!adManager.chainEnded) {
            adManager.chainEnded = true;
            LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            execute();
        }

        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000086L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void proceed() {
        long startTime = java.lang.System.currentTimeMillis();

        // loadSucceeded reflects whether any best loader exists. With none, the head is cleared
        // before scheduleLoad, which runs in both cases.
        AdLoader head = adManager.findBestLoader();
        adManager.loadSucceeded = (head != null);
        if (!adManager.loadSucceeded) {
            adManager.clearHead(true);
        }
        adManager.scheduleLoad();

        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000086L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getTimeoutRunnable() {
        long startTime = java.lang.System.currentTimeMillis();

        // Each call returns a new runnable; running it calls startLoad, which sets canShow and
        // then calls execute.
        Runnable runnable = this::startLoad;

        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000086L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public boolean tryStart() {
        long startTime = java.lang.System.currentTimeMillis();

        // Only a root chain, one with no parent, is switched to async and forced reload; a child
        // chain only logs.
        if (adManager.parent2 == null) {
            adManager.asyncLoad = true;
            adManager.forceReload = true;
        } else {
            LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An empty chain has nothing to wait for, so the closing step runs at once and false is
        // returned; otherwise true is returned and nothing is executed.
        if (adManager.isEmpty()) {
            LogUtils.logInfoNoFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            execute();

            long endTime = java.lang.System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000086L) {
                java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long endTime = java.lang.System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000086L) {
            java.lang.System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
