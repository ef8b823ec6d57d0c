/*
 * Runs a chain of ad loaders on top of AdLoaderChain. loadAd registers a loader, resets the
 * readiness flags and starts a load, either on the main thread through scheduleLoad or through
 * postLoadTask. startLoading calls onFinish, takes the first loader, posts either a loaded
 * notification or a failure report to the main thread, then marks the chain ready and tells the
 * slot controller. onLoadFailed records the failed loader, routes it to a state handler and may
 * finish the chain. Each method measures its own wall-clock time and prints it only when it passes
 * a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * Keeps per-chain flags that the load cycle reads and writes. minPrice starts at -1.0, and
 * loaderStates holds a flag for each loader that checkChainReady consults.
 */
public abstract class AbstractAdChain extends AdLoaderChain implements Observer {

    public boolean canShow;

    public boolean forceReload;

    public boolean isReady;

    private AdLoader currentLoader;

    public boolean asyncLoad;

    public boolean adShown;

    private AdLoader pendingLoader;

    public AdLoader currentLoader2;

    public AdLoaderChain parent2;

    private boolean isBlocked;

    private AdTask adTimer;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A loader missing from this map counts as not chained, because checkChainReady compares with
     * Boolean.TRUE.equals, which gives false for a null entry.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    private double minPrice = -1.0;

    /**
     * Writes the first loader's platform type, ecpm, request id and name to the slot controller's
     * debug log. It then logs and fires onAdLoaded on loadListener. Each branch calls
     * pollFirstLoader on its own, and the listener still gets onAdLoaded when no loader is found,
     * with an empty name in the log.
     */
    private void logLoadStart() {
        long currentTimeMillis = System.currentTimeMillis();
        if (slotAdController != null) {
            AdLoader loader = pollFirstLoader();
            if (loader != null) {
                slotAdController.addDebugLog(StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform().getSourceType());
                slotAdController.addDebugLog(StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                slotAdController.addDebugLog(StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getRequestId());
                slotAdController.addDebugLog(StringCodec.decode(new byte[]{}, new byte[]{}) + slotAdController.getLoadState());
                slotAdController.addDebugLog(StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
            }
        }
        if (loadListener != null) {
            AdLoader loader = pollFirstLoader();
            String loaderName = loader != null ? loader.getLoaderName() : "";
            LogUtils.logInfo(TAG, tagPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + loaderName
                    + StringCodec.decode(new byte[]{}, new byte[]{}), preloaded);
            loadListener.onAdLoaded();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000056L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a failure to the slot controller's debug log, the info log and
     * loadListener.onAdFailed. The controller and the listener are each skipped when null, but the
     * info log is always written.
     */
    private void logLoadFailure() {
        long currentTimeMillis = System.currentTimeMillis();
        if (slotAdController != null) {
            slotAdController.addDebugLog(StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        LogUtils.logInfo(TAG, tagPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), preloaded);
        if (loadListener != null) {
            loadListener.onAdFailed(StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000056L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null loader skips the log entry and registration but still resets state and starts a load.
     * isReady and loadSucceeded are cleared and isBlocked is set before the load is dispatched, so
     * flags from an earlier round do not carry over. debugEnabled picks the main-thread path.
     */
    private void loadAd(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader != null) {
            stringBuilder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            registerLoader(loader);
        }
        isReady = false;
        loadSucceeded = false;
        isBlocked = true;
        if (debugEnabled) {
            scheduleLoad();
        } else {
            postLoadTask();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setParent2(AdLoaderChain parent) {
        long currentTimeMillis = System.currentTimeMillis();
        this.parent2 = parent;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000056L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns true when the loader is loaded, valid, fresh and not failed. Otherwise it falls back
     * to whether the loader has both started and finished. Example: isLoaded true, isFresh false,
     * started true and done true returns true through the fallback.
     */
    public boolean isLoaderAvailable(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader.isLoaded() && loader.isValid()
                && loader.isFresh() && !loader.failed) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717489000055L) {
                System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean available = loader.started && loader.done;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    public AdLoaderChain getParent2() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderChain parent = this.parent2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000056L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return parent;
    }


    /**
     * Hands loadWithFallback to ThreadUtils2 to run on the main thread rather than running it
     * directly on the caller's thread.
     */
    public void scheduleLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::loadWithFallback, false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false at the first loader that has not started and is not both valid and marked TRUE
     * in loaderStates. Otherwise it returns true, including for an empty chain where headLoader is
     * null. Example: a head that has started, followed by a second loader that has not started and
     * is absent from the map, returns false.
     */
    public boolean checkChainReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // bounded walk so a cyclic chain cannot loop forever
        int remainingSteps = 25;
        AdLoader checkLoader = headLoader;
        while (checkLoader != null && remainingSteps > 0) {
            Boolean isChained = loaderStates.get(checkLoader);

            boolean checked = checkLoader.isValid() && Boolean.TRUE.equals(isChained);

            if (!checkLoader.started && !checked) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717489000055L) {
                    System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            remainingSteps--;
            checkLoader = checkLoader.getNextLoader();
        }

        // Zero means 25 loaders were visited before the walk stopped. A debug trace with a new
        // Throwable records the call site. A chain of exactly 25 loaders also ends with zero steps
        // left.
        if (remainingSteps == 0 && LogUtils.getEnabled()) {
            LogUtils.logDebugWithThrowable(TAG, tagPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Calls onFinish and tryReplace(null) before taking the first loader. The outcome callback is
     * posted, so when this runs on the main thread the callback runs only after isReady is set and
     * the slot controller has been notified.
     */
    public void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        onFinish();
        tryReplace(null);
        AdLoader loader = pollFirstLoader();
        if (loader != null) {
            // blocked is set only when a loader was found, and the failure path leaves it
            // unchanged.
            blocked = true;
            LogUtils.logInfo(TAG, tagPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), preloaded);
            ThreadUtils2.postToMain(() -> notifyLoaded(loader));
        } else {
            LogUtils.logInfo(TAG, tagPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + adType, preloaded);
            LogUtils.logInfo(TAG, tagPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), preloaded);
            ThreadUtils2.postToMain(this::logLoadFailure);
        }

        isReady = true;
        if (slotAdController != null) {
            slotAdController.notifyChainFinished(chainName);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Logs the failed loader's priority, tag, name and platform type, and appends its name and
     * request id to stringBuilder. It then routes the loader to onLoaderStateChanged in debug mode
     * or to handleLoaderEvent otherwise.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoadFailed(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logInfo(TAG, String.format(StringCodec.decode(new byte[]{}, new byte[]{}),
                tagPrefix, adLoader.getPriority(), adLoader.tag, adLoader.getLoaderName(), adLoader.getAdPlatform().getSourceType()), preloaded);
        stringBuilder.append(StringCodec.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderName())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(adLoader.getRequestId())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}));
        if (debugEnabled) {
            onLoaderStateChanged(adLoader);
        } else {
            handleLoaderEvent(adLoader);
        }
        // The chain is finished when showing is not allowed or a reload is forced. showLoader
        // still runs with the failed loader in either case.
        if (!canShow || forceReload) {
            onFinish();
        }
        showLoader(adLoader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the head's fallback loader only after a successful load with a head loader present.
     * In every other case it returns null.
     */
    public AdLoader nextLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        if (loadSucceeded && headLoader != null) {
            AdLoader next = headLoader.getFallbackLoader();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717489000055L) {
                System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return next;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Release work is left entirely to adTimer's execute call.
     */
    @Override
    public void onRelease() {
        long currentTimeMillis = System.currentTimeMillis();
        adTimer.execute();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


}
