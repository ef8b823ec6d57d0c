/*
 * Ad chain that loads in waterfall order and filters loaders by price against the slot's settings
 * before letting the base chain accept them. The constructor builds logPrefix from the slot mode,
 * adType, state name and loadMode, and each later log line here starts with it. checkPrice decides
 * rejection: for a cached slot a price at or below the bid-limit eCPM is rejected, and for a
 * requested slot a price below the slot eCPM is rejected. notifyLoaderReady and recordLoader pass
 * a loader to the superclass only when it has no ad or its price is acceptable.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class WaterfallAdLoader extends AbstractAdChain {

    public WaterfallAdLoader(ConfigState state) {
        super(state);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        String batchInfo;
        // Branches are checked in order, so a slot matching several flags takes the first match's
        // batch text; only the requested case also replaces the prefix, and a slot matching none
        // gets an empty batch text.
        if (slot.hasFlag1()) {
            batchInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slot.isCached()) {
            batchInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slot.hasFlag1024()) {
            batchInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slot.isRequested()) {
            batchInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            batchInfo = "";
        }

        this.logPrefix = prefix +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                state.getName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.loadMode +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                batchInfo +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true when the loader's price should be rejected. Example: a cached slot with bid
     * limit 5.0 rejects 5.0 and 3.2 but keeps 5.1; a requested slot with eCPM 5.0 rejects 4.9 but
     * keeps 5.0. Cached is tested first, and a slot that is neither cached nor requested always
     * gets false.
     */
    private boolean checkPrice(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean result = false;

        double currentPrice = loader.getPrice();
        LogUtils.logInfoNoFile(debugTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice);

        if (slot.isCached()) {
            // A missing bid limit falls back to 0, so only prices of zero or below are rejected in
            // that case.
            double minPrice = 0d;
            if (slot.getBidLimitEcpm() != null) {
                minPrice = slot.getBidLimitEcpm();
            }

            LogUtils.logInfoNoFile(debugTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + minPrice);
            result = currentPrice <= minPrice;

        } else if (slot.isRequested()) {
            Double targetPrice = slot.getEcpm();
            LogUtils.logInfoNoFile(debugTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetPrice);
            // A missing target eCPM means no price is rejected for requested slots.
            result = targetPrice != null && currentPrice < targetPrice;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000075L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * A loader counts as holding an ad when it has finished loading or serves a cached ad; null
     * counts as none.
     */
    private boolean hasAd(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean result = loader != null && (loader.isLoaded() || loader.isCacheAd());

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000075L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void showAd(Activity activity, int type) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000075L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void swapLoader(AdLoader freshLoader, AdLoader expiredLoader) {
        long start = System.currentTimeMillis();

        // A null fresh loader leaves the chain unchanged.
        if (freshLoader != null) {
            double price = freshLoader.getPrice();
            LogUtils.logInfoNoFile(debugTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A loader whose price fails checkPrice is logged as a success but never recorded or
            // inserted, so it does not enter the chain.
            if (checkPrice(freshLoader)) {
                if (slot.isCached()) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.logInfoNoFile(debugTag, logPrefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (slot.isRequested()) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.logInfoNoFile(debugTag, logPrefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + freshLoader.positionId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + price +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                logLoaderSuccess(freshLoader);
            } else {
                // An acceptable loader is recorded under logTag before being inserted;
                // recordLoader is overridden below and runs hasAd and checkPrice again before
                // handing it to the superclass.
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logLoaderSuccess(freshLoader);
                recordLoader(logTag, freshLoader);
                insertLoader(freshLoader);
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000075L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void notifyLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A loaded loader with a rejected price is only logged as a warning and never reaches the
        // superclass; loaders without an ad are passed on unchanged.
        if (hasAd(loader) && checkPrice(loader)) {
            LogUtils.logWarn(debugTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000075L) System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            super.notifyLoaderReady(loader);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000075L) System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always declines replacement, so no loader is swapped in through this path.
     */
    @Override
    public boolean tryReplace(AdLoader newLoader) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000075L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Returns false regardless of the chain's state.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000075L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void recordLoader(String tag, AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtils.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Same price gate as notifyLoaderReady, so a loader reaches super.recordLoader only when
        // it has no ad or its price is acceptable.
        if (hasAd(loader) && checkPrice(loader)) {
            LogUtils.logWarn(debugTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000075L) System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            super.recordLoader(tag, loader);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000075L) System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
