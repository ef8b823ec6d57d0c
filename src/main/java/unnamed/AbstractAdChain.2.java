/*
 * An abstract ad loader chain decides, on each load pass, whether to report an ad that is already
 * loaded, reuse the loader that currently holds an ad, or insert a new candidate loader and start
 * loading. The decision is driven by shared flags (isReady, canShow, forceReload, asyncLoad), an
 * optional price floor (minPrice) and an eCPM comparison between the chain's next loader and
 * currentLoader2. Every path that does not return early ends in startLoading2, and a cached bid
 * loader may first be recorded in currentLoader. The class also implements Observer.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdChain extends AdLoaderChain implements Observer {

    public static final int MSG_SHOW = 1;

    public AdLoaderChain anchorChain;
    /**
     * Set when the loader about to be inserted has caching enabled and already holds a cached ad.
     * No code in this class resets it, so once true it stays true across later passes.
     */
    private boolean adsEnabled;
    public boolean asyncLoad;
    public boolean canShow;
    /**
     * Holds the best loader found after insertion, but only when it is an AbstractBidLoader with a
     * cached ad.
     */
    private AdLoader currentLoader;
    /**
     * The loader whose ad is already held. Its eCPM is compared with the next candidate's eCPM to
     * decide whether to keep it or replace it.
     */
    public AdLoader currentLoader2;
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    /**
     * The eCPM floor used when forceReload is false. The default -1 fails the minPrice >= 0 test,
     * so in that mode the pass ends without inserting any loader.
     */
    private double minPrice = -1;
    public boolean forceReload;
    public boolean isReady;


    /**
     * Runs one load pass. It returns early when an ad is ready, when the chain is neither showable
     * nor ready, when the price floor is not met, or when loadCurrentAd succeeds. Otherwise it
     * inserts one loader and calls startLoading2.
     */
    private void loadWithFallback() {
        // Start time for the elapsed-time check that runs before each return.
        final long start = System.currentTimeMillis();
        // An ad that is already ready is reported to the slot and nothing new is loaded.
        if (isReady) {
            LogUtils.debug(debugTag,
                    logPrefix + StringDecoder.decode(
                            new byte[0],
                            new byte[0]));
            if (getSlot() != null) {
                getSlot().notifyLoaded(logTag);
            }
            long time = System.currentTimeMillis() - start;
            // Elapsed time is printed only when it exceeds this fixed threshold. The same check is
            // repeated before each return.
            if (time > 1717489000056L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[0],
                        new byte[0]));
            }
            return;
        }
        if (canShow || checkChainReady()) {
            LogUtils.debug(debugTag,
                    logPrefix + StringDecoder.decode(
                            new byte[0],
                            new byte[0]));
            boolean chainCanClick = false;
            boolean chainCanShow = false;
            // Both candidates are read once here. nextLoader2 is only consulted in force-reload
            // mode, while nextLoader drives the insertion branches.
            AdLoader nextLoader2 = nextLoader2();
            AdLoader nextLoader = nextLoader();
            if (nextLoader == null) {
                LogUtils.debug(debugTag,
                        logPrefix + StringDecoder.decode(
                                new byte[0],
                                new byte[0]));
            } else {
                LogUtils.debug(debugTag,
                        logPrefix + StringDecoder.decode(
                                new byte[0],
                                new byte[0]) + nextLoader.getSourceName() + StringDecoder.decode(
                                new byte[0],
                                new byte[0]) + nextLoader.getEcpm());
            }
            // Without forceReload, the only way forward is the price floor. Example: with minPrice
            // 2.0, a next loader at eCPM 2.5 passes, while one at 1.5 ends the pass.
            if (!forceReload) {
                LogUtils.info(debugTag,
                        logPrefix + StringDecoder.decode(
                                new byte[0],
                                new byte[0]));
                double currentPrice = -1;
                if (minPrice >= 0 && nextLoader != null && (currentPrice = nextLoader.getEcpm()) >= minPrice) {
                    chainCanClick = true;
                    LogUtils.debug(debugTag,
                            logPrefix + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0]) + currentPrice + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0]) + minPrice + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0]));
                }

                // No loader met the floor, so nothing is inserted or started.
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
                // In force-reload mode, chainCanClick stays false, so the outcome depends on
                // chainCanShow or on the later branches.
                boolean hasLoader = nextLoader2 != null;
                // Keeps the held ad when its cached eCPM is strictly higher than nextLoader2's
                // eCPM and loading is synchronous. currentLoader2 is dereferenced here without a
                // null check, so it must be set whenever nextLoader2 exists and asyncLoad is
                // false. Example: cached 3.0 against 2.0 keeps the held ad, while 2.0 against 2.0
                // does not.
                if (hasLoader && !asyncLoad && currentLoader2.getCachedEcpm() > nextLoader2.getEcpm()) {
                    chainCanShow = true;
                    LogUtils.log(debugTag,
                            logPrefix + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0])
                                    + currentLoader2.getCachedEcpm()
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


            // Only one branch runs. By this point either chainCanClick is true (no force reload)
            // or forceReload is true, so the isChainActive/canShow branch is reached only in
            // force-reload mode.
            if (chainCanShow) {
                LogUtils.log(debugTag,
                        logPrefix + StringDecoder.decode(
                                new byte[0],
                                new byte[0]) + currentLoader2.getCachedEcpm() + StringDecoder.decode(
                                new byte[0],
                                new byte[0]) + nextLoader2.getEcpm() + StringDecoder.decode(
                                new byte[0],
                                new byte[0]),
                        preloaded);
                // Reusing the held loader counts as a successful load, and its parent chain is
                // told about the loader before it is re-inserted.
                this.loadSucceeded = true;
                AdLoaderChain parentChain1 = this.currentLoader2.getParentChain();
                if (parentChain1 != null) {
                    logBuffer.append(StringDecoder.decode(
                            new byte[0],
                            new byte[0]));
                    parentChain1.logLoader(this.currentLoader2, false);
                }
                insertLoader(this.currentLoader2);
            } else if (chainCanClick) {
                // adsEnabled is raised only when the inserted loader both allows caching and
                // already has a cached ad.
                if (nextLoader.isCacheEnabled() && nextLoader.isCached()) {
                    this.adsEnabled = true;
                }
                insertLoader(nextLoader);

            } else if (isChainActive() || canShow) {
                // A missing next loader falls through to loadCurrentAd further down.
                if (nextLoader != null) {
                    LogUtils.log(debugTag,
                            logPrefix + StringDecoder.decode(
                                    new byte[0],
                                    new byte[0]),
                            preloaded);
                    // forceReload is always true here, so in practice this tests asyncLoad. In
                    // async mode the next loader is inserted without comparing prices.
                    if (forceReload && asyncLoad) {
                        LogUtils.log(debugTag,
                                logPrefix + StringDecoder.decode(
                                        new byte[0],
                                        new byte[0]),
                                preloaded);
                        if (nextLoader.isCacheEnabled()) {
                            if (nextLoader.isCached()) {
                                this.adsEnabled = true;
                            }
                        }
                        insertLoader(nextLoader);
                    } else {
                        LogUtils.log(debugTag,
                                logPrefix + StringDecoder.decode(
                                        new byte[0],
                                        new byte[0]) + nextLoader.getEcpm() + StringDecoder.decode(
                                        new byte[0],
                                        new byte[0]) + this.currentLoader2.getEcpm(),
                                preloaded);
                        // Ties go to the new loader. Example: next at 2.0 and held at 2.0 inserts
                        // the next loader, while next at 1.5 against 2.0 reuses the held one.
                        if (nextLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                            LogUtils.log(debugTag,
                                    logPrefix + StringDecoder.decode(
                                            new byte[0],
                                            new byte[0]),
                                    preloaded);
                            if (nextLoader.isCacheEnabled()) {
                                if (nextLoader.isCached()) {
                                    this.adsEnabled = true;
                                }
                            }
                            insertLoader(nextLoader);
                        } else {
                            LogUtils.log(debugTag,
                                    logPrefix + StringDecoder.decode(
                                            new byte[0],
                                            new byte[0]),
                                    preloaded);
                            // The held loader is worth more, so it is marked as succeeded and
                            // re-inserted, mirroring the chainCanShow branch but guarding against
                            // a null currentLoader2.
                            this.loadSucceeded = true;
                            AdLoader adLoader = this.currentLoader2;
                            if (adLoader != null) {
                                AdLoaderChain parentChain = adLoader.getParentChain();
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
                    // When loadCurrentAd returns true, the pass ends here. When it returns false,
                    // control falls through to startLoading2 with nothing inserted.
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
                // The chain is neither active nor showable in force-reload mode, so the pass ends
                // without loading.
                LogUtils.log(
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
            // Once caching has produced a ready ad, loadSucceeded is recomputed from whether the
            // chain still has a next loader, and a cached bid loader becomes currentLoader.
            if (this.adsEnabled) {
                this.loadSucceeded = nextLoader() != null;
                AdLoader next = findBestLoader();
                if (next instanceof AbstractBidLoader
                        && next.isCacheEnabled()
                        && next.isCached()) {
                    currentLoader = next;
                }
            }
            // Reached after exactly one insertion, or after loadCurrentAd returned false.
            startLoading2();
            long time = System.currentTimeMillis() - start;
            if (time > 1717489000056L) {
                System.out.println(time + StringDecoder.decode(
                        new byte[0],
                        new byte[0]));
            }
            return;
        }
        // Reached when canShow is false and checkChainReady() also returns false, so no loading
        // happens.
        LogUtils.log(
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

}
