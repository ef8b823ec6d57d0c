/*
 * Runs one deferred ad-load step for a chain position: isCancelled calls loadAdIfNeeded, which
 * starts the step only when loadMode is 1 and no load is pending. The step runs at once if the
 * local show-count cache exists or the strategy loader is loaded; otherwise it waits for the
 * strategy loader. When it runs, onLoadFinished pushes a block flag to the slot, applies a
 * zero-weight map of configured platforms, and sets loadPending. When the wait starts, isCancelled
 * stores a placeholder adResult, which prepare later hands to the slot.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告加载器
 */
public abstract class AbstractAdLoader extends AbstractAdChain2 {

    public final PositionConfigBean positionConfig;
    public final String label = StringDecoder.decode(new byte[] {}, new byte[] {}) + logTag;
    /**
     * Stays null until isCancelled sees loadAdIfNeeded return true; prepare passes whatever it
     * holds to the slot.
     */
    public RangeResolver.ResolvedResult adResult;

    public AbstractAdLoader(ConfigState chainPlan, PositionConfigBean positionConfig) {
        super(chainPlan, positionConfig);
        // requestKey is set only after the superclass constructor, so it is not available during
        // super(...).
        requestKey = StringDecoder.decode(new byte[] {}, new byte[] {});

        this.positionConfig = positionConfig;

        LogUtils.log(requestKey);
        // isAdReady() is evaluated once, here, so the controller gets its value at construction
        // time and not at load time.
        loadController = new PositionAdLoader(this, positionConfig, chainPlan, isAdReady());
    }

