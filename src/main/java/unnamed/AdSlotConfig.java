package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class AdSlotConfig {
    public final ReentrantLock lock;
    public final String slotId;
    public final String adType;
    public final RequestParams requestParams;
    public final ResponseHandler responseHandler;
    public final TrackerHolder clickTracker;
    public final ImpressionTracker impressionTracker;
    public final AdLoadListener adListener;

    public AdSlotConfig(final String slot, final RequestParams params,
                        final ResponseHandler responseHandler, final String imageServerUrlRef,
                        final TrackerHolder trackerHolder, final ImpressionTracker impressionTracker,
                        final AdLoadListener listener,
                        final ReentrantLock requestLock) {
        slotId = slot;
        requestParams = params;
        this.responseHandler = responseHandler;
        clickTracker = trackerHolder;
        this.impressionTracker = impressionTracker;
        adListener = listener;
        lock = requestLock;
        adType = imageServerUrlRef;
    }
}
