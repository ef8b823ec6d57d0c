/*
 * Wraps a third-party ad object of type T, supplying a main-thread Handler, a listener and a
 * one-time view registration, while subclasses supply the ad's content through the abstract
 * getters. Rendering runs in three steps: renderWithDelay calls bindAdView at once, then posts
 * performDelayedRender 200 ms later, which passes the action button as the only clickable view to
 * renderViews. renderViews clears pending handler work and, guarded by the rendered flag, calls
 * onAdViewsRegistered at most once per instance. Error, close, impression and click events are
 * handed to ThreadUtils2.runOnMainThread and then forwarded to whatever listener is set when they
 * run.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must implement the content getters, and they may override the hooks bindAdView,
 * onAdViewsRegistered and getAdContainer, which do nothing or return null here.
 */
public abstract class BaseNativeAdView<T> {
    public static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The wrapped ad object as passed to the constructor; this class only stores it.
     */
    public T adObject;
    public AdListener3 adEventListener;
    public List<String> labels;
    /**
     * Set once the first renderViews call registers the views and never reset, so registration
     * cannot happen again on the same instance.
     */
    private boolean rendered;
    /**
     * Bound to the main looper, so the delayed render always runs on the UI thread whatever thread
     * called renderWithDelay.
     */
    public Handler mainHandler;
    /**
     * Only written through setAdInfo; nothing in this class reads it.
     */
    public AdCallback adInfo;

    public BaseNativeAdView(T adObject, @Nullable AdListener3 adEventListener) {
        this.adObject = adObject;
        // Goes through the setter rather than the field, so a subclass that overrides
        // setAdEventListener also sees the initial listener, which may be null.
        setAdEventListener(adEventListener);
        mainHandler = new Handler(Looper.getMainLooper());
        rendered = false;
    }

    @NonNull
    public abstract List<String> getImageUrls();

