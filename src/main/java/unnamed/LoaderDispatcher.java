/*
 * Sets the eCPM a loader is reported at. handleLoader drops null loaders, loaders with no source
 * and loaders whose source type differs from one fixed string, then sends bidding loaders to
 * adjustLoaderPrice and only logs the others. adjustLoaderPrice looks for the strongest competing
 * loader in AdLoaderSelector's top pair and, when the controller's strategy is a LoaderProvider,
 * in that provider's loaders. It stores either the loader's own eCPM or that eCPM capped at the
 * competitor's raw eCPM plus one. logLoaderInfo writes one info line per loader at each step.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

// Each method carries an elapsed-time check whose threshold can never be reached.
public class LoaderDispatcher {
    /**
     * A null or sourceless loader returns before its source type is read, so every later call can
     * dereference loader and loader.getSource() without checks.
     */
    public static void handleLoader(AdController controller, AdLoader loader) {
        long StartTime = System.currentTimeMillis();
        long TmpEndTime;
        if (loader == null || loader.getSource() == null) {
            TmpEndTime = System.currentTimeMillis() - StartTime;
            if (TmpEndTime > 1717489000096L) {
                System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loaders of any other source type leave here with no logging and no price adjustment.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getSource().getSourceType())) {
            TmpEndTime = System.currentTimeMillis() - StartTime;
            if (TmpEndTime > 1717489000096L) {
                System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only bidding loaders get an adjusted eCPM; non-bidding ones are just logged, with an
        // empty scene.
        if (loader.isBidding()) {
            adjustLoaderPrice(controller, loader);
        } else {
            logLoaderInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), loader, "");
        }
        TmpEndTime = System.currentTimeMillis() - StartTime;
        if (TmpEndTime > 1717489000096L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one line holding the tag, source type, eCPM, position id, source id, priority,
     * weight, session id, status and scene. A null loader writes nothing, which lets callers pass
     * a candidate slot that may be empty.
     */
    private static void logLoaderInfo(String tag, AdLoader loader, String scene) {
        long StartTime = System.currentTimeMillis();
        long TmpEndTime;
        if (loader == null) {
            TmpEndTime = System.currentTimeMillis() - StartTime;
            if (TmpEndTime > 1717489000096L) {
                System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (loader.getSource() != null ? loader.getSource().getSourceType() :
                                StringDecoder.decode(new byte[]{}, new byte[]{})) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + scene);
        TmpEndTime = System.currentTimeMillis() - StartTime;
        if (TmpEndTime > 1717489000096L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called only from handleLoader after loader was checked non-null. A null controller returns
     * early and leaves the adjusted eCPM unset.
     */
    private static void adjustLoaderPrice(AdController controller, AdLoader loader) {
        long StartTime = System.currentTimeMillis();
        long TmpEndTime;
        if (controller == null) {
            TmpEndTime = System.currentTimeMillis() - StartTime;
            if (TmpEndTime > 1717489000096L) {
                System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String positionId = controller.getPlacementId();
        String scene = controller.getScene();
        logLoaderInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), loader, scene);
        AdLoader maxPriceLoader = null;
        // The code treats candidate[0] as the highest-priced loader for the placement and
        // candidate[1] as the next one. candidate[1] may be null, which logLoaderInfo tolerates.
        AdLoader[] candidate = AdLoaderSelector.selectTopLoaders(positionId, controller, null, true, true);
        if (candidate != null && candidate[0] != null) {
            logLoaderInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), candidate[0], scene);
            logLoaderInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), candidate[1], scene);

            // If the top candidate outbids this loader, the price is left untouched and the method
            // returns, skipping the cache lookup as well.
            if (candidate[0].getEcpm() > loader.getEcpm()) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                TmpEndTime = System.currentTimeMillis() - StartTime;
                if (TmpEndTime > 1717489000096L) {
                    System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // When the loader itself is the top candidate, the runner-up becomes the competitor;
            // otherwise the top one does. This leaves maxPriceLoader null when candidate[1] is
            // null.
            maxPriceLoader = candidate[0].equals(loader) ? candidate[1] : candidate[0];

        }
        // The cache lookup runs only when the strategy is a LoaderProvider, and it keys on
        // getAdPositionId rather than the placement id used above.
        if (controller.getStrategy() instanceof LoaderProvider) {
            LoaderProvider adCacheHelper = (LoaderProvider) controller.getStrategy();

            AdLoader[] candidateLoaders = adCacheHelper.getLoaders(controller.getAdPositionId(), null, true);
            if (candidateLoaders != null && candidateLoaders[0] != null) {

                logLoaderInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), candidateLoaders[0], scene);
                logLoaderInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), candidateLoaders[1], scene);
                // 缓存中有价格更高的广告时不调整价格
                if (candidateLoaders[0].getEcpm() > loader.getEcpm()) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TmpEndTime = System.currentTimeMillis() - StartTime;
                    if (TmpEndTime > 1717489000096L) {
                        System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Keeps whichever competitor has the higher eCPM across both lookups, again
                // skipping the loader itself. For example, a selector competitor at 3.0 and a
                // cached one at 4.0 leaves the cached one.
                if (!candidateLoaders[0].equals(loader)) {
                    if (maxPriceLoader == null || maxPriceLoader.getEcpm() < candidateLoaders[0].getEcpm()) {
                        maxPriceLoader = candidateLoaders[0];
                    }
                } else {
                    if (candidateLoaders[1] != null && (maxPriceLoader == null || maxPriceLoader.getEcpm() < candidateLoaders[1].getEcpm())) {
                        maxPriceLoader = candidateLoaders[1];
                    }
                }
            }
        }
        // With no competitor from either lookup, the adjusted eCPM simply equals the loader's own
        // eCPM.
        if (maxPriceLoader == null) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            loader.setAdjustedEcpm(loader.getEcpm());
        } else {
            // Adds 1.0 to the competitor's raw eCPM using BigDecimal, built from the doubles'
            // decimal strings, then caps the sum at the loader's own eCPM. With raw 4.5 and own
            // 7.0 the result is min(7.0, 5.5) = 5.5; with raw 6.5 it is min(7.0, 7.5) = 7.0.
            BigDecimal bigDecimal = BigDecimal.valueOf(maxPriceLoader.getRawEcpm()).add(BigDecimal.valueOf(1.0));
            double priceAdjusted = Math.min(loader.getEcpm(), bigDecimal.doubleValue());
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + priceAdjusted);
            loader.setAdjustedEcpm(priceAdjusted);
        }
        TmpEndTime = System.currentTimeMillis() - StartTime;
        if (TmpEndTime > 1717489000096L) {
            System.out.println(TmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
