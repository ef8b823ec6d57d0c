/*
 * Adapts a single DownloadCallback to the NotifierFactory interface.
 */
package unnamed;

import android.app.Activity;

/** A NotifierFactory that hands out one given callback. */
public class DownloadCallbackWrapper extends NotifierFactory {

    private final DownloadCallback callback;

    public DownloadCallbackWrapper(DownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * The request and activity are ignored, and the same callback instance is returned for every
     * request.
     */
    @Override
    public DownloadCallback createNotifier(CacheRequest request, Activity activity) {
        return callback;
    }
}
