package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/** Adds up the eCPM of the loaded ads of this run and reports the running sum. */
public class EcpmAccumulator implements AdEcpmReporter {

    private BigDecimal total = BigDecimal.ZERO;

    @Override
    public void prepare(PriceCallback callback) {
    }

    @Override
    public int getPriority() {
        return 8;
    }

    @Override
    public synchronized void requestPrice(AdLoader adLoader, PriceCallback callback) {
        if (adLoader == null) {
            return;
        }
        total = total.add(BigDecimal.valueOf(adLoader.getEcpm()));
        callback.onPrice(total.toString());
    }
}
