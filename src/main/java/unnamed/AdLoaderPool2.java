/*
 * A singleton observer that fans ad-loader events out to a fixed list of six AdEcpmReporter items,
 * built once in the private constructor. notifyRequest and notifyLoaded each hand every item to
 * its own TaskRunner task. Each task calls prepare or requestPrice on its reporter. When the
 * reporter answers, the value is passed to SessionManager2.submitStatus, keyed by that reporter's
 * priority. The list is only read after construction, and tasks are submitted in list order.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderPool2 implements AdLoaderObserver {

    /**
     * Filled only in the constructor and never changed afterwards; every notify call iterates the
     * same six reporters.
     */
    private final List<AdEcpmReporter> items = new ArrayList<>();

    private AdLoaderPool2() {
        // EcpmTracker is a shared singleton, while the other five reporters are fresh instances
        // owned by this pool alone.
        items.add(EcpmTracker.getInstance());
        items.add(new EcpmAccumulator());
        items.add(new PriceBidder());
        items.add(new AdPriceLoader());
        items.add(new AdCounter2());
        items.add(new EventCounter());
    }

    private void dispatchRequest(AdEcpmReporter reporter) {
        long m = System.currentTimeMillis();
        // The callback may fire after prepare returns. Each value is submitted together with this
        // reporter's priority, so SessionManager2 receives one status per answering reporter.
        reporter.prepare(price -> {
            long n = System.currentTimeMillis();
            SessionManager2.getInstance().submitStatus(reporter.getPriority(), price);
            long k = System.currentTimeMillis();
            // The elapsed time is printed only when it exceeds the fixed threshold; the submission
            // above does not depend on it.
            if (k - n > 1717489000162L) {
                System.out.println(k - n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long n = System.currentTimeMillis();
        if (n - m > 1717489000162L) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void dispatchLoaded(AdEcpmReporter reporter, AdLoader adLoader) {
        long m = System.currentTimeMillis();
        // Same flow as dispatchRequest, except the reporter is given the loaded AdLoader and
        // answers with an ecpm value.
        reporter.requestPrice(adLoader, ecpm -> {
            long n = System.currentTimeMillis();
            SessionManager2.getInstance().submitStatus(reporter.getPriority(), ecpm);
            long k = System.currentTimeMillis();
            if (k - n > 1717489000161L) {
                System.out.println(k - n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long n = System.currentTimeMillis();
        if (n - m > 1717489000162L) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to InstanceHolder, whose static instance is created on the holder's first class
     * initialization, so the constructor runs once.
     */
    public static AdLoaderPool2 getInstance() {
        long m = System.currentTimeMillis();
        AdLoaderPool2 adLoaderPool2 = InstanceHolder.get();
        long n = System.currentTimeMillis();
        if (n - m > 1717489000162L) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderPool2;
    }
    @Override
    public void notifyRequest() {
        long m = System.currentTimeMillis();
        // Each reporter gets a separate TaskRunner task instead of being called inline in this
        // loop.
        for (AdEcpmReporter item : items) {
            TaskRunner.executeTask(() -> dispatchRequest(item));
        }
        long n = System.currentTimeMillis();
        if (n - m > 1717489000162L) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaded(AdLoader adLoader) {
        long m = System.currentTimeMillis();
        // A null loader is ignored entirely; no reporter is asked for a price.
        if (adLoader == null) {
            long n = System.currentTimeMillis();
            if (n - m > 1717489000162L) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdEcpmReporter item : items) {
            TaskRunner.executeTask(() -> dispatchLoaded(item, adLoader));
        }
        long n = System.currentTimeMillis();
        if (n - m > 1717489000162L) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {
        /**
         * Created during InstanceHolder's class initialization, which the JVM performs once, on
         * the first call to get.
         */
        private final static AdLoaderPool2 instance = new AdLoaderPool2();

        private InstanceHolder() {}

        public static AdLoaderPool2 get() {
            long m = System.currentTimeMillis();
            AdLoaderPool2 adLoaderPool2 = instance;
            long n = System.currentTimeMillis();
            if (n - m > 1717489000162L) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderPool2;
        }
    }
}
