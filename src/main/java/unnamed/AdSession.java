/*
 * Wraps one AdController for an ad placement and fans its callbacks out to an optional primary
 * listener and to any listeners added later. The controller is built in the constructor and gets
 * the relay as its listener. Each relay method calls the primary listener first and then the added
 * ones in insertion order. start and stop set a running flag and submit this session to the shared
 * AdPreloadManager. If that preload reports false, a controller method is posted to the main
 * thread. The remaining public methods delegate straight to the controller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdSession {
    /**
     * Added through addListener. Because it is a CopyOnWriteArrayList, each relay loop walks a
     * snapshot, so adding a listener during a callback does not throw
     * ConcurrentModificationException and is not seen by the loop already running.
     */
    private final List<AdListener4> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set by start and cleared by stop. In this class it is only read by isRunning.
     */
    private boolean running = false;
    private final AdController adManager;
    /**
     * May be null, and each relay checks for that before calling it. setListener replaces it.
     */
    private AdListener4 listener;

    /**
     * Uses a new default PageState and no primary listener.
     */
    public AdSession(Context activity, @NonNull NameHolder adPosItem) {
        this(activity, adPosItem, new PageState(), null);
    }

    /**
     * Same as the four-argument constructor with no primary listener.
     */
    public AdSession(Context activity, @NonNull NameHolder adPosItem, PageState config) {
        this(activity, adPosItem, config, null);
    }


    /**
     * The relay built below is handed to the controller once, and the final adManager field keeps
     * that pairing for the session's lifetime.
     */
    public AdSession(Context activity, @NonNull NameHolder adPosItem, PageState config, AdListener4 listener) {
        this.listener = listener;
        // Forwards each callback to the primary listener and then to every added listener.
        adManager = new AdController(activity, adPosItem, config, new AdListener4() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = getAdManager(AdSession.this).getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (getListener(AdSession.this) != null) {
                    getListener(AdSession.this).onAdLoaded();
                }
                // The same order holds in every relay method: the primary listener first, then the
                // added listeners in the order they were added.
                for (AdListener3 item : (List<AdListener3>) getListeners(AdSession.this)) {
                    item.onAdLoaded();
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                if (getListener(AdSession.this) != null) {
                    getListener(AdSession.this).onError(errorInfo);
                }
                for (AdListener4 item : (List<AdListener4>) getListeners(AdSession.this)) {
                    item.onError(errorInfo);
                }
            }

            @Override
            public void onRequestError(ErrorInfo errorInfo) {

            }

            @Override
            public void onAdImpression() {
                if (getListener(AdSession.this) != null) {
                    getListener(AdSession.this).onAdImpression();
                }
                for (AdListener3 item : (List<AdListener3>) getListeners(AdSession.this)) {
                    item.onAdImpression();
                }
            }

            @Override
            public void onAdRequested() {

            }

            @Override
            public void onAdShowError(ErrorInfo errorInfo) {

            }

            @Override
            public void onAdOpened() {
                if (getListener(AdSession.this) != null) {
                    getListener(AdSession.this).onAdOpened();
                }
                for (AdListener3 item : (List<AdListener3>) getListeners(AdSession.this)) {
                    item.onAdOpened();
                }
            }

            @Override
            public void onAdClosing() {
                if (getListener(AdSession.this) != null) {
                    getListener(AdSession.this).onAdClosing();
                }
                for (AdListener3 item : (List<AdListener3>) getListeners(AdSession.this)) {
                    item.onAdClosing();
                }
            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String adPositionId = getAdManager(AdSession.this).getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (getListener(AdSession.this) != null) {
                    getListener(AdSession.this).onAdFailed(error);
                }
                for (AdListener3 item : (List<AdListener3>) getListeners(AdSession.this)) {
                    item.onAdFailed(error);
                }
            }

            @Override
            public void onAdClosed() {
                if (getListener(AdSession.this) != null) {
                    getListener(AdSession.this).onAdClosed();
                }
                for (AdListener3 item : (List<AdListener3>) getListeners(AdSession.this)) {
                    item.onAdClosed();
                }
            }

            @Override
            public void onAdClicked() {
                if (getListener(AdSession.this) != null) {
                    getListener(AdSession.this).onAdClicked();
                }
                for (AdListener3 item : (List<AdListener3>) getListeners(AdSession.this)) {
                    item.onAdClicked();
                }
            }

            @Override
            public void onAdExpired() {
                if (getListener(AdSession.this) != null) {
                    getListener(AdSession.this).onAdExpired();
                }
                for (AdListener3 item : (List<AdListener3>) getListeners(AdSession.this)) {
                    item.onAdExpired();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (getListener(AdSession.this) != null) {
                    getListener(AdSession.this).onSkippedVideo();
                }
                for (AdListener3 item : (List<AdListener3>) getListeners(AdSession.this)) {
                    item.onSkippedVideo();
                }
            }
        });
    }

    /**
     * True after start until the next stop, and false before start is first called.
     */
    public boolean isRunning() {
        return running;
    }

    public String getPlacement() {
        return adManager.getPlacementId();
    }

    public AdInfo5 getAdPosition() {
        return adManager.getLoaderInfo();
    }

    public PageState getConfig() {
        return adManager.getAdListener();
    }

    /**
     * Takes effect at the next callback, because every relay reads the field when it dispatches
     * rather than capturing it.
     */
    public void setListener(AdListener4 item) {
        this.listener = item;
    }

    /**
     * Duplicates are not filtered out. A listener added twice is called twice per event, after the
     * primary listener.
     */
    public void addListener(AdListener4 item) {
        listeners.add(item);
    }

    public void showAd(Activity activity) {
        adManager.show(activity);
    }

    /**
     * Marks the session running and asks the shared preload manager to handle it. A false result
     * posts the controller's markExpired to the main thread, and a true result leaves the
     * controller untouched.
     */
    public void start() {
        running = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String adPositionId = adManager.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloadManager.getInstance().preload(this, new ResultCallback4<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // result is a Boolean that is unboxed here, so a null result would throw a
                // NullPointerException.
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String adPositionId = getAdManager(AdSession.this).getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String adPositionId = getAdManager(AdSession.this).getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The method reference binds this session's controller now, and markExpired
                    // itself runs later on the main thread.
                    ThreadUtils2.postToMainThread(getAdManager(AdSession.this)::markExpired);
                }
            }
        });
    }

    public void display(Activity activity) {
        adManager.fetchAd(activity, -1);
    }

    /**
     * Unlike display, this lets the caller supply a PageState for the load instead of passing -1
     * to fetchAd.
     */
    public void showWithConfig(Activity activity, PageState config) {
        adManager.loadAd(activity, config);
    }


    public void refresh() {
        adManager.runInBackground();
    }

    /**
     * Clears the running flag and submits the session to the preload manager again. On a false
     * result it posts the controller's reload, where start posts markExpired.
     */
    public void stop() {
        this.running = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String adPositionId = adManager.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloadManager.getInstance().preload(this, new ResultCallback4<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String adPositionId = getAdManager(AdSession.this).getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String adPositionId = getAdManager(AdSession.this).getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Posts to the main thread the same reload that cancel calls directly.
                    ThreadUtils2.postToMainThread(getAdManager(AdSession.this)::reload);
                }
            }
        });
    }

    public void destroy() {
        adManager.reportStatus();
    }

    public AdLoader getAdLoader() {
        return adManager.getCurrentLoader();
    }


    /**
     * These static accessors let the anonymous relay and preload callbacks reach the session's
     * fields through AdSession.this.
     */
    public static AdListener4 getListener(AdSession instance) {
        return instance.listener;
    }

    public static AdController getAdManager(AdSession instance) {
        return instance.adManager;
    }

    /**
     * Returns the list object itself, not a copy, so anything added to it is notified by later
     * relays.
     */
    public static List getListeners(AdSession instance) {
        return instance.listeners;
    }

    public void pause() {
        adManager.closeAd();
    }

    public void resume() {
        adManager.dispatchLoader();
    }

    /**
     * Calls reload directly on the calling thread, while stop calls it only after a failed preload
     * and through the main thread.
     */
    public void cancel() {
        adManager.reload();
    }
}
