package com.syvetor.jieya;

import android.app.Activity;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

import unnamed.AdEventListener3;
import unnamed.AdInstance;
import unnamed.AdRequest2;
import unnamed.AdSwitchManager;
import unnamed.AppAdController;
import unnamed.SensorsAnalytics;
import unnamed.StringCipher;

/**
 * The app's ad provider: the app-level and H5 ad calls (AdLoader4, FeedAdPresenter, FallbackAdLoader) get
 * their ads here, each an AppAdController (AdController.kt) that loads and shows the ad of its position through
 * the SDK's AdSession / AdController. ComponentManager creates it by class name.
 */
public class JYAdProvider implements ComponentManager.AdProvider {

    /** The H5 message keys, the same (hidden) keys AdLoader4 reads: ad id, width and height ratio of the screen. */
    private static final String KEY_AD_ID = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private static final String KEY_WIDTH_RATIO = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private static final String KEY_HEIGHT_RATIO = StringCipher.decrypt(new byte[]{}, new byte[]{});

    @Override
    public AdInstance createAd(AdRequest2 request, AdEventListener3 listener) {
        request.setListener(listener);
        return new AppAdController(request);
    }

    /** An ad whose container takes the message's share of the screen's width and height. */
    @Override
    public AdInstance createSizedAd(Activity activity, JSONObject message, AdEventListener3 listener) {
        AdRequest2 request = new AdRequest2();
        request.setActivity(activity);
        request.setAdId(message.optString(KEY_AD_ID));
        FrameLayout container = new FrameLayout(activity);
        container.setLeft(0);
        container.setRight((int) (ScreenUtils.getScreenWidth() * message.optDouble(KEY_WIDTH_RATIO, 1)));
        container.setTop(0);
        container.setBottom((int) (ScreenUtils.getScreenHeight() * message.optDouble(KEY_HEIGHT_RATIO, 1)));
        request.setContainer(container);
        return createAd(request, listener);
    }

    /** An ad whose listener is set later (AdInstance.setEventListener). */
    @Override
    public AdInstance createAdInstance(AdRequest2 request) {
        return new AppAdController(request);
    }

    /** Shows the ad with its request (container, native style) rather than letting it show itself. */
    @Override
    public void showAd(Activity activity, JSONObject message, AdInstance ad) {
        if (ad != null) {
            ad.show(activity, ad.getRequest());
        }
    }

    @Override
    public boolean isSourceEnabled(String sourceKey) {
        return sourceKey != null && AdSwitchManager.getInstance().isEnabled(sourceKey);
    }

    /** The app puts no cap of its own on a position; the SDK's frequency limit (FrequencyLimiter2) applies next. */
    @Override
    public boolean isAdLimited(String adId) {
        return false;
    }

    /** The SDK's events go to the app's statistics (Sensors). */
    @Override
    public void uploadEvent(String event, JSONObject data) {
        SensorsAnalytics.track2(event, data);
    }
}
