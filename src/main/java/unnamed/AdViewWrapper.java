/*
 * Adapts an ad loader to the AdResult interface so callers can load, price and display one ad.
 * loadAdWithListener starts the inherited load and routes its callback: updates go to the
 * listener's onAdUpdated, failures to onFail, and a loaded ad first gets a view built through
 * AdFactory and only then reaches onAdLoaded. That view sits in the adView field, which getView,
 * resume, pause and destroy all read; until a load completes it is null and those calls return
 * null or do nothing. Pricing and extra info delegate to inherited ratio, weight and JSON state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

// Wraps a loaded ad and forwards view lifecycle calls to its ad view, if one was created.
public class AdViewWrapper extends AdLoader2<AdRequest4, AdResult> implements AdResult {
    /**
     * Set only through setAdView; every reader checks it for null, since it stays unset until
     * handleLoaded runs.
     */
    private AdView2 adView;

    /**
     * Static so the anonymous callback can assign the field on the outer instance. It returns the
     * same view it was given, and a null argument clears any earlier view.
     */
    public static AdView2 setAdView(AdViewWrapper wrapper, AdView2 adView) {
        long startTime = System.currentTimeMillis();
        wrapper.adView = adView;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public View getView(Context context, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        // The context passes through AppHelper.getSafeContext before it reaches the view. With no
        // view yet, this returns null, so a caller that asks before onAdLoaded must handle a null
        // View.
        View view = adView != null ? adView.createView(AppHelper.getSafeContext(context), container) : null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public double getEcpm() {
        long startTime = System.currentTimeMillis();
        // getEcpm reads through getRatio, the same inherited slot that setEcpmAndPrice writes.
        double price = getRatio();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000715L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    @Override
    public JSONObject getExtraInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject json = toJson();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void setEcpmAndPrice(double ecpm, double filledPrice) {
        long startTime = System.currentTimeMillis();
        // ecpm is stored through setRatio and filledPrice through setWeight, so the two prices
        // land in separate inherited slots.
        setRatio(ecpm);
        setWeight(filledPrice);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000715L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Class<?> getActivityClass() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No activity class is supplied, and show below does nothing, so this result is shown only
        // by placing the View from getView.
        return null;
    }

    public void loadAd(AdRequest4 request) {
        long startTime = System.currentTimeMillis();
        // The request itself is registered as listener; no fetch starts here, and setData reaches
        // this same path.
        setListener(request);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000715L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long startTime = System.currentTimeMillis();
        // resume, pause and destroy forward to the view only when one exists, so calling them
        // before a load completes has no effect.
        if (adView != null) {
            adView.onResume();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pause() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.onPause();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The field keeps its reference after onDestroy and is replaced only by a later setAdView
        // call.
        if (adView != null) {
            adView.onDestroy();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000715L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAdWithListener(Context context, AdRequestConfig config, AdLoadListener listener) {
        long startTime = System.currentTimeMillis();
        // The listener may be null; each callback branch checks it before forwarding, so a load
        // without a listener still builds the ad view.
        loadAd(context, config, new BaseCallback<AdResult>() {
            @Override
            public void onSuccess(AdInfo3 result) {
                long startTime = System.currentTimeMillis();
                // The result is cast to AdResult; an AdInfo3 of any other kind fails here with a
                // ClassCastException.
                handleUpdated((AdResult) result);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717489000715L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(int code, String message) {
                long startTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onFail(code, message);
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717489000715L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLoaded(AdInfo3 ad) {
                long startTime = System.currentTimeMillis();
                handleLoaded((AdResult) ad);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717489000715L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleUpdated(AdResult wrapper) {
                long startTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAdUpdated(wrapper);
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717489000715L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Creates the ad view for the loaded ad before notifying the listener.
            public void handleLoaded(AdResult wrapper) {
                long startTime = System.currentTimeMillis();
                // The factory gets the fixed argument 5 and a provider that exposes this loader's
                // adCallback, adResponse, load gate and request config. The view is stored before
                // the listener hears of it, so onAdLoaded can call getView at once.
                AdViewWrapper.setAdView(AdViewWrapper.this, AdFactory.createAd(5, new AdProvider() {
                    @Override
                    public AdCallback9 getCallback() {
                        long startTime = System.currentTimeMillis();
                        AdCallback9 result = adCallback;
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1717489000715L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }

                    @Override
                    public AdConfig3 getAdConfig() {
                        long startTime = System.currentTimeMillis();
                        AdConfig3 result = adResponse;
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1717489000715L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }

                    @Override
                    public boolean shouldLoad() {
                        long startTime = System.currentTimeMillis();
                        // Asks tryStartLoad afresh on each call instead of caching an answer, so
                        // the factory sees the loader's current state.
                        boolean result = tryStartLoad();
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1717489000715L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }

                    @Override
                    public AdRequestConfig getRequestConfig() {
                        long startTime = System.currentTimeMillis();
                        // Returns the config passed to loadAdWithListener, captured by the
                        // anonymous class.
                        AdRequestConfig result = config;
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1717489000715L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }));
                if (listener != null) {
                    listener.onAdLoaded(wrapper);
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717489000715L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000715L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setData(AdData2 ad) {
        long startTime = System.currentTimeMillis();
        // The data is cast to AdRequest4; any other AdData2 type throws here.
        loadAd((AdRequest4) ad);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