    @Override
    public void prepare() {
        long m0 = System.currentTimeMillis();

        if (getSlot() != null) {
            getSlot().applyLoadResult(slotId, adResult);
        }

        long d = System.currentTimeMillis() - m0;
        if (d > 1717489000061L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean shouldSkipAd() {
        long m0 = System.currentTimeMillis();

        // A null or empty map means there is nothing to show, so the ad is skipped.
        if (sourceResults == null || sourceResults.size() == 0) {
            long d = System.currentTimeMillis() - m0;
            if (d > 1717489000061L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }

        boolean allNull = true;
        // Any single non-null result is enough to keep the ad; for example, {a: null, b: r} gives
        // false, and {a: null} gives true.
        for (RangeResolver.ResolvedResult result : sourceResults.values()) {
            if (result != null) {
                allNull = false;
                break;
            }
        }

        boolean out = allNull;
        if (out) {
            LogUtils.logWarn(debugTag, StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

        long d = System.currentTimeMillis() - m0;
        if (d > 1717489000061L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return out;
    }

    private void dispatchLoad(boolean blocked) {
        long m0 = System.currentTimeMillis();

        if (getSlot() != null) {
            getSlot().setPageEnabled(slotId, blocked);
        }

        long d = System.currentTimeMillis() - m0;
        if (d > 1717489000062L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void onLoadFinished(Boolean value) {
        long m0 = System.currentTimeMillis();

        // The block flag comes only from bidTimeout, adUnitId and the priority.
        boolean blocked = RangeResolver.hasBlock(bidTimeout, adUnitId, getPriority());

        dispatchLoad(blocked);
        Map<String, Double> map = buildPlatformWeights();

        applyResults(map, this);

        // Once set, the check in loadAdIfNeeded rejects every later call, so this step runs at
        // most once per loader.
        loadPending = true;

        long d = System.currentTimeMillis() - m0;
        if (d > 1717489000062L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private Map<String, Double> buildPlatformWeights() {
        long m0 = System.currentTimeMillis();

        Map<String, Double> platformWeightMap = new HashMap<>();
        // A null config or a null ad list gives an empty map, and applyResults still runs.
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                // Each platform starts at weight 0.0, and a repeated platform keeps a single key.
                platformWeightMap.put(item.getAdPlatform(), 0.0);
            }
        }

        long d = System.currentTimeMillis() - m0;
        if (d > 1717489000062L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return platformWeightMap;
    }

    private void finishAfterCallback(ResultCallback<Boolean> callback, Boolean value) {
        long m0 = System.currentTimeMillis();

        // The callback runs before onStart, so the load step has finished when the superclass
        // start logic runs.
        callback.onSuccess(value);
        onStart();

        long d = System.currentTimeMillis() - m0;
        if (d > 1717489000062L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onStart() {
        long m0 = System.currentTimeMillis();

        super.onStart();

        long d = System.currentTimeMillis() - m0;
        if (d > 1717489000061L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean loadAdIfNeeded() {
        long m0 = System.currentTimeMillis();

        // A destroyed loader never starts a load.
        if (destroyed) {
            long d = System.currentTimeMillis() - m0;
            if (d > 1717489000062L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        // Only mode 1 loads here, and only when no earlier load has finished.
        if (loadMode != 1 || loadPending) {
            long d = System.currentTimeMillis() - m0;
            if (d > 1717489000062L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        LogUtils.logDebug(debugTag,
                logPrefix + StringDecoder.decode(new byte[] {},
                        new byte[] {}));

        ResultCallback<Boolean> onComplete = value -> onLoadFinished(value);

        Catalog localConfig = AdLocalCache.getShowCountCache();
        // If either source is ready, the step runs right away, and the flag is true only when the
        // cache exists. For example, with no cache but a loaded strategy, it calls
        // onLoadFinished(false). It then returns false, so isCancelled falls back to super.
        if (localConfig != null || AdStrategyLoader.getInstance().isLoaded()) {
            onComplete.onSuccess(localConfig != null);
            long d = System.currentTimeMillis() - m0;
            if (d > 1717489000062L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        // Wait for the settings to load, falling back to FALSE on timeout
        OnceCallback<Boolean> __once = new OnceCallback<>(value -> finishAfterCallback(onComplete, value));

        // OnceCallback lets only the first of two results through: the strategy loader's readiness
        // or the FALSE fallback after 60. finishAfterCallback therefore runs a single time.
        DelayedDelegate<Boolean> onDependencyReady = new DelayedDelegate<Boolean>(__once, 60, Boolean.FALSE);

        // Removes the listener once the delegate completes, so the strategy loader no longer holds
        // this loader.
        onDependencyReady.setOnComplete(() -> {
            long m1 = System.currentTimeMillis();
            AdStrategyLoader.getInstance().removeListener(onDependencyReady);
            long d1 = System.currentTimeMillis() - m1;
            if (d1 > 1717489000062L) {
                System.out.println(d1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        AdStrategyLoader.getInstance().whenReady(onDependencyReady);

        long d = System.currentTimeMillis() - m0;
        if (d > 1717489000062L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // True means the load is waiting on the strategy loader and has not run yet.
        return true;

    }

    @Override
    public boolean isCancelled() {
        long m0 = System.currentTimeMillis();

        if (loadAdIfNeeded()) {
            // While the load waits, a zero-valued placeholder result is stored, and the chain step
            // reports itself cancelled.
            adResult = RangeResolver.ResolvedResult.create(adUnitId, 0.0, 0.0,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            long d = System.currentTimeMillis() - m0;
            if (d > 1717489000061L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }

        boolean base = super.isCancelled();
        long d = System.currentTimeMillis() - m0;
        if (d > 1717489000061L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return base;
    }

    @Override
    public String getTag() {
        long m0 = System.currentTimeMillis();

        // Returns the label fixed at construction, a decoded prefix followed by logTag.
        String r = label;

        long d = System.currentTimeMillis() - m0;
        if (d > 1717489000061L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    @Override
    public void destroy() {
        long m0 = System.currentTimeMillis();

        super.destroy();

        long d = System.currentTimeMillis() - m0;
        if (d > 1717489000062L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
