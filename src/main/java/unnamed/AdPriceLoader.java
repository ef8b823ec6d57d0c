/*
 * Reports an ad's eCPM as a price string through AdEcpmReporter. getPriority returns a fixed 7,
 * and prepare does no pricing work. requestPrice hands the loader's eCPM to the EcpmTracker
 * singleton, which calls back with a BigDecimal that is logged and then forwarded to the
 * PriceCallback. Each method also measures its own elapsed milliseconds and prints them only when
 * they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class AdPriceLoader implements AdEcpmReporter {
    /**
     * Log tag used by both debug lines in requestPrice's lambda; it is decoded once, when the
     * class initialises.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override // unnamed.AdEcpmReporter
    public void prepare(AdEcpmReporter.PriceCallback priceCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000164L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdEcpmReporter
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000164L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant priority; how it ranks against other reporters depends on the code that reads
        // it.
        return 7;
    }

    @Override // unnamed.AdEcpmReporter
    public void requestPrice(AdLoader adLoader, AdEcpmReporter.PriceCallback priceCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // With a null loader the callback is never invoked, so the caller receives no price at
        // all.
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717489000164L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        int adType = adLoader.getAdType();
        // Only ad types 6 and 4 are priced; any other type skips to the timing check without
        // calling priceCallback.
        if (adType == 6 || adType == 4) {
            // Whether the lambda runs now or later is up to EcpmTracker.withDecimal, so it
            // captures adLoader and priceCallback. The price string comes from
            // BigDecimal.toString, which can produce exponent notation such as 1E+3 for some
            // scales.
            EcpmTracker.getInstance().withDecimal(adLoader.getEcpm(), (BigDecimal bigDecimal) -> {
                long lambdaStartMillis = System.currentTimeMillis();
                String sourceId = adLoader.getSourceId();
                String tag = logTag;
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal.toString());
                priceCallback.onPrice(bigDecimal.toString());
                long lambdaElapsed = System.currentTimeMillis() - lambdaStartMillis;
                if (lambdaElapsed > 1717489000164L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1717489000164L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
