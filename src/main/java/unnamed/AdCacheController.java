/*
 * Starts or stops an AdCacheMonitor according to the cache settings carried in a StateChecker
 * event delivered by the default EventBus. registerBus must be called before events can reach
 * onGlobalConfig2Event, and unregisterBus detaches this object again. When the event's config
 * holder and its adReqFreqConfig are both present, a highPriceUnshowRecycleStatus of 1 creates,
 * initialises and starts a monitor, and any other value stops, releases and drops it. The monitor
 * field is the only state, and it is changed only inside the main-thread subscriber.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *<pre>
 *@describe 根据全局配置开启或关闭广告缓存监控 {@link #monitor}
 *</pre>
 */
public class AdCacheController {
    /**
     * Null while monitoring is off; the null check before creation keeps at most one instance
     * alive.
     */
    private AdCacheMonitor monitor;

    public void unregisterBus() {
        long nano1 = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000169L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerBus() {
        long nano1 = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000169L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus run this on the main thread whichever thread posted the
     * event. A null holder or null cache config leaves the monitor as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(final StateChecker stateChecker) {
        long nano1 = System.currentTimeMillis();
        final AdConfig7 adConfig = stateChecker.getHolder();
        if (adConfig != null) {
            AdConfig7.CacheConfig cacheConfig = adConfig.adReqFreqConfig;
            if (cacheConfig != null) {
                if (cacheConfig.highPriceUnshowRecycleStatus == 1) {
                    // Repeated status-1 events keep the running monitor instead of starting a
                    // second one.
                    if (monitor == null) {
                        monitor = new AdCacheMonitor();
                        monitor.init();
                        monitor.start();
                    }
                } else {
                    if (monitor != null) {
                        monitor.stop();
                        monitor.release();
                    }
                    // Cleared even when already null, so the next status-1 event builds a fresh
                    // monitor; the debug log runs on every non-1 status.
                    monitor = null;
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000169L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
