/*
 * Connects ad requests described by JSON objects to ad instances that are shown inside a
 * FeedAdContainerView. createAd builds or reuses one AdInstance per ad id, attaches an event
 * listener and loads it. Each ad event writes a status number into a JSON result made for that
 * call and passes its string form to the caller's JsonCallback. Once an ad reports it was shown,
 * its FrameLayout container is moved into the container view and displayed, its size is reported,
 * and from then on updateLayout may position it. pauseAd, resumeAd and refreshVisibility act on
 * ads already created, and destroy sets a flag that onShown, onError, updateLayout and
 * refreshVisibility check.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdPresenter {

    private static final String keyConstant = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Host view that receives each ad container once its ad is shown; it is set to null by
     * destroy.
     */
    private FeedAdContainerView containerView;

    private Activity activity;
    /**
     * Holds one instance per ad id; createAd reuses an existing entry instead of building a new
     * instance, and destroy empties the map.
     */
    private HashMap<String, AdInstance> adItems = new HashMap<>();
    /**
     * Set to false by every createAd call for an id and to true in onShown; updateLayout only
     * moves a container whose entry is true, so positioning waits until the ad has been shown.
     */
    private HashMap<String, Boolean> clickedAds = new HashMap<>();
    /**
     * Last visible value received by updateLayout for each id; onVisibilityChanged and
     * refreshVisibility treat a missing entry as false.
     */
    private HashMap<String, Boolean> visibleFlags = new HashMap<>();

    /**
     * Position of the container view in its window, x at index 0 and y at index 1, measured once
     * in the constructor, so later moves of the container view are not reflected in updateLayout.
     */
    private final int[] windowLocation;

    /**
     * Once true, the checked callbacks and methods return before touching any views.
     */
    private boolean destroyed;

    public FeedAdPresenter(FeedAdContainerView feedAdContainerView, Activity activity) {
        this.containerView = feedAdContainerView;
        this.activity = activity;
        windowLocation = new int[]{0, 0};
        // getLocationInWindow overwrites both zero entries of the array created on the line above.
        feedAdContainerView.getLocationInWindow(windowLocation);
    }

    /**
     * Returns null when the JSON or the activity is null; otherwise returns the new or cached
     * instance after calling load on it, and throws only if writing the id into the result fails.
     */
    public AdInstance createAd(JSONObject jsonObject, JsonCallback jsonCallback) throws JSONException {
        if (jsonObject == null || activity == null) {
            return null;
        }
        final String adId = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Width is converted from dp to pixels; a value that is not above zero means no fixed
        // width, so the frame gets no bounds and onShown uses MATCH_PARENT.
        final int width = DisplayUtils2.dp2px(activity, (float) jsonObject.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{})));

        // Every callback of the listener below shares this object and overwrites the same keys, so
        // each reported string carries the id plus the latest values written.
        JSONObject resultJs = new JSONObject();
        resultJs.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), adId);

        AdInstance adInstance = adItems.get(adId);
        // Reset before the lookup so that a reused ad is not positioned by updateLayout until it
        // reports being shown again.
        clickedAds.put(adId, false);
        if (adInstance == null) {
            FrameLayout frameLayout = new FrameLayout(activity);
            if (width > 0) {
                // Setting left and right gives the new frame its pixel width before any layout
                // pass has run.
                frameLayout.setLeft(0);
                frameLayout.setRight(width);
            }
            AdRequest2 adRequest2 = new AdRequest2();
            adRequest2.setActivity(activity);
            adRequest2.setAdId(adId);
            adRequest2.setContainer(frameLayout);

            // The container passed in this request is fetched again through getRequest in onShown,
            // updateLayout and the visibility methods.
            adInstance = ComponentManager.Companion.getInstance().getAdProvider().createAdInstance(adRequest2);
            adItems.put(adId, adInstance);

            String createdMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }
        // A new listener is attached on every call, capturing this call's resultJs, width and
        // jsonCallback.
        adInstance.setEventListener(new AdEventListener3() {
            @Override
            public void onShown() {
                if (destroyed) {
                    return;
                }
                // This flag is what allows updateLayout to start moving the container.
                clickedAds.put(adId, true);
                try {
                    resultJs.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 1);
                } catch (JSONException e) {

                }
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                // The shown status is reported before the container is attached, so this first
                // string has no size values.
                if (jsonCallback != null) {
                    jsonCallback.onResult(resultJs.toString());
                }

                // The instance is read from the map again rather than taken from the enclosing
                // call, so once destroy has emptied the map nothing is attached.
                AdInstance adInstance = adItems.get(adId);
                if (adInstance == null) {
                    return;
                }
                AdRequest2 adRequest2 = adInstance.getRequest();
                if (containerView == null) {
                    return;
                }
                if (adRequest2 == null) {
                    return;
                }
                ViewGroup container = adRequest2.getContainer();
                if (container == null) {
                    return;
                }

                // The container is handed to the host first, then emptied, then given its width
                // through its layout params, and only then is display called.
                containerView.addAdView(width, container);
                container.removeAllViews();
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                layoutParams.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                container.setLayoutParams(layoutParams);
                adInstance.display(activity);

                // Posting defers the size report until after the current message, giving the
                // container a chance to be laid out before its height is read.
                container.post(() -> {
                    try {
                        resultJs.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 9);
                        resultJs.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), DimenUtils.px2dp(width));
                        // A height of zero or less means the container has not been measured yet.
                        int height = container.getHeight();
                        if (height <= 0) {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // Height is not known yet: report it once the container has been laid out
                            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
                                // Runs on a later layout pass, writes the measured height, sends
                                // the result, then unregisters itself.
                                int heightListener = container.getHeight();
                                try {
                                    resultJs.put(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), 9);
                                    resultJs.put(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), DimenUtils.px2dp(heightListener));
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{});

                                    String layoutMessage = StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                                            + adId + StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                                            + width + StringDecoder.decode(new byte[]{},
                                            new byte[]{})
                                            + heightListener;

                                    if (jsonCallback != null) {
                                        jsonCallback.onResult(resultJs.toString());
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The listener finds itself through the container's tag; removing
                                // it after the first run means each registration reports the
                                // height once.
                                Object tag = container.getTag();
                                if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    container.getViewTreeObserver().removeOnGlobalLayoutListener(
                                            (ViewTreeObserver.OnGlobalLayoutListener) tag);
                                    container.setTag(null);
                                }
                            };
                            // Any listener left by an earlier onShown for this container is
                            // removed first, so only one height report is pending at a time.
                            Object oldListener = container.getTag();
                            if (oldListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                container.getViewTreeObserver().removeOnGlobalLayoutListener(
                                        (ViewTreeObserver.OnGlobalLayoutListener) oldListener);
                            }
                            container.setTag(onGlobalLayoutListener);
                            container.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                        } else {
                            // Height is already known, so it is written next to the status 9 and
                            // width stored above and reported at once.
                            resultJs.put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), DimenUtils.px2dp(height));
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            String layoutMessage = StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + adId
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + width
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + height;

                            if (jsonCallback != null) {
                                jsonCallback.onResult(resultJs.toString());
                            }
                        }

                    } catch (JSONException e) {
                    }
                });
            }

            // Reports status 4 without checking the destroyed flag and without changing any views.
            @Override
            public void onClosed() {
                try {
                    resultJs.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonCallback != null) {
                    jsonCallback.onResult(resultJs.toString());
                }
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            // Reports status 6, then applies the visibility last sent by updateLayout; an id with
            // no entry is treated as hidden.
            @Override
            public void onVisibilityChanged() {
                try {
                    resultJs.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 6);
                } catch (JSONException e) {
                }

                if (jsonCallback != null) {
                    jsonCallback.onResult(resultJs.toString());
                }
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                AdInstance adInstance = adItems.get(adId);
                if (adInstance != null) {
                    ViewGroup container = adInstance.getRequest().getContainer();
                    Boolean aBoolean = visibleFlags.get(adId);
                    boolean visibleFlag = aBoolean != null ? aBoolean : false;
                    containerView.updateVisibility(container, visibleFlag);
                }
            }

            // Ignored after destroy; otherwise status 2 is reported, and msg is not put into the
            // result.
            @Override
            public void onError(String msg) {
                if (destroyed) {
                    return;
                }
                try {
                    resultJs.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonCallback != null) {
                    jsonCallback.onResult(resultJs.toString());
                }

                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                String errorMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg;
            }

            // Reports status 3; like onClosed it does not check the destroyed flag.
            @Override
            public void onClicked() {
                try {
                    resultJs.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonCallback != null) {
                    jsonCallback.onResult(resultJs.toString());
                }
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        });
        // load runs on every call, including for an instance taken from the cache.
        adInstance.load();

        return adInstance;
    }

    /**
     * Returns true only when the id is non-empty and maps to a created ad; optString yields an
     * empty string for a missing key, which is rejected.
     */
    public boolean pauseAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }

        String id = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        AdInstance iMaterial = adItems.get(id);
        if (iMaterial != null) {
            iMaterial.pause();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Mirrors pauseAd, calling resume instead, with the same true or false rules.
     */
    public boolean resumeAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }

        String id = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        AdInstance iMaterial = adItems.get(id);
        if (iMaterial != null) {
            iMaterial.resume();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Reads x and y in dp, converts them to pixels and moves the ad's container, but only for an
     * ad that has already reported being shown.
     */
    public void updateLayout(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        int x = DisplayUtils2.dp2px(activity, (float) jsonObject.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        int y = DisplayUtils2.dp2px(activity, (float) jsonObject.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        String id = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean visible = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean added = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));


        // Stored before the lookup and for any id, so a flag that arrives before the ad exists or
        // is shown is still used later by the visibility methods.
        visibleFlags.put(id, visible);
        AdInstance iMaterial = adItems.get(id);
        if (iMaterial != null && Boolean.TRUE.equals(clickedAds.get(id))) {
            if (destroyed) {
                return;
            }
            AdRequest2 request = iMaterial.getRequest();
            if (request != null) {
                ViewGroup container = request.getContainer();
                if (container != null) {
                    // Coordinates are relative to the container view; for example x of 100 px and
                    // y of 20 px with a window location of (0, 48) move the container to (100,
                    // 68).
                    containerView.updatePosition(container, x + windowLocation[0]
                            , y + windowLocation[1], visible, added);
                }
            }
        }
    }

    /**
     * Applies the stored visibility flag, false when none has arrived, then asks the ad to
     * refresh; unknown ids do nothing.
     */
    public void refreshVisibility(JSONObject jsonObject) {
        if (destroyed) {
            return;
        }
        if (adItems == null) {
            return;
        }
        String id = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdInstance iMaterial = adItems.get(id);
        if (iMaterial != null) {
            ViewGroup container = iMaterial.getRequest().getContainer();
            Boolean aBoolean = visibleFlags.get(id);
            boolean visibleFlag = aBoolean != null ? aBoolean : false;
            containerView.updateVisibility(container, visibleFlag);
            iMaterial.refresh();
        }
    }

    public void destroy() {
        // The flag is set before the views are removed, so onShown callbacks that arrive later
        // return early instead of attaching containers.
        destroyed = true;
        if (containerView != null) {
            containerView.removeAllViews();
        }
        containerView = null;

        if (adItems != null) {
            adItems.clear();
        }
    }
}
