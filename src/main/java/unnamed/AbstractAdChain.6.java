/*
 * A chain of ad loaders that also acts as an Observer and decides when to start loading, based on
 * a minimum price. When a new price arrives and the chain is ready, it compares the best loader's
 * eCPM against that price. If the loader qualifies, it is inserted and started. Other helpers set
 * adShown and start a given loader, log and report the loader returned by pollFirstLoader, or scan
 * the chain for the highest bidding price. Every method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdChain extends AdLoaderChain implements Observer {
    private AdLoader currentLoader;
    private AdTask adTimer;

    /**
     * onPriceChanged only logs and stops when isReady or canShow is true, so these flags block any
     * new loader from starting.
     */
    public boolean canShow;
    public boolean isReady;
    public boolean adShown;
    private boolean adsEnabled;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * Starts at -1.0, and onPriceChanged overwrites it with every incoming price.
     */
    private double minPrice = -1.0;
    public AdLoaderChain parent2;

    private void showLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Marks the loader as shown without starting or loading anything.
        loader.setShown(true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000055L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoading2() {
        long start = System.currentTimeMillis();
        // adShown is set before startLoad runs, so the flag is already true while currentLoader
        // starts.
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
        // The price is stored before any branch, so it is kept even when the checks below end in a
        // log only.
        minPrice = price;
        if (isReady) {
            LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (canShow) {
            LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!checkChainReady()) {
            LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                // Both conditions must hold: with eCPM 12.0 and price 10.0 the loader is inserted
                // and started, but with a price of -1.0 nothing starts even though 12.0 is higher.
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

        // Follows getNextLoader links from headLoader, skipping loaders that isLoaderAvailable
        // rejects.
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            if (!isLoaderAvailable(loader)) {
                continue;
            }

            // The first available loader with a non-null price becomes the candidate. Later
            // loaders replace it only with a strictly higher price, so ties keep the earlier one.
            // With prices 5, null, 8, 8, the third loader wins. The null check comes first, so
            // bestLoader is never compared while it is still null.
            if (bestLoader == null && loader.biddingPrice != null) {
                bestLoader = loader;
            } else if (loader.biddingPrice != null && loader.biddingPrice > bestLoader.biddingPrice) {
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
        // This loader may be null; the slot logging below is skipped in that case.
        AdLoader tempBestLoader = pollFirstLoader();
        if (slot != null && tempBestLoader != null) {
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + tempBestLoader.getSource().getSourceType());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + tempBestLoader.canShow());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + tempBestLoader.autoBindWindow());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.isEnabled());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + tempBestLoader.getSdkId());
        }
        // An empty sdkId stands in when there is no loader, so the log line never dereferences
        // null.
        String sdkId = tempBestLoader != null ? tempBestLoader.getSdkId() : "";
        LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkId + StringDecoder.decode(new byte[]{}, new byte[]{}), preloaded);
        // Receives the loader even when it is null.
        loadIfSlotMatches(tempBestLoader);
        // Reporting is optional and happens after the load attempt.
        if (reporter != null) {
            reporter.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoadingWith(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Same steps as startLoading2, but it starts the loader passed in rather than
        // currentLoader.
        adShown = true;
        LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloaded);
        startLoad(loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
