/*
 * Mutable request the app fills in before asking for an ad: the ad id, a listener, an optional
 * container and native spec, the page context, a source name, a scene and four flags. Each getter
 * returns whatever was last set; references start as null and booleans as false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * 应用层广告请求（ComponentManager 的 ad provider 的 createAd / createAdInstance 传入，AdController.kt 据此加载、展示）。
 */
public class AdRequest2 {

    private String adId;
    private AdEventListener3 listener;
    private ViewGroup container;
    private NativeAdSpec nativeSpec;
    /** 加载广告所在的页面 / 上下文 */
    private Context placement;
    private String sourceName;
    private String scene;
    /**
     * All four flags stay false until their setters are called.
     */
    private boolean preload;
    private boolean locked;
    private boolean keyGuard;
    private boolean skipGuardEnabled;

    /**
     * No-argument constructor; every field keeps its default until a setter runs.
     */
    public AdRequest2() {
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public AdEventListener3 getListener() {
        return listener;
    }

    public void setListener(AdEventListener3 listener) {
        this.listener = listener;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public NativeAdSpec getNativeSpec() {
        return nativeSpec;
    }

    public Context getPlacement() {
        return placement;
    }

    /**
     * setActivity and setContext write the same field, so the later call wins, and getPlacement
     * returns a stored Activity typed only as a Context.
     */
    public void setActivity(Activity activity) {
        this.placement = activity;
    }

    public void setContext(Context context) {
        this.placement = context;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isKeyGuard() {
        return keyGuard;
    }

    public void setKeyGuard(boolean keyGuard) {
        this.keyGuard = keyGuard;
    }

    public boolean isSkipGuardEnabled() {
        return skipGuardEnabled;
    }

    public void setSkipGuardEnabled(boolean skipGuardEnabled) {
        this.skipGuardEnabled = skipGuardEnabled;
    }
}