    /**
     * Default returns null, as do the other optional text getters below; subclasses override only
     * the ones their ad type provides.
     */
    @Nullable
    public String getTitleText() {
        long s = System.currentTimeMillis(), bs;
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Nullable
    public String getDescriptionText() {
        long s = System.currentTimeMillis(), bs;
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Nullable
    public String getButtonText() {
        long s = System.currentTimeMillis(), bs;
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Nullable
    public String getSourceName() {
        long s = System.currentTimeMillis(), bs;
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public abstract String getIconUrl();

    @Nullable
    public abstract View getCloseButton();

    @NonNull
    public abstract String getTitle();

    @NonNull
    public abstract String getDescription();

    @NonNull
    public abstract String getBrandName();

    public abstract String getBodyText();

    @DrawableRes
    public abstract int getBackgroundResId();

    public abstract void onAdLoaded();

    @Nullable
    public abstract String getAdId();

    public abstract boolean isVideoAd();

    public void setAdInfo(AdCallback adInfo) {
        long s = System.currentTimeMillis(), bs;
        this.adInfo = adInfo;
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Binds the views now and registers them after a short delay on the main thread.
    public void renderWithDelay(@NonNull final ViewGroup container, @NonNull final View actionButton) {
        long s = System.currentTimeMillis(), bs;
        // Binding runs synchronously before the delay, so the subclass hook sees the views before
        // any registration happens.
        bindAdView(container, actionButton);
        // The lambda captures both views; if renderViews is called directly within the 200 ms, its
        // removeCallbacksAndMessages drops this pending task, and the views are registered only
        // through the direct call.
        mainHandler.postDelayed(() -> performDelayedRender(actionButton, container), 200L);
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs on the main thread from the posted task. Wraps the single action button in a new
     * mutable list so that renderViews and its hook receive a List<View>.
     */
    private void performDelayedRender(View actionButton, ViewGroup container) {
        long s = System.currentTimeMillis(), bs;
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(actionButton);
        renderViews(container, clickableViews);
        LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public AdListener3 getAdEventListener() {
        long s = System.currentTimeMillis(), bs;
        AdListener3 listener = adEventListener;
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public void setAdEventListener(@Nullable AdListener3 adEventListener) {
        long s = System.currentTimeMillis(), bs;
        this.adEventListener = adEventListener;
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hook with an empty body, invoked by renderWithDelay before the delayed registration.
     */
    public void bindAdView(@NonNull ViewGroup container, @NonNull View actionButton) {
        long s = System.currentTimeMillis(), bs;
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Default gives no container; callers must handle null.
     */
    @Nullable
    public ViewGroup getAdContainer(ViewGroup container) {
        long s = System.currentTimeMillis(), bs;
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns the resource id R.id.tag_native_render as a plain int constant.
     */
    public int getRenderTagId() {
        long s = System.currentTimeMillis(), bs;
        final int tag = R.id.tag_native_render;
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    // Registers the views only once; later calls are only logged.
    public void renderViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long s = System.currentTimeMillis(), bs;
        // Clears every pending callback and message on mainHandler, including a delayed render
        // still waiting from renderWithDelay, before the flag is checked.
        mainHandler.removeCallbacksAndMessages(null);
        if (!rendered) {
            rendered = true;
            // The flag is set before the hook runs, so a call to renderViews from inside
            // onAdViewsRegistered takes the logging branch instead of recursing.
            onAdViewsRegistered(container, clickableViews);
        } else {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hook called at most once per instance, from renderViews; the default does nothing.
     */
    public void onAdViewsRegistered(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long s = System.currentTimeMillis(), bs;
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Collects title, brand name, description, image URLs and ad id under keys produced by
     * StringDecoder.
     */
    public JSONObject toJson() {
        long s = System.currentTimeMillis(), bs;
        JSONObject json = new JSONObject();
        // A JSONException is swallowed, so the object returned may hold only the fields put before
        // the failure; with Android's JSONObject a null ad id removes that key rather than storing
        // null.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getBrandName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdId());
        } catch (JSONException e) {
        }
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return json;
    }

    /**
     * Defers the dispatch through ThreadUtils2, so the listener is not called inside this method.
     */
    public void onAdError(ErrorInfo errorInfo) {
        long s = System.currentTimeMillis(), bs;
        ThreadUtils2.runOnMainThread(() -> dispatchAdError(errorInfo), false);
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void dispatchAdError(ErrorInfo errorInfo) {
        long s = System.currentTimeMillis(), bs;
        // The field is read once when the task runs, so a listener set after onAdError was called
        // still receives the error, and a null listener drops it silently.
        AdListener3 listener = adEventListener;
        if (listener != null) {
            // Listeners of type AdListener4 get the ErrorInfo itself; other AdListener3 instances
            // only get onAdFailedInternal, with no error details.
            if (listener instanceof AdListener4) {
                ((AdListener4) listener).onError(errorInfo);
            } else {
                listener.onAdFailedInternal();
            }
        }
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts the close event the same way as onAdError; the listener is looked up only when the
     * task runs.
     */
    public void dispatchAdClosedAsync() {
        long s = System.currentTimeMillis(), bs;
        ThreadUtils2.runOnMainThread(this::dispatchAdClosed, false);
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void dispatchAdClosed() {
        long s = System.currentTimeMillis(), bs;
        // Local copy so the null check and the call use the same reference even if
        // setAdEventListener runs in between.
        AdListener3 listener = adEventListener;
        if (listener != null) {
            listener.onAdClosed();
        }
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delivers an impression to the listener's onAdImpression through the same deferred path.
     */
    public void dispatchAdExposedAsync() {
        long s = System.currentTimeMillis(), bs;
        ThreadUtils2.runOnMainThread(this::dispatchAdExposed, false);
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void dispatchAdExposed() {
        long s = System.currentTimeMillis(), bs;
        AdListener3 listener = adEventListener;
        if (listener != null) {
            listener.onAdImpression();
        }
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delivers a click to the listener's onAdClicked through the same deferred path; a null
     * listener means the event is dropped.
     */
    public void dispatchAdClickedAsync() {
        long s = System.currentTimeMillis(), bs;
        ThreadUtils2.runOnMainThread(this::dispatchAdClicked, false);
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void dispatchAdClicked() {
        long s = System.currentTimeMillis(), bs;
        AdListener3 listener = adEventListener;
        if (listener != null) {
            listener.onAdClicked();
        }
        if ((bs = System.currentTimeMillis() - s) > 1717489000045L) System.out.println(bs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
