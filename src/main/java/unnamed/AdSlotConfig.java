/*
 * Immutable bundle that carries an ad slot id and type string together with image-loading objects:
 * the display target, the size, the display options, the two listeners and a lock. The constructor
 * only assigns its arguments, and every field is public and final.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public final class AdSlotConfig {
    /**
     * Supplied by the caller; this class never acquires or releases it.
     */
    public final ReentrantLock lock;
    public final String slotId;
    public final String adType;
    public final ImageAware requestParams;
    public final ImageSize responseHandler;
    public final DisplayImageOptions clickTracker;
    public final ImageLoadingListener impressionTracker;
    public final ImageLoadingProgressListener adListener;

    /**
     * The argument order differs from the field order: the fourth argument, imageServerUrlRef, is
     * stored as adType.
     */
    public AdSlotConfig(final String slot, final ImageAware params,
                        final ImageSize responseHandler, final String imageServerUrlRef,
                        final DisplayImageOptions trackerHolder, final ImageLoadingListener impressionTracker,
                        final ImageLoadingProgressListener listener,
                        final ReentrantLock requestLock) {
        slotId = slot;
        requestParams = params;
        this.responseHandler = responseHandler;
        clickTracker = trackerHolder;
        this.impressionTracker = impressionTracker;
        adListener = listener;
        lock = requestLock;
        // adType receives the fourth constructor argument, not the second.
        adType = imageServerUrlRef;
    }
}
