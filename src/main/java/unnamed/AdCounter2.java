/*
 * Price reporter at priority 9 whose reported price is a running count of loaded ads, so the third
 * loader reports "3".
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the loaded ads of this run and reports the count. */
public class AdCounter2 implements AdEcpmReporter {

    private final AtomicInteger count = new AtomicInteger();

    @Override
    public void prepare(PriceCallback callback) {
    }

    @Override
    public int getPriority() {
        return 9;
    }

    @Override
    public void requestPrice(AdLoader adLoader, PriceCallback callback) {
        // A null loader is ignored and not counted.
        if (adLoader == null) {
            return;
        }
        callback.onPrice(String.valueOf(count.incrementAndGet()));
    }
}
