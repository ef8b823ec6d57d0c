/*
 * Runs a linked chain of ad loaders for one slot and decides when to tell the slot the chain is
 * done. onStart starts a timer, walks the chain from headLoader through getNextLoader, loads each
 * loader and reports it to the slot, then posts the timer's timeout on the main thread.
 * takeSlotLoader hands out a ready loader, or loads a new one when the chain has no head.
 * onLoadSuccess logs each success and can call onFinish at once. onFinish checks the shared flags
 * (debugEnabled, fallbackRequest, forceReload, canShow, adsEnabled, isReady, isBlocked) in a fixed
 * order before calling onChainFinished.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载链抽象基类
 * 管理广告加载器的链式处理和状态
 */
public abstract class AbstractAdChain extends AdLoaderChain implements Observer {

    private AdTask adTimer;
    /**
     * Tied to the main looper, so the timeout runnable that onStart posts runs on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdLoader currentLoader;
    /**
     * When non-null, onFinish defers to this request and goes on only under forceReload.
     */
    public BaseAdLoaderManager fallbackRequest;
    /**
     * In onLoadSuccess, a false value makes each success call onFinish at once; in onFinish it is
     * one of the flags that let the chain finish.
     */
    public boolean canShow;
    public boolean isReady;
    /**
     * Read only in onFinish: when ads are enabled but no ready loader is found, finishing goes on
     * only if this is true.
     */
    private boolean isBlocked;
    public boolean forceReload;
    private boolean adsEnabled;
    public boolean adShown;

    @Override
    public AdLoader takeSlotLoader(boolean shouldLoad) {
        long startTime = System.currentTimeMillis();
        if (preloaded) {
            AdLoader head = headLoader;
            if (head != null) {
                AdLoader readyLoader = head.findReadyLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000055L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return readyLoader;
            }
            // No head loader exists here, so a new loader is taken only when the caller asked for
            // loading.
            if (!shouldLoad) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000055L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The result is what pollFirstLoader gives after the load, not necessarily newLoader;
            // if takeLoader gives null, the method falls through and returns null.
            AdLoader newLoader = takeLoader(false);
            if (newLoader != null) {
                LogUtils.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPositionId(), writeLogFile);
                loadLoader(newLoader);
                AdLoader firstLoader = pollFirstLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000055L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return firstLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // Cleared before anything else, so loaders from an earlier run are not kept once this
        // start is accepted or refused.
        loaderList.clear();

        // If the timer will not start, the method returns before any loader is loaded or any
        // timeout is posted.
        boolean started = adTimer.tryStart();
        if (!started) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000055L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String preloadMode;
        AdLoader configLoader = headLoader;

        LogUtils.logInfoNoFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (debugEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{})));

        // Every loader in the chain is loaded, whatever its state; the state is used only for the
        // log line. Checks run in order succeeded, failed, loading, other, so a loader reporting
        // more than one state gets the first match.
        while (configLoader != null) {
            if (configLoader.isSucceed()) {
                preloadMode = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (configLoader.isFailed()) {
                preloadMode = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (configLoader.isLoading()) {
                preloadMode = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                preloadMode = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            LogUtils.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configLoader.getAdSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + configLoader.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + configLoader.getAdInfo().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadMode + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLogFile);
            configLoader.load();

            // Called once per loader, so for a chain of three the slot gets three start calls
            // before the timeout is posted.
            getSlot().onLoaderStarted(slotId);

            configLoader = configLoader.getNextLoader();
        }

        // Posted only after every loader has been started, so the delayMillis countdown covers the
        // whole chain.
        mainHandler.postDelayed(adTimer.getTimeoutRunnable(), delayMillis);

        // 重置状态
        AdController.AdStatsFacade adController = new AdController.AdStatsFacade(slot);
        // Slot statistics are reset at the end of each accepted start.
        adController.reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postLoadTask() {
        long startTime = System.currentTimeMillis();
        // Selection and display always run on the main thread, whichever thread calls this.
        ThreadUtils2.runOnMainThread(this::selectAndShowAd, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadSuccess(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        LogUtils.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), writeLogFile);
        // Each success adds the loader's position id and eCPM to logBuffer.
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With debugEnabled set, the loader goes to onLoaderStateChanged instead of
        // handleLoaderEvent.
        if (debugEnabled) {
            onLoaderStateChanged(loader);
        } else {
            handleLoaderEvent(loader);
        }

        // Example: canShow true and forceReload false skips this call, so finishing waits for
        // another trigger; canShow false or forceReload true finishes right after this success.
        if (!canShow || forceReload) {
            onFinish();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000056L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();

        // In debug mode the state is refreshed and none of the finish checks below are run.
        if (debugEnabled) {
            refreshState();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000056L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 处理备用请求
        if (fallbackRequest != null) {
            // Without forceReload, a pending fallback request blocks finishing.
            if (!forceReload) {
                LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000056L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // With forceReload, finishing stops only while the fallback has not completed and its
            // chain is invalid.
            if (!fallbackRequest.loadCompleted && !fallbackRequest.isChainValid()) {
                LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000056L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!forceReload && !canShow) {
            LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000056L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 处理广告启用的逻辑
        if (adsEnabled) {
            // pollFirstLoader is called only when isReady is true, because of the short-circuit
            // &&.
            boolean hasValidLoader = isReady && pollFirstLoader() != null;
            if (hasValidLoader) {
                LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getSlot().onChainFinished(slotId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000056L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 如果没有可用的加载器
            if (!isBlocked) {
                LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000056L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Example: fallbackRequest null, canShow true, adsEnabled false, isChainValid false: this
        // check passes because canShow is true, so the slot is told the chain finished.
        if (!canShow && !isChainValid()) {
            LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000056L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 处理就绪状态下的响应
        LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getSlot().onChainFinished(slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000056L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
