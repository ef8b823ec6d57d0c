package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the ad requests of this run and reports the count. */
public class EventCounter implements AdEcpmReporter {

    private final AtomicInteger count = new AtomicInteger();

    @Override
    public void prepare(PriceCallback callback) {
        callback.onPrice(String.valueOf(count.incrementAndGet()));
    }

    @Override
    public int getPriority() {
        return 11;
    }

    @Override
    public void requestPrice(AdLoader adLoader, PriceCallback callback) {
    }
}
