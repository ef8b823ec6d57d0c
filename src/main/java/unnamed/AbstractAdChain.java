/*
 * Coordinates a linked chain of ad loaders: onStart loads each loader under an AdTask strategy and
 * arms a timeout on the main thread. Each success or failure callback goes to onLoaderStateChanged
 * when debugEnabled is set and to handleLoaderEvent otherwise. Those handlers look for the ready
 * loader with the highest bidding price and pass it to insertLoader. They then either decide again
 * on the main thread (loadWithFallback or startLoading) or hand control back to the strategy
 * through proceed, finish or execute. Observer updates carrying an ApiConfig deliver a fallback
 * manager, whose first loader competes by eCPM, or a floor price kept in minPrice. Shared flags
 * (forceReload, asyncLoad, isReady, adsEnabled, canShow) steer later calls, and setStrategy must
 * run before the strategy is used.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Chain node that loads its loaders under a strategy (AdTask) and shows the best one (merged from the pieces
 * AbstractAdChain.java, .2 - .11).
 */
public abstract class AbstractAdChain extends AdLoaderChain implements Observer {
    public static final int NONE = -1;
    /**
     * What code of the delayed per-loader message; sendDelayedLoaderMessage and the removeMessages
     * call in onLoaderStateChanged pass the literal 1, which matches this value, and
     * messageHandler compares against it.
     */
    public static final int MSG_SHOW = 1;

    /**
     * Upper bound on how many loaders canContinueChain inspects. checkChainReady and
     * findBestLoader use their own literal 25, so changing this constant does not change their
     * bounds.
     */
    private static final int DEFAULT_RETRY_COUNT = 25;


    /**
     * Main-looper handler; the only work this class posts to it is the strategy timeout from
     * onStart. The removeCallbacksAndMessages(null) calls in the callbacks and in destroy cancel
     * that timeout once a decision is made, so it fires only if loaders stay unresolved for
     * delayMillis.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Manager delivered through onResponse. Its first loader becomes currentLoader2, and
     * refreshState and onFinish read its finished, valid and loadStarted state to decide whether
     * this chain may report.
     */
    public BaseAdLoaderManager fallbackRequest;

    /**
     * Floor price written by onPriceChanged. The default -1 means no price has arrived;
     * loadWithFallback then refuses to pick on the floor-price path, because that path requires
     * minPrice >= 0.
     */
    private double minPrice = -1;

    private AdLoader pendingLoader;

    private AdLoader extraLoader;

    /**
     * First loader taken from the fallback manager in onResponse. loadWithFallback and
     * loadCurrentAd compare its eCPM with this chain's candidate and may insert it instead.
     * onResponse sets it together with asyncLoad, so it is present whenever asyncLoad is false.
     */
    public AdLoader currentLoader2;

    /**
     * Strategy set by setStrategy. onStart, onRelease and onLoaderStateChanged call it without a
     * null check, so setStrategy has to be called before any of them.
     */
    private AdTask adTimer;

    /**
     * Set to true only by onResponse, so it marks that a fallback answer has arrived, even a null
     * one. loadWithFallback uses it to choose between the floor-price rule and the fallback eCPM
     * comparison, and the callbacks use it to decide whether onFinish runs.
     */
    public boolean forceReload;

    /**
     * Chain that destroy also destroys. refreshState treats a null parent as permission to report.
     */
    public AdLoaderChain parent2;

    /**
     * Set when the loader picked in loadWithFallback supports caching and holds a cached ad. It
     * makes loadWithFallback promote a cached AbstractBidLoader to currentLoader. It also makes
     * onFinish either report at once (ready chain with a polled loader) or require isBlocked
     * before going on.
     */
    private boolean adsEnabled;

    /**
     * Becomes true after startLoading runs or after a successful currentLoader callback. From then
     * on loadWithFallback only repeats markLoadFailed, onPriceChanged only logs, and
     * onLoaderStateChanged stops inserting newly found best loaders.
     */
    public boolean isReady;

    /**
     * True when onResponse got no manager, or the manager had no first loader. There is then no
     * fallback loader to compare, and loadCurrentAd falls back to startLoading.
     */
    public boolean asyncLoad;

    /**
     * Read by isChainActive and onFinish; while it is false, onFinish stops after a cached pick
     * that has no polled loader.
     */
    private boolean isBlocked;

    /**
     * Lets showBestLoader complete its selection at most once per chain instance.
     */
    private boolean loaderSelected = false;

    /**
     * Set by startLoading2 before it starts currentLoader. A later callback from currentLoader in
     * handleLoaderEvent is then only collected into loaderList instead of triggering a new
     * decision.
     */
    public boolean adShown;

    public boolean canShow;

    public boolean chainEnded = false;



    /**
     * Per-loader wait state for cached bidding loaders: false while the delayed MSG_SHOW message
     * is pending, true once it has fired. checkChainReady counts a valid loader whose state is
     * true as settled, and onLoaderStateChanged removes the entry when it next handles that
     * loader.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    /**
     * Handles the delayed per-loader message. It only flips the loader's state to true and starts
     * no decision, so the effect shows up on the next state change or readiness check.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long start = System.currentTimeMillis();
            if (msg.what == MSG_SHOW) {
                AdLoader loader = (AdLoader) msg.obj;
                loaderStates.put(loader, true);
                LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloaded);
            }
            // Methods in this class time their own body this way and print the value only above a
            // fixed threshold; the measurement does not change state or control flow.
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489000054L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    public boolean loadCompleted;

    /**
     * Cached AbstractBidLoader promoted by loadWithFallback when adsEnabled is set. startLoading2
     * starts it, and handleLoaderEvent gives its callbacks their own case.
     */
    public AdLoader currentLoader;



    public AbstractAdChain(ConfigState configState) {
        super(configState);
    }


