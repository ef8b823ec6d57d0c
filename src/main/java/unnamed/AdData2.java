package unnamed;

/**
 * Listener of an own (meteor) ad: what AdLoader2 and its pages report while the ad is shown. The
 * listener of each ad kind (AdData3, AdRequest, AdRequest4, AdShowCallback, InteractionAdListener)
 * and the loader's own AdCallback9 extend it; AdLoaderRegistry keeps the shown ad's AdCallback9 under
 * this type. Callbacks do nothing unless overridden.
 */
public interface AdData2 {
    default void onAdLoaded() {
    }

    /** The ad could not be shown. */
    default void onAdFailed(int code, String message) {
    }

    default void onAdShown() {
    }

    /** An error while the ad was showing. */
    default void onAdError(int code, String message) {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onVideoStart() {
    }

    default void onVideoComplete() {
    }
}
