/*
 * Wraps the ad-loading base class so a loaded ad can be used through the AdInstance2 interface.
 * load hands the request to loadAd with a callback adapter. When the adapter's onLoaded fires, it
 * builds an AdView2 through AdFactory.createAd, stores it in adView and only then forwards
 * onLoaded to the caller's callback. Until that has happened, adView stays null, so pause, resume,
 * destroy and createView do nothing or return null. Pricing goes through the base class: setSize
 * stores costPrice with setRatio, and getEcpm reads it back with getRatio.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public class AdWrapper extends AdLoader2<AdData3, AdInstance2> implements AdInstance2 {

    /**
     * Written only through setAdView, from attachAd once a load reports onLoaded. Every lifecycle
     * method null-checks it, so calls made before a successful load are harmless no-ops.
     */
    private AdView2 adView;

    /**
     * Forwards to the view's onPause only when a view exists; otherwise it has no effect.
     */
    @Override
    public void pause() {
        long startNanos = System.currentTimeMillis();
        if (adView != null) {
            adView.onPause();
        }
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000711L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long startNanos = System.currentTimeMillis();
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000711L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Builds a fresh JSONObject through the base class's toJson on every call rather than caching
     * one.
     */
    @Override
    public JSONObject getExtraInfo() {
        long startNanos = System.currentTimeMillis();
        JSONObject json = toJson();
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000711L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return json;
    }

    @Override
    public void resume() {
        long startNanos = System.currentTimeMillis();
        if (adView != null) {
            adView.onResume();
        }
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000711L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Hands the request data to the base class's setListener; bindRequest reaches this method
     * after casting its argument.
     */
    public void bindData(AdData3 data) {
        long startNanos = System.currentTimeMillis();
        setListener(data);
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000711L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Always returns null, so callers get no activity class from this wrapper.
     */
    @Override
    public Class<?> getActivityClass() {
        long startNanos = System.currentTimeMillis();
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000711L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }
    /**
     * Static so the anonymous callback in load can set the field on the enclosing wrapper; it
     * returns the same view it stored so it can be used inline.
     */
    public static AdView2 setAdView(AdWrapper wrapper, AdView2 newAdView) {
        long startNanos = System.currentTimeMillis();
        wrapper.adView = newAdView;
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000711L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return newAdView;
    }
    /**
     * callback may be null. Each forwarding method in the adapter checks it, so a null callback
     * still loads and attaches the view but reports nothing.
     */
    public void load(Context context, AdRequestConfig requestConfig, AdCallback8 callback) {
        long startNanos = System.currentTimeMillis();
        loadAd(context, requestConfig, new AdCallback8() {
            @Override
            public void onLoaded(AdInfo3 adInfo) {
                long startNanos = System.currentTimeMillis();
                attachAd((AdInstance2) adInfo);
                long endNanos = System.currentTimeMillis();
                long diffNanos = endNanos - startNanos;
                if (diffNanos > 1717489000710L) {
                    System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onSuccess(AdInfo3 adInfo) {
                long startNanos = System.currentTimeMillis();
                notifyListener((AdInstance2) adInfo);
                long endNanos = System.currentTimeMillis();
                long diffNanos = endNanos - startNanos;
                if (diffNanos > 1717489000710L) {
                    System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFail(int code, String message) {
                long startNanos = System.currentTimeMillis();
                if (callback != null) {
                    callback.onFail(code, message);
                }
                long endNanos = System.currentTimeMillis();
                long diffNanos = endNanos - startNanos;
                if (diffNanos > 1717489000710L) {
                    System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            public void notifyListener(AdInstance2 adInstance2) {
                long startNanos = System.currentTimeMillis();
                if (callback != null) {
                    callback.onSuccess(adInstance2);
                }
                long endNanos = System.currentTimeMillis();
                long diffNanos = endNanos - startNanos;
                if (diffNanos > 1717489000710L) {
                    System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // The view is stored before callback.onLoaded runs, so a caller that calls createView
            // from inside its onLoaded already gets a view instead of null.
            public void attachAd(AdInstance2 adInstance2) {
                long startNanos = System.currentTimeMillis();
                // The provider's getters read adCallback and adResponse from the wrapper each time
                // they are called. A change to those fields after loading is therefore seen by the
                // view. requestConfig, by contrast, is the value captured from this load call.
                AdWrapper.setAdView(AdWrapper.this, AdFactory.createAd(1, new AdProvider() {
                    @Override
                    public AdCallback9 getCallback() {
                        long startNanos = System.currentTimeMillis();
                        AdCallback9 adCallback9 = AdWrapper.this.adCallback;
                        long endNanos = System.currentTimeMillis();
                        long diffNanos = endNanos - startNanos;
                        if (diffNanos > 1717489000710L) {
                            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                        return adCallback9;
                    }

                    @Override
                    public boolean shouldLoad() {
                        long startNanos = System.currentTimeMillis();
                        boolean canLoad = AdWrapper.this.tryStartLoad();
                        long endNanos = System.currentTimeMillis();
                        long diffNanos = endNanos - startNanos;
                        if (diffNanos > 1717489000710L) {
                            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                        return canLoad;
                    }

                    @Override
                    public AdRequestConfig getRequestConfig() {
                        long startNanos = System.currentTimeMillis();
                        AdRequestConfig adRequestConfig = requestConfig;
                        long endNanos = System.currentTimeMillis();
                        long diffNanos = endNanos - startNanos;
                        if (diffNanos > 1717489000710L) {
                            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                        return adRequestConfig;
                    }

                    @Override
                    public AdConfig3 getAdConfig() {
                        long startNanos = System.currentTimeMillis();
                        AdConfig3 adConfig3 = AdWrapper.this.adResponse;
                        long endNanos = System.currentTimeMillis();
                        long diffNanos = endNanos - startNanos;
                        if (diffNanos > 1717489000710L) {
                            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                        return adConfig3;
                    }
                }));
                if (callback != null) {
                    // The caller receives the AdInstance2 reported by the loader, not the newly
                    // created AdView2.
                    callback.onLoaded(adInstance2);
                }
                long endNanos = System.currentTimeMillis();
                long diffNanos = endNanos - startNanos;
                if (diffNanos > 1717489000710L) {
                    System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000711L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Casts to AdData3, so passing any other AdData2 subtype throws ClassCastException.
     */
    @Override
    public void bindRequest(AdData2 adData) {
        long startNanos = System.currentTimeMillis();
        bindData((AdData3) adData);
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000711L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    @Override
    public void destroy() {
        long startNanos = System.currentTimeMillis();
        // adView keeps its reference after onDestroy, so later lifecycle calls still reach the
        // same view object.
        if (adView != null) {
            adView.onDestroy();
        }
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000711L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        long startNanos = System.currentTimeMillis();
        View view = null;
        if (adView != null) {
            // The context goes through AppHelper.getSafeContext before it reaches the view. With
            // no view loaded, the method returns null and the parent group is left untouched.
            view = adView.createView(AppHelper.getSafeContext(context), viewGroup);
        }
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000711L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public double getEcpm() {
        long startNanos = System.currentTimeMillis();
        // Reads the base-class ratio, the same value setSize writes from costPrice.
        double price = getRatio();
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000711L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return price;
    }

    @Override
    public void setSize(double costPrice, double salePrice) {
        long startNanos = System.currentTimeMillis();
        setRatio(costPrice);
        setWeight(salePrice);
        long endNanos = System.currentTimeMillis();
        long diffNanos = endNanos - startNanos;
        if (diffNanos > 1717489000711L) {
            System.out.println(diffNanos+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
