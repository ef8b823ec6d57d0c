/*
 * Supplies an eCPM price to the AdEcpmReporter callback for ad loaders of type 5. requestPrice
 * reads the loader's ad id and eCPM, passes the eCPM through EcpmTracker.withDecimal, logs both
 * values and hands the decimal's string form to onPrice. A null loader or any other type returns
 * without calling the callback. prepare only times itself, and getPriority reports a fixed
 * priority of 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceBidder implements AdEcpmReporter {
    /**
     * Decoded once at class load and shared by every log call in requestPrice.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void prepare(AdEcpmReporter.PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000163L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000163L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 6;
    }

    @Override
    public void requestPrice(AdLoader adLoader, AdEcpmReporter.PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        // Both branches return, so a null loader never reaches the callback.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000163L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        int sourceType = adLoader.getAdType();
        // Other ad types skip the callback entirely, so a caller waiting on onPrice gets no answer
        // for them.
        if (sourceType == 5) {
            String adId = adLoader.getAdId();
            // The callback fires from inside the withDecimal consumer, so when it runs depends on
            // EcpmTracker. adId is read beforehand so the lambda can log it.
            EcpmTracker.getInstance().withDecimal(adLoader.getEcpm(), decimal -> {
                long startTime2 = System.currentTimeMillis();
                String tag = TAG;
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                callback.onPrice(decimal.toString());
                long elapsed = System.currentTimeMillis() - startTime2;
                if (elapsed > 1717489000163L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1717489000163L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