    private void onResponse(BaseAdLoaderManager baseAdLoaderManager) {
        long start = System.currentTimeMillis();

        this.fallbackRequest = baseAdLoaderManager;
        this.forceReload = true;

        // With a manager, currentLoader2 is replaced by its first loader, and asyncLoad is true
        // only if that loader is null. With a null manager, asyncLoad is true and currentLoader2
        // keeps whatever value it had.
        if (baseAdLoaderManager != null) {
            this.currentLoader2 = baseAdLoaderManager.pollFirstLoader();
            this.asyncLoad = currentLoader2 == null;
        } else {
            this.asyncLoad = true;
        }

        // Without a valid chain and without canShow the answer is only logged, but the fields
        // above are already updated for later decisions. Otherwise debugEnabled chooses the
        // main-thread path: loadWithFallback in debug mode, startLoading through postLoadTask in
        // the other mode.
        if (!isChainValid() && !canShow) {
            LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloaded);
        } else if (debugEnabled) {
            scheduleLoad();
        } else {
            postLoadTask();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void showBestLoader() {
        long start = System.currentTimeMillis();

        // loaderSelected is set only after a loader has been reinserted, so the early returns
        // below leave it false and a later call may try again.
        if (loaderSelected) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489000056L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils.logInfoNoFile(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (headLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489000056L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // nextLoader returns the loader after the head, and only when loadSucceeded is set. With a
        // single loader, or before any success, there is nothing to select.
        AdLoader selectedLoader = nextLoader();
        if (selectedLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489000056L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Each other loader that is not invalid and is either still loading or finished with an ad
        // is told through onBiddingFail that it lost to the selected one. Failed, invalid and idle
        // loaders are skipped.
        AdLoader temp = headLoader;
        while (temp != null) {
            if (temp != selectedLoader) {
                if (!temp.isInvalid()) {
                    if (temp.isLoading()) {
                        //加载中
                        temp.onBiddingFail(selectedLoader);
                    } else if (temp.isFinished() && temp.isLoaded()) {
                        temp.onBiddingFail(selectedLoader);
                    }
                }
            }
            temp = temp.getNextLoader();
        }
        //最佳的提到第一的位置
        clearHead(false);

        // The losers were notified while headLoader still pointed at the original chain, before
        // clearHead(false) ran. Only then is the selected loader handed to insertLoader.
        insertLoader(selectedLoader);

        LogUtils.logInfoNoFile(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loaderSelected = true;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks at most DEFAULT_RETRY_COUNT loaders; true only if each one finished without success.
    private boolean canContinueChain() {
        long start = System.currentTimeMillis();
        // An empty chain returns true. A loader that finished with an ad, or that has not
        // finished, returns false at once. Example: failed, failed, loading gives false at the
        // third loader.
        AdLoader c = headLoader;
        int retry = DEFAULT_RETRY_COUNT;
        while (c != null && retry > 0) {
            if (c.isFinished()) {
                if (c.isLoaded()) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1717489000056L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1717489000056L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            retry--;
            c = c.getNextLoader();
        }
        // Reaching the bound returns true even if loaders remain past it; a stack trace is logged
        // in that case when logging is enabled.
        if (retry == 0 && LogUtils.getEnabled()) {
            LogUtils.logDebugWithThrowable(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }



    private void loadWithFallback() {
        final long start = System.currentTimeMillis();
        // Once isReady is set the decision has already been made, so this call only repeats
        // markLoadFailed on the slot and stops.
        if (isReady) {
            LogUtils.logDebug(debugTag,
                    logPrefix + StringDecoder.decode(
                            new byte[0],
                            new byte[0]));
            if (getSlot() != null) {
                getSlot().markLoadFailed(slotId);
            }
            long time = System.currentTimeMillis() - start;
            if (time > 1717489000056L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[0],
                        new byte[0]));
            }
            return;
        }
        // Deciding needs either canShow or a chain where every loader is running or settled.
        // Otherwise the method only logs at its end.
        if (canShow || checkChainReady()) {
            LogUtils.logDebug(debugTag,
                    logPrefix + StringDecoder.decode(
                            new byte[0],
                            new byte[0]));
            boolean chainCanClick = false;
            boolean chainCanShow = false;
            // Two candidates are read. nextLoader2 is the highest-priced available loader from
            // findBestLoader. nextLoader is the loader after the head, which is null unless
            // loadSucceeded is set.
            AdLoader nextLoader2 = findBestLoader();
            AdLoader nextLoader = nextLoader();
            if (nextLoader == null) {
                LogUtils.logDebug(debugTag,
                        logPrefix + StringDecoder.decode(
                                new byte[0],
                                new byte[0]));
            } else {
                LogUtils.logDebug(debugTag,
                        logPrefix + StringDecoder.decode(
                                new byte[0],
                                new byte[0]) + nextLoader.getSourceName() + StringDecoder.decode(
                                new byte[0],
                                new byte[0]) + nextLoader.getEcpm());
            }
            // Without a fallback answer the floor price decides: minPrice must be non-negative and
            // nextLoader's eCPM must be at least minPrice. Example: minPrice 2.0 with eCPM 3.5
            // sets chainCanClick. An eCPM of 1.0, or minPrice still -1, returns without picking.
            if (!forceReload) {
                LogUtils.info(debugTag,
                        logPrefix + StringDecoder.decode(
                                new byte[0],
                                new byte[0]));
                double currentPrice = -1;
                if (minPrice >= 0 && nextLoader != null && (currentPrice = nextLoader.getEcpm()) >= minPrice) {
                    chainCanClick = true;
                    LogUtils.logDebug(debugTag,
                            logPrefix + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0]) + currentPrice + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0]) + minPrice + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0]));
                }

                if (!chainCanClick) {
                    LogUtils.info(debugTag,
                            logPrefix + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0]));
                    long time = System.currentTimeMillis() - start;
                    if (time > 1717489000056L) {
                        System.out.println(time + StringDecoder.decode(
                                new byte[0],
                                new byte[0]));
                    }
                    return;
                }
            } else {
                // With a fallback answer, the fallback loader wins outright only if it exists
                // (asyncLoad false) and its eCPM is strictly above that of findBestLoader's pick.
                // Example: 5.0 against 4.0 sets chainCanShow; 4.0 against 4.0 does not.
                boolean hasLoader = nextLoader2 != null;
                if (hasLoader && !asyncLoad && currentLoader2.getEcpm() > nextLoader2.getEcpm()) {
                    chainCanShow = true;
                    LogUtils.logInfo(debugTag,
                            logPrefix + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0])
                                    + currentLoader2.getEcpm()
                                    + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0])
                                    + nextLoader2.getEcpm()
                                    + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0]),
                            preloaded);
                } else {
                    if (!hasLoader) {
                        LogUtils.info(debugTag,
                                logPrefix + StringDecoder.decode(
                                        new byte[0],
                                        new byte[0]));
                    }
                }
            }


            if (chainCanShow) {
                LogUtils.logInfo(debugTag,
                        logPrefix + StringDecoder.decode(
                                new byte[0],
                                new byte[0]) + currentLoader2.getEcpm() + StringDecoder.decode(
                                new byte[0],
                                new byte[0]) + nextLoader2.getEcpm() + StringDecoder.decode(
                                new byte[0],
                                new byte[0]),
                        preloaded);
                // loadSucceeded is set before insertLoader, so later nextLoader calls return a
                // successor. The fallback loader is also logged in the chain it came from.
                this.loadSucceeded = true;
                AdLoaderChain parentChain1 = this.currentLoader2.getLoaderChain();
                if (parentChain1 != null) {
                    logBuffer.append(StringDecoder.decode(
                            new byte[0],
                            new byte[0]));
                    parentChain1.logLoader(this.currentLoader2, false);
                }
                insertLoader(this.currentLoader2);
            } else if (chainCanClick) {
                // chainCanClick implies nextLoader is non-null. The cache flags only matter for
                // the adsEnabled step after the branches.
                if (nextLoader.isCacheSupported() && nextLoader.isCacheAd()) {
                    this.adsEnabled = true;
                }
                insertLoader(nextLoader);

            } else if (isChainActive() || canShow) {
                // This branch is reached only with forceReload true and chainCanShow false,
                // because the floor-price path either set chainCanClick or returned. The
                // forceReload && asyncLoad test below therefore reduces to asyncLoad, and its else
                // branch works with the currentLoader2 that onResponse set.
                if (nextLoader != null) {
                    LogUtils.logInfo(debugTag,
                            logPrefix + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0]),
                            preloaded);
                    if (forceReload && asyncLoad) {
                        LogUtils.logInfo(debugTag,
                                logPrefix + StringDecoder.decode(
                                        new byte[0],
                                        new byte[0]),
                                preloaded);
                        if (nextLoader.isCacheSupported()) {
                            if (nextLoader.isCacheAd()) {
                                this.adsEnabled = true;
                            }
                        }
                        insertLoader(nextLoader);
                    } else {
                        LogUtils.logInfo(debugTag,
                                logPrefix + StringDecoder.decode(
                                        new byte[0],
                                        new byte[0]) + nextLoader.getEcpm() + StringDecoder.decode(
                                        new byte[0],
                                        new byte[0]) + this.currentLoader2.getEcpm(),
                                preloaded);
                        // Ties go to this chain's loader. Example: eCPM 4.0 against a fallback 4.0
                        // inserts nextLoader. An eCPM of 3.0 against 4.0 marks loadSucceeded and
                        // inserts currentLoader2.
                        if (nextLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                            LogUtils.logInfo(debugTag,
                                    logPrefix + StringDecoder.decode(
                                            new byte[0],
                                            new byte[0]),
                                    preloaded);
                            if (nextLoader.isCacheSupported()) {
                                if (nextLoader.isCacheAd()) {
                                    this.adsEnabled = true;
                                }
                            }
                            insertLoader(nextLoader);
                        } else {
                            LogUtils.logInfo(debugTag,
                                    logPrefix + StringDecoder.decode(
                                            new byte[0],
                                            new byte[0]),
                                    preloaded);
                            this.loadSucceeded = true;
                            AdLoader adLoader = this.currentLoader2;
                            if (adLoader != null) {
                                AdLoaderChain parentChain = adLoader.getLoaderChain();
                                if (parentChain != null) {
                                    logBuffer.append(StringDecoder.decode(
                                            new byte[0],
                                            new byte[0]));
                                    parentChain.logLoader(this.currentLoader2, false);
                                }
                            }
                            insertLoader(this.currentLoader2);
                        }
                    }
                } else {
                    // With no successor, loadCurrentAd either runs the async path and ends this
                    // call, or inserts currentLoader2 and returns false, so the common start step
                    // below still runs.
                    if (loadCurrentAd()) {
                        long time = System.currentTimeMillis() - start;
                        if (time > 1717489000056L) {
                            System.out.println(time + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0]));
                        }
                        return;
                    }
                }
            } else {
                LogUtils.logInfo(
                        debugTag,
                        logPrefix + StringDecoder.decode(
                                new byte[0],
                                new byte[0]),
                        preloaded
                );
                long time = System.currentTimeMillis() - start;
                if (time > 1717489000056L) {
                    System.out.println(time + StringDecoder.decode(
                            new byte[0],
                            new byte[0]));
                }
                return;
            }
            // After a cached pick, loadSucceeded is recomputed from nextLoader, and a cached
            // AbstractBidLoader that is currently best becomes currentLoader. Otherwise
            // currentLoader keeps its earlier value. startLoading2 still sets adShown when it is
            // null, but starts nothing.
            if (this.adsEnabled) {
                this.loadSucceeded = nextLoader() != null;
                AdLoader next = findBestLoader();
                if (next instanceof AbstractBidLoader
                        && next.isCacheSupported()
                        && next.isCacheAd()) {
                    currentLoader = next;
                }
            }
            // startLoading2 sets adShown before starting currentLoader, which changes how
            // handleLoaderEvent treats that loader's later callbacks.
            startLoading2();
            long time = System.currentTimeMillis() - start;
            if (time > 1717489000056L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[0],
                        new byte[0]));
            }
            return;
        }
        LogUtils.logInfo(
                debugTag,
                logPrefix + StringDecoder.decode(
                        new byte[0],
                        new byte[0]),
                preloaded
        );
        long time = System.currentTimeMillis() - start;
        if (time > 1717489000056L) {
            System.out.println(time + StringDecoder.decode(
                    new byte[0],
                    new byte[0]));
        }
    }


    private void refreshState() {
        long startNs = System.currentTimeMillis();
        LogUtils.logInfo(debugTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
        // The local isReady shadows the field and is not stored. canRequest holds when there is no
        // parent, when a fallback answer arrived without a manager, or when the fallback chain is
        // valid or has started loading. Example: parent2 null and every loader running make both
        // true, and markLoadFailed is called.
        boolean isReady = canShow || checkChainReady();
        boolean noParent = parent2 == null;
        boolean noFallback = forceReload && fallbackRequest == null;
        AdLoaderChain fallback = this.fallbackRequest;
        boolean allowReload = fallback != null && (fallback.isChainValid() || this.fallbackRequest.loadStarted);
        boolean canRequest = noParent || noFallback || allowReload;
        LogUtils.logInfo(debugTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + isReady + StringCodec.decode(new byte[]{}, new byte[]{}) + canRequest);
        if (isReady && canRequest) {
            getSlot().markLoadFailed(slotId);
            LogUtils.logInfo(debugTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1717489000056L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }



  private boolean loadCurrentAd() {
    long jj2Currentminutes = System.currentTimeMillis();
    LogUtils.logInfo(
        debugTag,
        logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}),
        preloaded);
    // In the async case startLoading runs inline, and true tells loadWithFallback to stop.
    if (asyncLoad) {
      startLoading();
      long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
      if (jj2Elapsed > 1717489000055L) {
        System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
      }
      return true;
    }
    LogUtils.logInfo(
        debugTag,
        logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {})
            + adType,
        preloaded);
    // Otherwise currentLoader2 is marked as the success, logged in its own chain and inserted.
    // Returning false lets the caller continue to startLoading2.
    this.loadSucceeded = true;
    AdLoader jjFinal = currentLoader2;
    if (jjFinal != null) {
      AdLoaderChain jjTemp = jjFinal.getLoaderChain();
      if (jjTemp != null) {
        logBuffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        jjTemp.logLoader(currentLoader2, false);
      }
    }
    insertLoader(currentLoader2);
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000055L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return false;
  }


  private boolean isChainExhausted() {
    long jj2Currentminutes = System.currentTimeMillis();
    // Only the first loader that is not a finished failure decides, and it always gives false: a
    // valid loaded loader, any loaded loader or an unfinished one. The result is true for an empty
    // chain or when every loader finished without loading. Example: failed, failed gives true;
    // failed, loading gives false.
    for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
      if (loader.isLoaded() && loader.isLoaded() && loader.isValid()) {
        long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
        if (jj2Elapsed > 1717489000055L) {
          System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {},
              new byte[] {}));
        }
        return false;
      }
      if (loader.isFinished()) {
        if (!loader.isLoaded()) {
          continue;
        }
        long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
        if (jj2Elapsed > 1717489000055L) {
          System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {},
              new byte[] {}));
        }
        return false;
      }
      long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
      if (jj2Elapsed > 1717489000055L) {
        System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
      }
      return false;
    }
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000055L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return true;
  }


  private void handleEvent(ApiConfig result) {
    long jj2Currentminutes = System.currentTimeMillis();
    // The ratio of the ApiConfig becomes the floor price; update posts this call to the main
    // thread.
    onPriceChanged(result.ratio);
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000056L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }


  private void appendLog(BaseAdLoaderManager manager) {
    long jj2Currentminutes = System.currentTimeMillis();
    // A null manager, or one with no buffer, adds nothing. Otherwise the manager's buffer is
    // copied into this chain's logBuffer between two separator strings.
    StringBuffer logs = manager != null ? manager.getLogBuffer() : null;
    if (logs != null) {
      logBuffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      logBuffer.append(logs);
      logBuffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000056L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }


  private void notifyLoaded(AdLoader nextLoader) {
    long jj2Currentminutes = System.currentTimeMillis();
    LogUtils.logInfo(
        debugTag,
        logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + nextLoader.getLoaderName()
            + StringDecoder.decode(new byte[] {}, new byte[] {}),
        preloaded);
    // Posted by startLoading when a first loader was found; a null reporter is skipped.
    if (reporter != null) {
      reporter.onAdLoaded();
    }
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000056L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }


    private void showLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Called at the end of onLoadFailed, so every loader that reports a failure ends with
        // isShown set.
        loader.isShown = true;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000055L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void startLoading2() {
        long start = System.currentTimeMillis();
        // adShown is set before the start, so a callback from currentLoader already sees it, even
        // one made during startLoad.
        adShown = true;
        LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloaded);
        startLoad(currentLoader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void onPriceChanged(double price) {
        long start = System.currentTimeMillis();
        // minPrice is stored before any check, so a price that cannot act now is still used by
        // later loadWithFallback calls.
        minPrice = price;
        // No immediate pick is made when the chain already reported, when canShow is set, or when
        // some loader is neither running nor settled.
        if (isReady) {
            LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (canShow) {
            LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!checkChainReady()) {
            LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                // The best loader is chosen by bidding price but compared with the floor by eCPM.
                // Example: price 1.5 with eCPM 2.0 inserts it and runs startLoading on the main
                // thread. A price of 2.5, or -1, only logs.
                if (bestLoader.getEcpm() >= price && price >= 0) {
                    LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    insertLoader(bestLoader);
                    startBestLoader();
                } else {
                    LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Walks the chain and picks the available loader with the highest non-null bidding price.
    private AdLoader findBestLoader2() {
        long start = System.currentTimeMillis();
        AdLoader bestLoader = null;

        if (headLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489000056L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Unlike findBestLoader, this walk has no step bound and needs only isLoaderAvailable. A
        // price of zero or less never qualifies, and the strict comparison keeps the earlier
        // loader on a tie. Example: prices 3, 5, 5 pick the second loader.
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            if (!isLoaderAvailable(loader)) {
                continue;
            }

            if (bestLoader == null && loader.getBiddingPrice() > 0) {
                bestLoader = loader;
            } else if (loader.getBiddingPrice() > 0 && loader.getBiddingPrice() > bestLoader.getBiddingPrice()) {
                bestLoader = loader;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }


    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        // Posted by handleLoaderEvent after a successful currentLoader callback. The loader from
        // pollFirstLoader is written to the slot log and passed to loadIfSlotMatches, which
        // receives null when there is none.
        AdLoader tempBestLoader = pollFirstLoader();
        if (slot != null && tempBestLoader != null) {
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + tempBestLoader.getSource().getSourceType());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + tempBestLoader.isAdReady());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + tempBestLoader.isAdReady());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.isEnabled());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + tempBestLoader.getSourceId());
        }
        // An absent loader is logged with an empty source id.
        String sdkId = tempBestLoader != null ? tempBestLoader.getSourceId() : "";
        LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkId + StringDecoder.decode(new byte[]{}, new byte[]{}), preloaded);
        loadIfSlotMatches(tempBestLoader);
        if (reporter != null) {
            reporter.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void logLoadFailure() {
        long currentTimeMillis = System.currentTimeMillis();
        // Posted by startLoading when no loader could be polled; the slot log and the reporter are
        // each skipped when null.
        if (slot != null) {
            slot.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        LogUtils.logInfo(debugTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), preloaded);
        if (reporter != null) {
            reporter.onAdFailed(StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000056L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setParent2(AdLoaderChain parent) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent set here is destroyed together with this chain in destroy.
        this.parent2 = parent;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000056L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }



    public boolean isLoaderAvailable(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A loader counts as available when it holds a valid, unexpired ad and is not in the
        // failed state. Otherwise it still counts when isRunning and isFinished are both true.
        if (loader.isLoaded() && loader.isValid()
                && !loader.isExpired() && loader.getState() != AdLoader.STATE_FAILED) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717489000055L) {
                System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean available = loader.isRunning() && loader.isFinished();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }



    public void scheduleLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // loadWithFallback runs only through this main-thread dispatch; onResponse, update,
        // loadFallback and onLoaderStateChanged all reach it here.
        ThreadUtils2.runOnMainThread(this::loadWithFallback, false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean checkChainReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // bounded walk so a cyclic chain cannot loop forever
        int remainingSteps = 25;
        AdLoader checkLoader = headLoader;
        while (checkLoader != null && remainingSteps > 0) {
            // A loader passes when it is running, or when it is valid and its delayed message has
            // set its state to true. The first loader that does neither makes the result false.
            // Example: one running loader and one valid loader with state true give true; a valid,
            // non-running loader with state false or no entry gives false.
            Boolean isChained = loaderStates.get(checkLoader);

            boolean checked = checkLoader.isValid() && Boolean.TRUE.equals(isChained);

            if (!checkLoader.isRunning() && !checked) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717489000055L) {
                    System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            remainingSteps--;
            checkLoader = checkLoader.getNextLoader();
        }

        // An empty chain and a walk stopped by the bound both return true; in the bounded case
        // loaders past the 25th are never examined.
        if (remainingSteps == 0 && LogUtils.getEnabled()) {
            LogUtils.logDebugWithThrowable(debugTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    public void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        // onFinish runs before isReady is set, so its checks still see the previous value.
        // tryReplace(null) is then called before the first loader is polled.
        onFinish();
        tryReplace(null);
        AdLoader loader = pollFirstLoader();
        // The success and failure notices are posted rather than run inline. Here isReady is set
        // and markLoadFailed is called on every outcome, with or without a loader.
        if (loader != null) {
            blocked = true;
            LogUtils.logInfo(debugTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), preloaded);
            ThreadUtils2.postToMainThread(() -> notifyLoaded(loader));
        } else {
            LogUtils.logInfo(debugTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + adType, preloaded);
            LogUtils.logInfo(debugTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), preloaded);
            ThreadUtils2.postToMainThread(this::logLoadFailure);
        }

        isReady = true;
        if (slot != null) {
            slot.markLoadFailed(slotId);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    @SuppressLint("DefaultLocale")
    public void onLoadFailed(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logInfo(debugTag, String.format(StringCodec.decode(new byte[]{}, new byte[]{}),
                logPrefix, adLoader.getPriority(), adLoader.TAG, adLoader.getLoaderName(), adLoader.getSourceType()), preloaded);
        logBuffer.append(StringCodec.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderName())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(adLoader.getRequestId())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}));
        // Failures use the same routing as successes in onLoadSuccess: onLoaderStateChanged when
        // debugEnabled, handleLoaderEvent otherwise.
        if (debugEnabled) {
            onLoaderStateChanged(adLoader);
        } else {
            handleLoaderEvent(adLoader);
        }
        // onFinish is skipped only when canShow is set and no fallback answer has arrived.
        if (!canShow || forceReload) {
            onFinish();
        }
        showLoader(adLoader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }



    public AdLoader nextLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is the loader after the head, not the head itself, and only once
        // loadSucceeded is set; before that, or with no head, it is null.
        if (loadSucceeded && headLoader != null) {
            AdLoader next = headLoader.getNextLoader();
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



    @Override
    public void onRelease() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reached from handleLoaderEvent when every loader finished without an ad; what happens
        // next is up to the strategy.
        adTimer.execute();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000055L) {
            System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public AdLoader takeSlotLoader(boolean shouldLoad) {
        long startTime = System.currentTimeMillis();
        // Only a preloaded chain hands out a loader. With a head it returns findBestLoader's pick,
        // which may be null. Without a head it returns null unless shouldLoad is set; then it
        // takes a new loader, loads it and returns pollFirstLoader.
        if (preloaded) {
            AdLoader head = headLoader;
            if (head != null) {
                AdLoader readyLoader = findBestLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000055L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return readyLoader;
            }
            if (!shouldLoad) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000055L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader newLoader = takeLoader(false);
            if (newLoader != null) {
                LogUtils.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPositionId(), preloaded);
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
        // loaderList is cleared before tryStart, so it is emptied even when the strategy refuses
        // to start.
        loaderList.clear();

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

        // Each loader is loaded in chain order and counted in the slot's request count; the state
        // text chosen above only feeds the log.
        while (configLoader != null) {
            if (configLoader.isLoaded()) {
                preloadMode = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (configLoader.getState() == AdLoader.STATE_FAILED) {
                preloadMode = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (configLoader.getState() == AdLoader.STATE_LOADING) {
                preloadMode = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                preloadMode = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            LogUtils.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configLoader.getAdSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + configLoader.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + configLoader.getAdInfo().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadMode + StringDecoder.decode(new byte[]{}, new byte[]{}), preloaded);
            configLoader.load();

            getSlot().incrementRequestCount(slotId);

            configLoader = configLoader.getNextLoader();
        }

        // The timeout is armed only after all loads are issued. Later decisions cancel it with
        // removeCallbacksAndMessages(null).
        mainHandler.postDelayed(adTimer.getTimeoutRunnable(), delayMillis);

        // 重置状态
        AdController.AdStatsFacade adController = new AdController.AdStatsFacade(slot);
        adController.reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void postLoadTask() {
        long startTime = System.currentTimeMillis();
        // startLoading runs only through this main-thread dispatch, which loadFallback,
        // startBestLoader and the callbacks use.
        ThreadUtils2.runOnMainThread(this::startLoading, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onLoadSuccess(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        LogUtils.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloaded);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (debugEnabled) {
            onLoaderStateChanged(loader);
        } else {
            handleLoaderEvent(loader);
        }

        // Same rule as in onLoadFailed: onFinish is skipped only when canShow is set and
        // forceReload is still false.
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

        // In debug mode refreshState applies its own reporting rule and none of the gates below
        // run.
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
            // With a fallback manager, reporting waits until a fallback answer has arrived and the
            // fallback is either finished or has a valid chain.
            if (!forceReload) {
                LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000056L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!fallbackRequest.isFinished() && !fallbackRequest.isChainValid()) {
                LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000056L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!forceReload && !canShow) {
            // Without a manager, reporting waits unless a fallback answer arrived or canShow is
            // set.
            LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000056L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 处理广告启用的逻辑
        if (adsEnabled) {
            // After a cached pick, a ready chain that still yields a polled loader reports now.
            // Otherwise isBlocked must be set for the method to continue.
            boolean hasValidLoader = isReady && pollFirstLoader() != null;
            if (hasValidLoader) {
                LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getSlot().markLoadFailed(slotId);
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

        // The last gate needs canShow or a valid chain; passing it calls markLoadFailed on the
        // slot.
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
        getSlot().markLoadFailed(slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000056L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


  public void handleLoaderEvent(AdLoader eventSource) {
    long startTime = System.currentTimeMillis();

    // An empty chain ignores callbacks.
    if (this.isEmpty()) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000055L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // Case 1: Handling current loader's callback
    if (this.currentLoader != null && eventSource == this.currentLoader) {
      // After startLoading2 has run, a currentLoader callback only adds the loader to loaderList
      // when it holds a valid ad; it does not start a new decision.
      if (this.adShown) {

        LogUtils.logInfo(
            this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}),
            this.preloaded);
        if (eventSource.isLoaded() && !eventSource.isInvalid() && eventSource.isLoaded()) {

          this.loaderList.add(eventSource);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000055L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }

      if (eventSource.isLoaded() && !eventSource.isInvalid()) {

        // The timeout is cancelled first. Then the loader is recorded, swapLoader lets the
        // subclass exchange it with currentLoader2, and tryReplace receives the first polled
        // loader before the result is posted.
        this.mainHandler.removeCallbacksAndMessages(null);

        if (eventSource.isLoaded()) {

          this.notifyLoaderReady(eventSource);

          swapLoader(eventSource, this.currentLoader2);

          AdLoader nextLoader = this.pollFirstLoader();

          LogUtils.logInfo(
              this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + ((nextLoader != null) ? ((StringDecoder.decode(new byte[]{}, new byte[]{})) + nextLoader.getSourceName() + (
                  StringDecoder.decode(new byte[]{}, new byte[]{})) + nextLoader.getAdId() + (
                  StringDecoder.decode(new byte[]{}, new byte[]{})) + nextLoader.getEcpm() + (
                  StringDecoder.decode(new byte[]{}, new byte[]{}))) : ""), this.preloaded);

          LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);

          tryReplace(nextLoader);

          nextLoader = pollFirstLoader();

          LogUtils.logInfo(
              this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + ((nextLoader != null) ? ((StringDecoder.decode(new byte[]{}, new byte[]{})) + nextLoader.getSourceName() + (
                  StringDecoder.decode(new byte[]{}, new byte[]{})) + nextLoader.getAdId() + (
                  StringDecoder.decode(new byte[]{}, new byte[]{})) + nextLoader.getEcpm() + (
                  StringDecoder.decode(new byte[]{}, new byte[]{}))) : ""), this.preloaded);

          ThreadUtils2.postToMainThread(() -> notifyAdLoaded());

          // isReady is set together with the AdController notice, so later loadWithFallback calls
          // only repeat markLoadFailed.
          this.isReady = true;
          if (this.slot != null) {
            AdController.notifyResult(this.slot, this.slotId);
          }

          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1717489000055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return;
        }

        LogUtils.logInfo(
            this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader
                .getAdId());

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader
            .getAdId(), this.preloaded);

        // A currentLoader without a valid ad is started again. There is no return here, so the
        // same eventSource continues into the cases below.
        startLoad(this.currentLoader);
      }
    }

    // Case 2: Handling pending loader's callback
    if (this.pendingLoader != null && eventSource == this.pendingLoader) {
      // A pendingLoader callback is handled on its own. A loaded result cancels the timeout, is
      // recorded and clears pendingLoader; any other result only logs.
      if (eventSource.isLoaded()) {
        this.mainHandler.removeCallbacksAndMessages(null);
        recordLoader(this.logTag, eventSource);
        this.pendingLoader = null;

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
      } else {

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000055L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // Case 3: Handle display-ready scenario
    if (this.canShow) {
      // With canShow set, an ad that is ready but not yet loaded gets its media item times from
      // SystemClock.uptimeMillis, and an event with code 500 is reported. The timestamp is set
      // only while the loader is still not invalid.
      if (!eventSource.isInvalid() && eventSource.isAdReady() && !eventSource.isLoaded()) {

        long uptime = SystemClock.uptimeMillis();

        eventSource.getMediaItem().setBaseTime(uptime);
        if (!eventSource.isInvalid()) {
          eventSource.getMediaItem().setTimestamp(uptime);
        }

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);

        EventReporter2.reportEvent(eventSource.getMediaItem(), 500,

            StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
      }
      // A fallback answer then triggers a new decision on the main thread.
      if (this.forceReload) {
        loadFallback();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000055L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // Case 4: Loader is available in the chain
    if (isLoaderAvailable(eventSource)) {
      // For an available loader, the highest-priced available loader from findBestLoader2 is
      // logged and inserted. A valid chain then cancels the timeout and runs startLoading.
      if (eventSource.isLoaded()) {
        notifyLoaderReady(eventSource);
      }

      AdLoader bestCandidate = findBestLoader2();
      if (bestCandidate != null) {

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logLoader(bestCandidate, false);
        insertLoader(bestCandidate);
      }

      if (isChainValid()) {
        this.mainHandler.removeCallbacksAndMessages(null);
        if (bestCandidate != null) {
          loadSucceeded = true;

          LogUtils.logInfo(this.debugTag, this.logPrefix + bestCandidate.getAdId() + (
              StringDecoder.decode(new byte[]{}, new byte[]{})) + bestCandidate.getSourceType(), this.preloaded);
        }
        postLoadTask();
      } else {

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000055L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // Case 5: Chain is valid and still has a loader
    if (isChainValid() && hasLoader()) {
      // Reached when the reporting loader is not available but findBestLoader2 still finds a
      // priced loader; loadSucceeded is set without inserting anything before startLoading runs.
      this.mainHandler.removeCallbacksAndMessages(null);
      loadSucceeded = true;
      postLoadTask();

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000055L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // If nothing above applied and every loader finished without an ad, the timeout is cancelled,
    // the head is cleared and the strategy takes over through onRelease.
    if (isChainExhausted()) {
      this.mainHandler.removeCallbacksAndMessages(null);

      LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
      clearHead(true);
      this.onRelease();
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000055L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }


  public AdLoader findBestLoader() {

    long startTime = System.currentTimeMillis();

    if (this.headLoader == null) {

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000056L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }

    // Walk at most 25 nodes of the chain
    int remaining = 25;

    AdLoader cursor = this.headLoader;

    // Ties keep the earlier loader. Example: bidding prices 2, 6, 6 select the second loader.
    AdLoader best = null;

    while (cursor != null && remaining > 0) {

      // Only loaders with a known price are candidates; the highest price wins
      if (isLoaderAvailable(cursor) && cursor.isLoaded() &&
          cursor.isLoaded() && cursor.getBiddingPrice() > 0 && (
          best == null || cursor.getBiddingPrice() > best.getBiddingPrice()))

        best = cursor;
      remaining--;
      cursor = cursor.getNext();
    }

    // Hitting the bound returns the best of the first 25 loaders and logs a stack trace when
    // logging is enabled.
    if (remaining == 0 && LogUtils.getEnabled()) {
      LogUtils.logDebugWithThrowable(this.debugTag,

          String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000056L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return best;
  }


    public void onLoaderStateChanged(AdLoader loader) {
        byte[] key2Array = new byte[]{};
        byte[] key1Array = new byte[]{};

        long startTime = System.currentTimeMillis();

        // Runs only when debugEnabled is set; an empty chain ignores the callback.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000055L) {
                System.out.println(elapsed + StringDecoder.decode(key2Array, key1Array));
            }
            return;
        }

        Boolean isRemainingTime;
        isRemainingTime = loaderStates.get(loader);
        boolean finalCondition = false;
        // A loaded loader is recorded and ends the call in two cases: a cached ad whose delayed
        // message already fired, whose state is then removed, or a bidding or server-bidding
        // loader while canShow is set. Once isReady is set this also repeats markLoadFailed.
        if (loader.isLoaded()) {
            boolean condition2 = false;
            boolean condition3 = false;
            if (loader.isCacheAd() && Boolean.TRUE.equals(isRemainingTime)) {
                loaderStates.remove(loader);
                condition2 = true;
            } else if (loader.isBidding() || loader.isServerBidding()) {
                if (canShow) {
                    condition3 = true;
                }
            }

            if (condition2 || condition3) {
                finalCondition = true;
            }

            if (finalCondition) {
                byte[] key4Array = new byte[]{};
                byte[] key3Array = new byte[]{};
                LogUtils.logWarn(debugTag, debugTag + StringDecoder.decode(key4Array, key3Array) + loader.getPositionId());

                byte[] key6Array = new byte[]{};
                byte[] key5Array = new byte[]{};
                logBuffer.append(StringDecoder.decode(key6Array, key5Array));
                logLoaderSuccess(loader);
                recordLoader(logTag, loader);
                if (isReady && slot != null) {
                    slot.markLoadFailed(slotId);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000055L) {
                    System.out.println(elapsed + StringDecoder.decode(key2Array, key1Array));
                }
                return;
            }
        }

        // With canShow set, the callback never picks a loader itself. A cached ad not yet tracked
        // in loaderStates gets its media times stamped and event 500 reported, anything else only
        // logs, and loadFallback then decides again.
        if (canShow) {

            if (!loader.isCacheAd() || !loader.isCacheAd() || loaderStates.containsKey(loader)) {
                byte[] key10Array = new byte[]{};
                byte[] key9Array = new byte[]{};
                LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(key10Array, key9Array), preloaded);
            } else {
                long fetchTime = SystemClock.uptimeMillis();
                loader.getMediaItem().setTimestamp(fetchTime);
                if (loader.isCacheAd()) {
                    loader.getMediaItem().setLastSyncTime(fetchTime);
                }

                byte[] key8Array = new byte[]{};
                byte[] key7Array = new byte[]{};
                LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(key8Array, key7Array), preloaded);
                byte[] key12Array = new byte[]{};
                byte[] key11Array = new byte[]{};
                EventReporter2.reportEvent(loader.getMediaItem(), 500, StringDecoder.decode(key12Array, key11Array));
            }

            loadFallback();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000055L) {
                System.out.println(elapsed + StringDecoder.decode(key2Array, key1Array));
            }
            return;
        }

        // When the slot holds a cached ad, a bidding loader priced below the slot's bid limit is
        // invalidated and failed with code 515. Example: with limit 3.0, an eCPM of 2.5 is failed
        // and 3.0 passes. Processing continues below in both cases.
        if (slot.isCached() && loader.isBidding()) {
            Double ecpm = slot.getBidLimitEcpm();
            double loaderEcpm = loader.getEcpm();
            if (loaderEcpm < ecpm) {
                loader.invalidate(null);
                                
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
                loader.onAdFailed(515, StringDecoder.decode(key24Array, key23Array));
            }
        }

        // When all loaders have finished, the timeout is cancelled and the strategy is told to
        // finish before this loader is examined further.
        if (allLoadersFinished()) {
            mainHandler.removeCallbacksAndMessages(null);
            adTimer.finish();
        }

        // A cached bidding AbstractBidLoader that has no ad yet and is not tracked gets a wait
        // window. Its state starts as false, a delayed message flips it to true after delayMillis,
        // a failure is reported and the bid request time stamped, and the call ends. The
        // containsKey test prevents a second window for the same loader.
        if (!loaderStates.containsKey(loader) && loader instanceof AbstractBidLoader && loader.isBidding()
                && loader.isCacheAd() && !loader.isLoaded() && !loader.isInvalid()) {

            loaderStates.put(loader, false);

            sendDelayedLoaderMessage(loader);

            byte[] key26Array = new byte[]{};
            byte[] key25Array = new byte[]{};
            byte[] key28Array = new byte[]{};
            byte[] key27Array = new byte[]{};
            byte[] key30Array = new byte[]{};
            byte[] key29Array = new byte[]{};
            LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(key26Array, key25Array) +
                    loader.getSourceName() + StringDecoder.decode(key28Array, key27Array) + loader.getPositionId() + StringDecoder.decode(key30Array, key29Array));

            ((AbstractBidLoader) loader).reportFailure();
            loader.getMediaItem().setBidRequestTime(SystemClock.uptimeMillis());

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

        // Any other callback ends the wait window. The pending message for this loader is removed
        // and its state dropped, so checkChainReady no longer counts it as settled.
        messageHandler.removeMessages(1, loader);
        loaderStates.remove(loader);

        // For an available loader, a loaded one is recorded and appended. The best priced loader
        // is then bound to this chain and, while the chain has not reported, logged and inserted.
        // A ready chain cancels the timeout and schedules loadWithFallback.
        if (isLoaderAvailable(loader)) {
            if (loader.isLoaded()) {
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

            AdLoader bestLoader2 = findBestLoader();
            if (bestLoader2 != null) {
                bestLoader2.setChain(this);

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
                            bestLoader2.getState(), preloaded);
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

        // An unavailable loader still schedules a decision when the chain is ready and a priced
        // loader exists elsewhere.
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

        // Otherwise, if every inspected loader finished without an ad, the timeout is cancelled
        // and the strategy is told to proceed.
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
        // aborted follows the strategy's type and is true only for AdLoadScheduler and
        // BiddingAdLoader2 instances; a null task clears both fields.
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

        // Uses the unbounded findBestLoader2, so true means some available loader has a positive
        // bidding price.
        AdLoader bestLoader2 = findBestLoader2();
        boolean result = bestLoader2 != null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000055L) {
            System.out.println(elapsed + StringDecoder.decode(key2Array, key1Array));
        }

        return result;
    }


    /**
     * <p>根据不同的具体实例化继承类实现不同的适配方案</p>
     */
    public abstract void swapLoader(AdLoader baseAd, AdLoader currentLoader);


    /**
     * 处理被观察者发出的加载事件
     */
    @Override
    public void update(Observable adLoaderIObserver, Object state) {
        long startTime = System.currentTimeMillis();
        // Only ApiConfig payloads are handled. The key selects one of four actions, tested in
        // order so the first equal key wins; a key matching none does nothing.
        if (!(state instanceof ApiConfig)) {
            // 计算时间
            long endTimeMillis = System.currentTimeMillis() - startTime;
            if (endTimeMillis > 1717489000056L) {
                System.out.println(endTimeMillis + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        ApiConfig iesConfig = (ApiConfig) state;
        String key = iesConfig.key;
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(key)) {
            LogUtils.logDebug(debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The first action decides again through the debugEnabled split and then runs
            // onFinish; the fourth action does the same without onFinish.
            if (debugEnabled) {
                scheduleLoad();
            } else {
                postLoadTask();
            }
            onFinish();
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(key)) {
            // The second action copies the manager's log into this chain before onResponse stores
            // the manager.
            appendLog(iesConfig.handler);
            onResponse(iesConfig.handler);
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(key)) {
            LogUtils.logDebug(debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + iesConfig.ratio);
            // The third action posts the floor-price change, carrying the config's ratio, to the
            // main thread instead of applying it inline.
            ThreadUtils2.postToMainThread(() -> {
                handleEvent(iesConfig);
            });
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(key)) {
            LogUtils.logDebug(debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (debugEnabled) {
                scheduleLoad();
            } else {
                postLoadTask();
            }
        }
        // 计算时间
        long endTimeMillis2 = System.currentTimeMillis() - startTime;
        if (endTimeMillis2 > 1717489000056L) {

            System.out.println(endTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    @Override
    public void destroy() {
        // 计算时间
        long startTime = System.currentTimeMillis();
        super.destroy();
        // The parent chain is destroyed too. Both handlers then drop pending work, so neither the
        // strategy timeout nor a per-loader message runs after destroy.
        AdLoaderChain parent2 = this.parent2;
        if (parent2 != null) {
            parent2.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        // 计算时间
        long endTimeMillis = System.currentTimeMillis() - startTime;
        if (endTimeMillis > 1717489000056L) {

            System.out.println(endTimeMillis + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /** A loader of this chain has an ad: keep it among the ready ones (subclasses filter by price first). */
    public void notifyLoaderReady(AdLoader loader) {
        // The contains check keeps each loader in loaderList once, whichever callback reports it.
        if (!loaderList.contains(loader)) {
            loaderList.add(loader);
        }
    }

    /** Starts the loader the chain picked. */
    private void startLoad(AdLoader loader) {
        // A null loader is ignored; otherwise the loader is bound to this chain before
        // startBidding is called.
        if (loader != null) {
            loader.setChain(this);
            loader.startBidding();
        }
    }

    private void startBestLoader() {
        // Used by onPriceChanged; it starts a decision through startLoading on the main thread.
        postLoadTask();
    }

    /** The chain may still pick: it is neither destroyed nor blocked. */
    private boolean isChainActive() {
        return !destroyed && !isBlocked;
    }

    /** Decides again with what has loaded so far. */
    private void loadFallback() {
        // Uses the same debugEnabled split as onResponse and update: loadWithFallback in debug
        // mode, startLoading otherwise.
        if (debugEnabled) {
            scheduleLoad();
        } else {
            postLoadTask();
        }
    }

    /**
     * 向消息处理器发送一条 what 为 1、携带该广告对象的延时消息
     */
    private void sendDelayedLoaderMessage(AdLoader adLoader) {
        long startNs = System.currentTimeMillis();
        // The loader is the message object, so removeMessages(1, loader) in onLoaderStateChanged
        // cancels only that loader's message, and messageHandler reads it back to set its state to
        // true.
        Message message = Message.obtain(messageHandler, 1, adLoader);
        messageHandler.sendMessageDelayed(message, delayMillis);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1717489000055L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 遍历链上所有的节点（跳过传入的对象），在满足条件的广告对象中选出价格最高的一个。
     * 没有价格的广告对象不会被选中。
     *
     * @param requestPool 需要跳过的广告对象
     * @return 价格最高的广告对象，没有则返回 null
     */
    private AdLoader selectBestLoader(AdLoader requestPool) {
        long startNs = System.currentTimeMillis();
        if (headLoader == null) {
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1717489000056L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader maxRequestPool = null;
        AdLoader current = headLoader;
        while (current != null) {
            // Two kinds of loader qualify: a cached ad that AdCacheManager2 reports valid, or a
            // loaded loader whose ad is ready. In both a strict comparison keeps the earlier
            // loader on equal prices. Example: a cached loader at 4 followed by a ready loader at
            // 4 returns the cached one.
            if (current == requestPool) {
                //传入的对象不考虑，跳过
            } else if (current.isCacheAd() && AdCacheManager2.isCacheValid(current)) {
                if (maxRequestPool == null && current.getBiddingPrice() > 0) {
                    maxRequestPool = current;
                } else if (current.getBiddingPrice() > 0 && current.getBiddingPrice() > maxRequestPool.getBiddingPrice()) {
                    maxRequestPool = current;
                }
            } else if (current.isLoaded() && current.isAdReady()) {
                if (maxRequestPool == null && current.getBiddingPrice() > 0) {
                    maxRequestPool = current;
                } else if (current.getBiddingPrice() > 0 && current.getBiddingPrice() > maxRequestPool.getBiddingPrice()) {
                    maxRequestPool = current;
                }
            }
            //next chain
            current = current.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1717489000056L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return maxRequestPool;
    }
}
