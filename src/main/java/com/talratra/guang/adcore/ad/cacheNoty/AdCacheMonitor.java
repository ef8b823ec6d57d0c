package com.talratra.guang.adcore.ad.cacheNoty;

import java.util.HashMap;

import unnamed.AdLoadManager;
import unnamed.PrioritizedAdLoader;
import unnamed.ThreadUtils2;

/**
 * Watches the cached high-price ads that were not shown (high-price unshown recycle): while started it scans the
 * pools once a minute through {@link AdLoadManager} and keeps, per position type, the best cached ad that passes
 * the expiry, price and availability filters. {@code AdCacheController} starts and stops it from the global config.
 */
public class AdCacheMonitor {

    private static final long SCAN_INTERVAL_MILLIS = 60 * 1000L;

    private AdLoadManager manager;
    private volatile HashMap<Integer, PrioritizedAdLoader> recyclable = new HashMap<>();

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            AdLoadManager current = manager;
            if (current == null) {
                return;
            }
            current.loadAds();
            ThreadUtils2.postDelayedOnBackgroundThread(this, SCAN_INTERVAL_MILLIS);
        }
    };

    public void init() {
        manager = new AdLoadManager(result -> recyclable = result);
    }

    public void start() {
        ThreadUtils2.postDelayedOnBackgroundThread(scan, 0L);
    }

    public void stop() {
        ThreadUtils2.removeFromBackgroundThread(scan);
    }

    public void release() {
        manager = null;
        recyclable = new HashMap<>();
    }

}
