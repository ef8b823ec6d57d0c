/*
 * Picks the ad loader an ad position will show once loading has finished, timed out or canDecide
 * allows it. decideShowLoader takes this chain's best loader and weighs its bid eCPM against the
 * parent chain's last best and backup loaders. It then checks the position's floor price and the
 * loader already in place, and submits the winner with a next loader to fall back on. Bidding ads
 * that must render first are parked in renderingLoader or pendingLoader, with a timeout posted on
 * the main-thread handler, until rendering resolves. Otherwise it applies the show loader, stops
 * the rest and notifies listeners, and the decided flag turns later calls into a settle-only pass.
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
 * Holds the per-position decision state that decideShowLoader reads and updates; the parent link,
 * the current loader and the flags below all steer which branch it takes.
 */
public abstract class AbstractAdChain extends AdLoaderChain implements Observer {
    public static final int MSG_NONE = -1;
    public static final int MSG_SHOW = 1;
    /**
     * Together with loadTimeout and canDecide this gates the decision: while all three are false,
     * decideShowLoader only logs and returns.
     */
    public boolean loadCompleted;
    /**
     * When true, the parent chain's last result is skipped, so winParent stays 0 and the own
     * loader is instead compared with currentLoader2 unless parentDone is also set.
     */
    public boolean ignoreParent;
    // 是否已经决定了展示的广告
    public boolean decided;
    // 等待渲染结果的竞价广告
    private AdLoader renderingLoader;
    /**
     * Read only together with ignoreParent: with both set, the own loader is submitted directly,
     * without the comparison against currentLoader2.
     */
    public boolean parentDone;
    public BaseAdLoaderManager fallbackRequest;
    public boolean loadTimeout;
    // 等待渲染结果的待展示广告
    private AdLoader pendingLoader;
    private boolean waitRender;
    /**
     * Loader already in place before this decision; a new loader replaces it only when its eCPM is
     * at least as high.
     */
    public AdLoader currentLoader2;
    /**
     * Upper chain whose getLastResult supplies the best and backup loaders that this chain's
     * candidate is measured against.
     */
    public AdLoaderChain parent2;
    /**
     * When set, findBestLoader is not called and the chain behaves as if it had no candidate.
     */
    private boolean isBlocked;
    private AdTask adTimer;
    // 全局Handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    // 与上层链路和底价比较后，决定最终展示的广告
    private void decideShowLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // Once decided, a repeat call only settles currentLoader2: if it is the loader now shown
        // nothing happens, otherwise it is recorded in its own chain and its listener is told the
        // ad finished.
        if (decided) {
            if (this.currentLoader2 != null) {
                AdLoader loader = getShowLoader();
                if (loader != null && loader == this.currentLoader2) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1717489000056L) {
                        System.out.println(l + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (this.currentLoader2.getChain() != null) {
                    this.currentLoader2.getChain().recordLoader(positionId, this.currentLoader2);
                    if (this.currentLoader2.getListener() != null) {
                        this.currentLoader2.getListener().onAdFinished(positionId);
                    }
                }
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717489000056L) {
                System.out.println(l
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The decision waits until loading completes, the load timer fires or canDecide reports
        // enough results; until then the call changes nothing.
        if (!loadCompleted && !this.loadTimeout && !canDecide()) {
            LogUtils.logInfo(logTag,
                    logPrefix + StringCipher.decode(new byte[]{},
                    new byte[]{}), printLog);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717489000056L) {
                System.out.println(l
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.logDebug(logTag,
                logPrefix + StringCipher.decode(new byte[]{},
                new byte[]{}));
        AdLoader loader;
        if (this.isBlocked) {
            loader = null;
        } else {
            loader = findBestLoader();
        }
        if (loader == null) {
            LogUtils.logDebug(logTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.logDebug(logTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdSource()
                    + StringCipher.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm());
        }
        AdLoader loader1;
        int winParent;
        // winParent set to 1 means the own loader may go ahead, and loader1 keeps the parent's
        // loader that stays in play as a possible next loader.
        if (!ignoreParent) {
            LogUtils.logInfo(logTag,
                    logPrefix + StringCipher.decode(new byte[]{},
                    new byte[]{}), printLog);
            if (loader != null) {
                AdLoaderChain parent = this.parent2;
                if (parent != null) {
                    AdLoaderPair pair = parent.getLastResult();
                    AdLoader bestLoader = pair.bestLoader;
                    loader1 = pair.backupLoader;
                    // Bid eCPM drives the parent comparison, while the floor check and the
                    // comparison with currentLoader2 further down use getEcpm.
                    double ecpm = loader.getBidEcpm();
                    if (bestLoader != null) {
                        double bestEcpm = bestLoader.getBidEcpm();
                        LogUtils.logDebug(logTag,
                                logPrefix + StringCipher.decode(new byte[]{},
                                new byte[]{}) + bestLoader.getAdSource()
                                + StringCipher.decode(new byte[]{},
                                new byte[]{}) + bestEcpm);
                        // Example: own bid 8.0 against a parent best of 6.0 wins outright,
                        // winParent becomes 1 and the parent best is kept as loader1.
                        if (!(ecpm >= bestEcpm)) {
                            // A fallback parent best beaten by nothing here ends with winParent 0;
                            // a non-fallback one leaves the outcome to the backup.
                            if (!bestLoader.fallback) {
                                if (loader1 == null) {
                                    LogUtils.logDebug(logTag,
                                            logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                                    bestLoader = null;
                                    winParent = 1;
                                } else {
                                    double backupEcpm = loader1.getBidEcpm();
                                    LogUtils.logDebug(logTag,
                                            logPrefix + StringCipher.decode(new byte[]{},
                                            new byte[]{}) + loader1.getAdSource()
                                            + StringCipher.decode(new byte[]{},
                                            new byte[]{}) + backupEcpm);
                                    // Example: own bid 5.0, parent best 8.0, backup 4.0 gives 5.0
                                    // >= 4.0, so the backup becomes loader1 and winParent is 1;
                                    // with a backup of 6.0 winParent would be 0.
                                    if (ecpm >= backupEcpm) {
                                        LogUtils.logDebug(logTag,
                                                logPrefix + StringCipher.decode(new byte[]{},
                                                new byte[]{}));
                                        bestLoader = loader1;
                                        winParent = 1;
                                    } else {
                                        bestLoader = null;
                                        winParent = 0;
                                    }
                                }
                            } else {
                                bestLoader = null;
                                winParent = 0;
                            }
                        } else {
                            LogUtils.logDebug(logTag,
                                    logPrefix + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                            winParent = 1;
                        }
                        // loader1 ends as the parent best when the own bid beat it, the backup
                        // when only the backup was matched, or null.
                        loader1 = bestLoader;
                    } else if (loader1 != null) {
                        double bestEcpm = loader1.getBidEcpm();
                        LogUtils.logDebug(logTag,
                                logPrefix + StringCipher.decode(new byte[]{},
                                new byte[]{}) + loader1.getAdSource()
                                + StringCipher.decode(new byte[]{},
                                new byte[]{}) + bestEcpm);
                        // With no parent best, the own bid only has to reach the backup's bid,
                        // e.g. 4.0 against 3.5 passes and keeps the backup as loader1.
                        if (ecpm >= bestEcpm) {
                            LogUtils.logDebug(logTag,
                                    logPrefix + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                            winParent = 1;
                        } else {
                            loader1 = null;
                            winParent = 0;
                        }
                    } else {
                        loader1 = null;
                        winParent = 0;
                    }
                } else {
                    loader1 = null;
                    winParent = 0;
                }
            } else {
                loader1 = null;
                winParent = 0;
            }
            // Losing the parent comparison ends the call here, without finishLoading or a retry;
            // this includes the case where no own loader was found or there is no parent.
            if (winParent == 0) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717489000056L) {
                    System.out.println(l + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        } else {
            // Skipping the parent means there is no parent loader to offer as a next loader.
            winParent = 0;
            loader1 = null;
        }
        if (loader != null) {
            LogUtils.logInfo(logTag,
                    logPrefix + StringCipher.decode(new byte[]{},
                    new byte[]{}), printLog);
            // Without a floor price the loader goes straight to the current-loader check; with
            // one, it must first pass the floor.
            boolean checkCurrent = !this.positionConfig.hasFloorPrice();
            boolean hasFloor = this.positionConfig.hasFloorPrice();
            Double floorPrice = this.positionConfig.getFloorPrice();
            if (hasFloor) {
                // Example: floor 10.0 and loader eCPM 8.0 discards the loader; if retryIfNeeded
                // declines, checkCurrent stays false, nothing is submitted and the flow drops to
                // finishLoading. A null floor counts as met.
                if (floorPrice != null && loader.getEcpm() < floorPrice) {
                    LogUtils.logError(logTag,
                            logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.sourceId
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + this.positionConfig.getFloorPrice()
                            + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    discardLoader(loader, loader, false);
                    if (retryIfNeeded()) {
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1717489000056L) {
                            System.out.println(l + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                } else {
                    LogUtils.logInfo(logTag,
                            logPrefix + StringCipher.decode(new byte[]{},
                            new byte[]{}) + this.positionConfig.getFloorPrice(), printLog);
                    checkCurrent = true;
                }
            }
            if (checkCurrent) {
                // Reaching here with winParent 0 requires ignoreParent, so this branch runs only
                // while parentDone is false, and the own loader must match or beat currentLoader2.
                if (winParent == 0 && (!ignoreParent || !parentDone)) {
                    LogUtils.logInfo(logTag,
                            logPrefix + StringCipher.decode(new byte[]{},
                            new byte[]{}) + loader.getEcpm()
                            + StringCipher.decode(new byte[]{},
                            new byte[]{}) + this.currentLoader2.getEcpm(), printLog);
                    if (loader.getEcpm() >= this.currentLoader2.getEcpm()) {
                        LogUtils.logInfo(logTag,
                                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), printLog);
                        // The fallback loader becomes next only when it strictly beats
                        // currentLoader2, e.g. current 5.0 and fallback 6.0 picks the fallback,
                        // while a fallback of 5.0 keeps current as the next loader.
                        AdLoader loader2 = findFallbackLoader(loader);
                        AdLoader current = this.currentLoader2;
                        loader.setNextLoader(loader2 == null || !(loader2.getEcpm() > this.currentLoader2.getEcpm()) ? current
                                : loader2);
                        // A bidding loader that needs rendering flags waitRender, which later
                        // sends the flow through pickRenderLoader.
                        if (loader.isBidding() && loader.needRender()) {
                            waitRender = true;
                        }
                        submitLoader(loader);
                    } else {
                        LogUtils.logInfo(logTag,
                                logPrefix + StringCipher.decode(new byte[]{},
                                new byte[]{}), printLog);
                        // The current loader stays; keepCurrent also stops the missing render
                        // loader from being logged as an error after finishLoading.
                        keepCurrent = true;
                        // A losing loader that still clears the floor on its bid eCPM is taken out
                        // of the candidates with its next loader cleared rather than simply
                        // dropped.
                        if (this.positionConfig.hasFloorPrice() && this.positionConfig.getFloorPrice() != null
                                && loader.getBidEcpm() >= this.positionConfig.getFloorPrice()) {
                            LogUtils.logInfo(logTag,
                                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + this.positionConfig.getFloorPrice(), printLog);
                            decisionLog.append(StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                            removeLoader(loader, false);
                            loader.setNextLoader(null);
                            // A non-fallback loader that must render marks the position decided
                            // and starts rendering, with onBidRenderTimeout armed on the main
                            // handler for renderWaitMillis.
                            if (loader.needRender()) {
                                if (!loader.fallback) {
                                    decided = true;
                                    renderingLoader = loader;
                                    AdLoader target = loader;
                                    mainHandler.postDelayed(() -> onBidRenderTimeout(target), renderWaitMillis);
                                    ((RenderableAdLoader) loader).startRender();
                                }
                            } else if (loader.fallback) {
                                LogUtils.logInfo(logTag,
                                        logPrefix + StringCipher.decode(new byte[]{},
                                        new byte[]{}), printLog);
                                // A fallback loader that needs no render is recorded for the
                                // position and released at once.
                                recordLoader(positionId, loader);
                                releaseLoader(loader);
                            }
                        }
                        // currentLoader2 is removed from the chain that owns it and then submitted
                        // through this chain.
                        AdLoader current = this.currentLoader2;
                        if (current != null) {
                            AdLoaderChain chain = current.getChain();
                            if (chain != null) {
                                decisionLog.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                                chain.removeLoader(this.currentLoader2, false);
                            }
                        }
                        submitLoader(this.currentLoader2);
                    }
                } else {
                    if (winParent != 0) {
                        LogUtils.logInfo(logTag,
                                logPrefix + StringCipher.decode(new byte[]{},
                                new byte[]{}), printLog);
                    }
                    // Both branches above only log; either way the own loader is submitted with a
                    // next loader chosen below.
                    if (ignoreParent && parentDone) {
                        LogUtils.logInfo(logTag,
                                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), printLog);
                    }
                    AdLoader loader2 = findFallbackLoader(loader);
                    // loader1 becomes next only if it is loaded, a fallback and strictly above the
                    // fallback loader, e.g. loader1 at 6.0 against loader2 at 5.0 picks loader1;
                    // otherwise loader2, which may be null.
                    loader.setNextLoader(loader1 == null || !loader1.loaded || !loader1.fallback
                            || loader2 != null && !(loader1.getEcpm() > loader2.getEcpm()) ? loader2 : loader1);
                    if (loader.isBidding() && loader.needRender()) {
                        waitRender = true;
                    }
                    submitLoader(loader);
                }
            }
        } else if (retryIfNeeded()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717489000056L) {
                System.out.println(l
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached after a submit, a floor rejection without retry, or no loader when retryIfNeeded
        // declined.
        finishLoading();
        if (waitRender) {
            LogUtils.logInfo(logTag,
                    logPrefix + StringCipher.decode(new byte[]{},
                    new byte[]{}), printLog);
            // pickRenderLoader may return null when the current loader was kept, which is why that
            // case is not logged as an error.
            AdLoader loader2 = pickRenderLoader();
            if (loader2 == null) {
                if (!keepCurrent) {
                    LogUtils.logError(logTag,
                            logPrefix + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                loader2.markUsed();
            }
            // 需要先渲染的竞价广告，等待渲染结果后再展示
            if (loader2 instanceof RenderableAdLoader && loader2.isBidding() && loader2.needRender() && !loader2.fallback) {
                LogUtils.logInfo(logTag,
                        logPrefix + StringCipher.decode(new byte[]{},
                        new byte[]{}), printLog);
                // The pending loader holds the show until rendering reports back; decided is set
                // first so a repeat call takes the settle-only path.
                pendingLoader = loader2;
                decided = true;
                // The timeout is posted before startRender so the wait is bounded however long
                // rendering takes.
                mainHandler.postDelayed(() -> onPendingRenderTimeout(), renderWaitMillis);
                ((RenderableAdLoader) pendingLoader).startRender();
                // uptimeMillis is monotonic, so the recorded render start is not shifted by
                // wall-clock changes.
                pendingLoader.statistics.setRenderStartTime(SystemClock.uptimeMillis());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717489000056L) {
                    System.out.println(l + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        // Bidding and cached winners report their result against currentLoader2, the loader they
        // displaced or kept.
        AdLoader loader2 = getShowLoader();
        if (loader2 != null) {
            if (loader2.isBidding() || loader2.isCached()) {
                onBidResult(loader2, this.currentLoader2);
            }
            loader2.markUsed();
        }
        // The remaining loaders are stopped only after the winner is marked used.
        stopLoaders();
        String s = loader2 != null
                ? StringCipher.decode(new byte[]{},
                new byte[]{}) + loader2.getAdId()
                + StringCipher.decode(new byte[]{}, new byte[]{})
                + loader2.getAdSource()
                + StringCipher.decode(new byte[]{}, new byte[]{})
                + loader2.getEcpm()
                + StringCipher.decode(new byte[]{}, new byte[]{}) : "";
        LogUtils.logInfo(logTag,
                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + s, printLog);
        LogUtils.logInfo(logTag,
                logPrefix + StringCipher.decode(new byte[]{},
                new byte[]{}), printLog);
        applyShowLoader(loader2);
        // The show loader is read again after applyShowLoader so the log reflects what was
        // actually applied.
        AdLoader loader3 = getShowLoader();
        String s1 = loader3 != null
                ? StringCipher.decode(new byte[]{},
                new byte[]{}) + loader3.getAdId()
                + StringCipher.decode(new byte[]{}, new byte[]{})
                + loader3.getAdSource()
                + StringCipher.decode(new byte[]{}, new byte[]{})
                + loader3.getEcpm()
                + StringCipher.decode(new byte[]{}, new byte[]{}) : "";
        LogUtils.logInfo(logTag,
                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + s1, printLog);
        // notifyResult is handed to TaskExecutor instead of running inline in this method.
        TaskExecutor.execute(() -> notifyResult());
        // Setting decided here makes any later call take the settle-only branch at the top.
        decided = true;
        AdPositionConfig config = this.positionConfig;
        // The position config is null-checked before its finish notification.
        if (config != null) {
            config.notifyFinished(positionId);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000056L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
