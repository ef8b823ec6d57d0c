/*
 * Loads a splash ad through the bytedance openadsdk, keeps the rendered ad, and shows it in the
 * container supplied by adLoaderContainer, passing impression, click and close events to the
 * inherited listener. finishLose builds an AdSlot with createAdSlot and starts the load, but only
 * onSplashRenderSuccess stores the ad through setSplashAd, so show, getAdData and buildBiddingJson
 * see null until a render has succeeded. When useIcon is set, createAdSlot sizes the slot to the
 * container, and show also binds a ClickEyeListener and the shared SplashClickEye instance so the
 * splash view can shrink into a small icon. That process-wide SplashClickEye state is shared by
 * the icon callbacks and the close callback, and it decides who releases it. The static accessors
 * at the end read or write one field or forward one call, which gives the anonymous callbacks a
 * way to reach this instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告，包含拓展的小图标广告样式
 */
public class CsjSplashAdProvider extends CsjBiddingAdSource {

    // 为 true 时使用点睛图标模式展示广告
    private final boolean useIcon;
    /**
     * The ad kept after a successful render. It stays null until onSplashRenderSuccess assigns it,
     * and neither failure callback clears it.
     */
    private CSJSplashAd splashAd;
    /**
     * Assigned in showClickEye to the SplashClickEye singleton. It stays null when useIcon is
     * false or when showClickEye returned early, and reportBiddingResult then skips its icon-state
     * check.
     */
    private SplashClickEye clickEyeManager;
    /**
     * Holds the listener that showClickEye registered on the ad. Each call of showClickEye that
     * passes its null checks replaces it with a new one.
     */
    private ClickEyeListener clickEyeListener;

    /**
     * The icon flag is read once from the position config, so changing that config after
     * construction does not affect this provider. All other arguments go to CsjBiddingAdSource.
     */
    public CsjSplashAdProvider(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 adListener, PageState adLoaderContainer, String configTag) {
        super(context, adSource, positionConfig, adListener, adLoaderContainer, configTag);
        this.useIcon = positionConfig.isUseIcon();
    }

    /**
     * 点睛图标广告的事件回调
     * 以软引用持有 Activity
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Tag for this listener's own debug logs, kept apart from the provider's inherited logTag.
         */
        private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Resolved again on each use. Once the Activity has been collected, get returns null, and
         * showClickEyeView and finishActivity then return without acting.
         */
        private SoftReference<Activity> activityRef;
        /**
         * Only null-checked in showClickEyeView. The icon itself is drawn through the ad passed to
         * the SDK callback, not through this field.
         */
        private CSJSplashAd splashAd;
        /**
         * Target of the icon: moveClickEye animates toward it, and showSplashClickEyeView draws
         * into it through getContainer.
         */
        private ViewGroup container;
        /**
         * The full splash view that moveClickEye animates; showClickEye supplies the ad's own
         * splash view here.
         */
        private View splashView;
        /**
         * Comes from adLoaderContainer.isClickEyeEnabled. When it is false, the ready callback
         * still marks SplashClickEye enabled, but no icon animation starts.
         */
        private boolean enableClickEye = false;

        /**
         * 创建事件回调监听器
         *
         * @param activity       当前的Activity，以软引用持有
         * @param splashAd       穿山甲的开屏广告对象
         * @param container      展示点睛图标的容器
         * @param splashView     开屏广告界面的视图
         * @param enableClickEye 是否显示图标广告
         */
        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean enableClickEye) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.enableClickEye = enableClickEye;
        }

        //切换到仅展示icon的规则
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            // Fired by the SDK once the icon can be shown. The enable flag is set before
            // showClickEyeView runs, so it stays set even when that method returns early on one of
            // its guards.
            long startTime = System.currentTimeMillis();
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Marking the shared instance enabled makes an onSplashAdClose that arrives afterwards
            // skip its own release. The release is then left to onSplashClickEyeClose.
            SplashClickEye.getInstance().setEnabled(true);
            showClickEyeView(ad);
            long closeTime = System.currentTimeMillis() - startTime;
            if (closeTime > 1717489000491L) {
                System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Runs when the icon is closed. The shared SplashClickEye is released here, because the
         * provider's close handler does not release it once it was marked enabled.
         */
        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashClickEye splashClickEye = SplashClickEye.getInstance();
            splashClickEye.isEnabled();
            splashClickEye.release();
            long closeTime = System.currentTimeMillis() - startTime;
            if (closeTime > 1717489000491L) {
                System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Clicks on the icon are only logged here. Unlike clicks on the full splash, they reach no
         * provider listener.
         */
        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long closeTime = System.currentTimeMillis() - startTime;
            if (closeTime > 1717489000491L) {
                System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 显示SDK内置的图标广告逻辑
         *
         * @param ad 穿山甲开屏广告对象
         */
        private void showClickEyeView(CSJSplashAd ad) {
            // Stops when the Activity was collected, when the stored ad or container is null, or
            // when the icon is disabled. Otherwise moveClickEye animates splashView toward
            // container. Only after that animation finishes does the SDK draw the icon and the
            // singleton get released.
            long startTime = System.currentTimeMillis();
            if (activityRef.get() == null || splashAd == null || this.container == null) {
                long closeTime = System.currentTimeMillis() - startTime;
                if (closeTime > 1717489000491L) {
                    System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!this.enableClickEye) {
                long closeTime = System.currentTimeMillis() - startTime;
                if (closeTime > 1717489000491L) {
                    System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            SplashClickEye.getInstance().moveClickEye(splashView, container, new SplashClickEye.ClickEyeListener() {
                // Runs after the animation ends, so the SDK icon view is attached only once the
                // moving view has reached the container.
                @Override
                public void onAnimationFinished() {
                    long innerStartTime = System.currentTimeMillis();
                    // Reads the same container field through the static accessor. The anonymous
                    // class passes the enclosing listener so the accessor can reach it.
                    ad.showSplashClickEyeView(getContainer(ClickEyeListener.this));
                    // The singleton is released as soon as the SDK has been handed the container,
                    // not when the icon later closes.
                    SplashClickEye.getInstance().release();
                    long closeTime = System.currentTimeMillis() - innerStartTime;
                    if (closeTime > 1717489000491L) {
                        System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Countdown ticks reported during the animation are ignored.
                @Override
                public void onCountdownTick(int i) {
                    long innerStartTime = System.currentTimeMillis();
                    long closeTime = System.currentTimeMillis() - innerStartTime;
                    if (closeTime > 1717489000491L) {
                        System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long closeTime = System.currentTimeMillis() - startTime;
            if (closeTime > 1717489000491L) {
                System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Static reader of a listener's container field, called from the animation callback in
         * showClickEyeView.
         */
        public static ViewGroup getContainer(ClickEyeListener clickEyeListener) {
            long startTime = System.currentTimeMillis();
            ViewGroup container = clickEyeListener.container;
            long closeTime = System.currentTimeMillis() - startTime;
            if (closeTime > 1717489000491L) {
                System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return container;
        }

        /**
         * 结束持有的Activity
         */
        private void finishActivity() {
            // Finishes the held Activity if the soft reference still resolves; if the Activity was
            // already collected, nothing happens.
            long startTime = System.currentTimeMillis();
            if (activityRef.get() == null) {
                long closeTime = System.currentTimeMillis() - startTime;
                if (closeTime > 1717489000491L) {
                    System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            activityRef.get().finish();
            long closeTime = System.currentTimeMillis() - startTime;
            if (closeTime > 1717489000491L) {
                System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 构建开屏广告的请求参数
     */
    private AdSlot createAdSlot() {
        // In icon mode the slot starts with codeId and a 1080x1920 image size. That size is
        // replaced by the container size once the container is laid out, for example 720x1280, or
        // by the app screen size while the container still reports 0. A null container keeps
        // 1080x1920. In the other mode the base class's buildAdSlot is used unchanged.
        long startTime = System.currentTimeMillis();
        AdSlot finalSlot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setImageAcceptedSize(1080, 1920);
            ViewGroup container = adLoaderContainer.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // Both sides must be positive. Before layout, getWidth and getHeight return 0, so
                // a container measured as 1080x0 still falls back to the screen size.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // The bid string is attached only when it is non-empty; a null or empty bidAdm leaves
            // the slot without it.
            if (!TextUtils.isEmpty(this.bidAdm)) {
                builder.withBid(this.bidAdm);
            }
            // 设置其他接口参数
            configureSlotBuilder(builder);
            // configureSlotBuilder runs after size and bid were set, so if it sets the same
            // fields, its values win.
            finalSlot = builder.build();
        } else {
            // On this path neither the container size nor bidAdm is applied here; buildAdSlot
            // alone decides the slot.
            finalSlot = buildAdSlot();
        }
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalSlot;
    }

    /**
     * Starts the splash load with the slot from createAdSlot; the value 5000 is the load timeout
     * handed to loadSplashAd. Results arrive only through the listener below. A loaded ad is kept
     * only after it renders, and both failure paths call prepareLoad and report the SDK's error
     * code and message.
     */
    @Override
    public void finishLose() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // A successful load alone changes nothing: the ad is neither stored nor reported until
            // onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                long onSplashLoadSuccessStartTime = System.currentTimeMillis();
                long closeTime = System.currentTimeMillis() - onSplashLoadSuccessStartTime;
                if (closeTime > 1717489000491L) {
                    System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                long onSplashLoadFailStartTime = System.currentTimeMillis();
                // prepareLoad runs through resetAd before reportError receives the SDK's error
                // code and message.
                CsjSplashAdProvider.resetAd(CsjSplashAdProvider.this);
                CsjSplashAdProvider.logError(CsjSplashAdProvider.this, error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                LogUtils.logInfoNoFile(getFailTag(CsjSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long closeTime = System.currentTimeMillis() - onSplashLoadFailStartTime;
                if (closeTime > 1717489000491L) {
                    System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            //渲染成功
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // The ad is stored first, so a listener reacting to onAdLoaded can already call
                // show or getAdData. Next the SDK's media extra info is applied, then the show,
                // click and close listener is registered.
                long onSplashRenderSuccessStartTime = System.currentTimeMillis();
                LogUtils.logInfoNoFile(getRenderSuccessTag(CsjSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                CsjSplashAdProvider.setSplashAd(CsjSplashAdProvider.this, ad);
                CsjSplashAdProvider.this.applyExtraParams(ad.getMediaExtraInfo());
                // The null check and the call go through two different helpers that read the same
                // listener field, so onAdLoaded is skipped only when no listener was given.
                if (getAdListener(CsjSplashAdProvider.this) != null) {
                    getAdCallback(CsjSplashAdProvider.this).onAdLoaded();
                }
                // Only ads whose interaction type equals 4 get an AdDownloadTracker bound to this
                // provider; other ads get no download listener.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadTracker(CsjSplashAdProvider.this));
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        // Each impression reported by the SDK is passed on as onAdImpression when
                        // a listener is set.
                        long onSplashAdShowStartTime = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(getShowTag(CsjSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSplashShowListener(CsjSplashAdProvider.this) != null) {
                            getShowAdListener(CsjSplashAdProvider.this).onAdImpression();
                        }
                        long closeTime = System.currentTimeMillis() - onSplashAdShowStartTime;
                        if (closeTime > 1717489000490L) {
                            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        // Clicks on the full splash are passed on as onAdClicked, separate from
                        // icon clicks, which are only logged.
                        long onSplashAdClickStartTime = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(getClickTag(CsjSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(CsjSplashAdProvider.this) != null) {
                            getShowListener(CsjSplashAdProvider.this).onAdClicked();
                        }
                        long closeTime = System.currentTimeMillis() - onSplashAdClickStartTime;
                        if (closeTime > 1717489000490L) {
                            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int type) {
                        // reportBiddingResult runs first, then type picks the event. Worked cases:
                        // 1 gives onAdClosed; 2 or 4 give onAdClosing and then onAdClosed; 3 gives
                        // onAdClosed; any other value, for example 5, gives onAdClosed with no
                        // extra log. Every type thus ends in onAdClosed when a listener exists,
                        // and only 2 and 4 add onAdClosing.
                        long onSplashAdCloseStartTime = System.currentTimeMillis();
                        LogUtils.logInfoNoFile(getCloseTag(CsjSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                        //根据closeType的值走不同的关闭逻辑
                        reportBidding(CsjSplashAdProvider.this);
                        if (type == 1) {
                            LogUtils.logInfoNoFile(getCloseTagName(CsjSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseAdListener2(CsjSplashAdProvider.this) != null) {
                                getCloseListener(CsjSplashAdProvider.this).onAdClosed();
                            }
                        } else if (type != 2 && type != 4) {
                            // Inside the branch for types other than 2 and 4, type 3 gets its own
                            // log line; the remaining values go straight to onAdClosed.
                            if (type == 3) {
                                LogUtils.logInfoNoFile(getOtherCloseTag(CsjSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getCloseOtherListener(CsjSplashAdProvider.this) != null) {
                                    getFailListener(CsjSplashAdProvider.this).onAdClosed();
                                }
                            } else if (getSkipListener(CsjSplashAdProvider.this) != null) {
                                getAdClickListener(CsjSplashAdProvider.this).onAdClosed();
                            }
                        } else {
                            // Types 2 and 4 land here and fire onAdClosing before onAdClosed, in
                            // that order.
                            LogUtils.logInfoNoFile(getCloseRequestTag(CsjSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseAdListener(CsjSplashAdProvider.this) != null) {
                                getAdCloseListener(CsjSplashAdProvider.this).onAdClosing();
                                getListener(CsjSplashAdProvider.this).onAdClosed();
                            }
                        }
                        // Read after the listeners were notified. In icon mode where
                        // onSplashClickEyeReadyToShow never ran, enabled is false, so the binding
                        // made by showClickEye is released here. An enabled icon is left for
                        // onSplashClickEyeClose to release.
                        boolean enabled = SplashClickEye.getInstance().isEnabled();
                        // 使用图标模式但点睛未启用时，释放点睛图标
                        if (isUseIcon(CsjSplashAdProvider.this) && !enabled) {
                            SplashClickEye.getInstance().release();
                        }
                        long closeTime = System.currentTimeMillis() - onSplashAdCloseStartTime;
                        if (closeTime > 1717489000490L) {
                            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long closeTime = System.currentTimeMillis() - onSplashRenderSuccessStartTime;
                if (closeTime > 1717489000491L) {
                    System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure calls prepareLoad through reloadAd and reports the error.
                // splashAd is not assigned here, so any earlier value remains.
                long onSplashRenderFailStartTime = System.currentTimeMillis();
                CsjSplashAdProvider.reloadAd(CsjSplashAdProvider.this);
                CsjSplashAdProvider.logRenderError(CsjSplashAdProvider.this, error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                LogUtils.logInfoNoFile(getRenderFailTag(CsjSplashAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long closeTime = System.currentTimeMillis() - onSplashRenderFailStartTime;
                if (closeTime > 1717489000491L) {
                    System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000);
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回开屏广告竞价回传的数据
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        // Delegates to buildBiddingJson, so the returned data reflects whatever ad is stored at
        // the time of the call.
        long startTime = System.currentTimeMillis();
        JSONObject result = buildBiddingJson();
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告的竞价回传数据
     */
    public JSONObject buildBiddingJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // handleData receives splashAd, which is still null before the first successful render.
        JSONObject biddingJson = handleData(this.splashAd);
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingJson;
    }

    @Override
    public Object getAdData() {
        long startTime = System.currentTimeMillis();
        // Returns the stored ad as a plain Object, which is null until a render succeeds.
        CSJSplashAd ad = this.splashAd;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * 在对应的页面中展示广告
     */
    @Override
    public void show(Activity activity) {
        // Shows only when an ad was rendered and both adLoaderContainer and its container exist;
        // otherwise it returns with no listener call. In icon mode, showSplashView runs first, and
        // then the SDK's splash view is passed to showClickEye.
        long startTime = System.currentTimeMillis();
        if (this.splashAd != null && adLoaderContainer != null && adLoaderContainer.getContainer() != null) {
            this.splashAd.showSplashView(this.adLoaderContainer.getContainer());
            if (this.useIcon) {
                LogUtils.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // activity must be non-null on this path, since showClickEye reads its window.
                showClickEye(activity, this.splashAd, this.splashAd.getSplashView());
            } else {
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Fixed value: this provider reports SPLASH on every call.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * 获取开屏广告的竞价 token
     *
     * @return getBidRequestToken
     */
    @Override
    public String getBidRequestToken() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot with createAdSlot, so in icon mode the token request carries the
        // same size and bid settings as the load. The arguments true and 3 are passed unchanged to
        // getBiddingToken.
        String bidRequestToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 3);
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    /**
     * 尝试显示点睛图标广告
     *
     * @param activity   当前的Activity对象
     * @param ad         穿山甲的开屏广告对象
     * @param targetView 开屏广告视图
     */
    private void showClickEye(Activity activity, CSJSplashAd ad, View targetView) {
        // Returns when the ad or its splash view is null. Otherwise it installs a new
        // ClickEyeListener holding the container and the enable flag from adLoaderContainer, and
        // registers it on the ad. It then binds the ad, the splash view and the Activity's decor
        // view to the SplashClickEye singleton, which is also stored in clickEyeManager for
        // reportBiddingResult.
        long startTime = System.currentTimeMillis();
        if (ad == null || targetView == null) {
            long closeTime = System.currentTimeMillis() - startTime;
            if (closeTime > 1717489000492L) {
                System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 监听器以软引用持有Activity，避免内存泄漏
        this.clickEyeListener = new ClickEyeListener(activity, ad, adLoaderContainer.getContainer(), targetView, adLoaderContainer.isClickEyeEnabled());
        // Registering on the ad makes this listener the receiver of the SDK's icon ready, close
        // and click callbacks.
        ad.setSplashClickEyeListener(this.clickEyeListener);
        this.clickEyeManager = SplashClickEye.getInstance();
        this.clickEyeManager.bindAd(ad, targetView, activity.getWindow().getDecorView());
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查点睛图标的状态并输出日志
     */
    private void reportBiddingResult() {
        // Runs on each close through reportBidding. In icon mode with a bound manager, it logs the
        // enable state as a warning, and shows the same text as a short Toast if AppBootstrap
        // reports the config ready and the icon is not enabled. Without icon mode, only a debug
        // line is logged. Icon mode without a manager logs nothing.
        long startTime = System.currentTimeMillis();
        if (this.useIcon && this.clickEyeManager != null) {
            boolean enabled = this.clickEyeManager.isEnabled();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled;
            LogUtils.logWarn(null, text);
            boolean configReady = AppBootstrap.isConfigReady();
            if (configReady && !enabled) {
                // Uses the context inherited from the base class, so no Activity is needed for the
                // Toast.
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        } else if (!this.useIcon) {
            LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like every AdListener3 getter below, this returns the provider's single inherited listener
     * field. The different names all resolve to that one object, so a null check through one
     * getter guards a call through another.
     */
    public static AdListener3 getSkipListener(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Every tag getter in this class returns the inherited logTag, so all callback log lines share
     * one tag.
     */
    public static String getShowTag(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = csjSplashAdProvider.logTag;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls prepareLoad after a load failure; reloadAd below does the same after a render failure.
     */
    public static void resetAd(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        csjSplashAdProvider.prepareLoad();
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same call as resetAd, used by onSplashRenderFail.
     */
    public static void reloadAd(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        csjSplashAdProvider.prepareLoad();
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the load error text to reportError; logRenderError does the same for render errors.
     */
    public static void logError(CsjSplashAdProvider csjSplashAdProvider, String message) {
        long startTime = System.currentTimeMillis();
        csjSplashAdProvider.reportError(message);
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailTag(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = csjSplashAdProvider.logTag;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRenderSuccessTag(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = csjSplashAdProvider.logTag;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getClickListener(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdClickListener(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getShowListener(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 interactionListener = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    public static AdListener3 getShowAdListener(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 showListener = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showListener;
    }

    public static AdListener3 getCloseListener(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getFailListener(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 thirdInteractionListener = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return thirdInteractionListener;
    }

    public static AdListener3 getCloseOtherListener(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 interactionListener = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    public static AdListener3 getCloseAdListener(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getAdCloseListener(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static String getClickTag(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = csjSplashAdProvider.logTag;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getCloseAdListener2(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Gives the anonymous close callback access to the private reportBiddingResult.
     */
    public static void reportBidding(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        csjSplashAdProvider.reportBiddingResult();
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getSplashShowListener(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 splashShowListener = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashShowListener;
    }

    public static String getCloseTag(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = csjSplashAdProvider.logTag;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCloseTagName(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = csjSplashAdProvider.logTag;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getOtherCloseTag(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = csjSplashAdProvider.logTag;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCloseRequestTag(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = csjSplashAdProvider.logTag;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same forwarding as logError, called from onSplashRenderFail.
     */
    public static void logRenderError(CsjSplashAdProvider csjSplashAdProvider, String message) {
        long startTime = System.currentTimeMillis();
        csjSplashAdProvider.reportError(message);
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderFailTag(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = csjSplashAdProvider.logTag;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getListener(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 csjSplashAdListener = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return csjSplashAdListener;
    }

    /**
     * Paired with getAdCallback in onSplashRenderSuccess, where the check and the call reach the
     * same listener.
     */
    public static AdListener3 getAdListener(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdCallback(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener3 adCallback = csjSplashAdProvider.listener;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Writes the rendered ad into the provider and returns the same ad that was passed in.
     */
    public static CSJSplashAd setSplashAd(CsjSplashAdProvider csjSplashAdProvider, CSJSplashAd splashAd) {
        long startTime = System.currentTimeMillis();
        csjSplashAdProvider.splashAd = splashAd;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Reads the final useIcon flag for the release check in the close callback.
     */
    public static boolean isUseIcon(CsjSplashAdProvider csjSplashAdProvider) {
        long startTime = System.currentTimeMillis();
        boolean useIcon = csjSplashAdProvider.useIcon;
        long closeTime = System.currentTimeMillis() - startTime;
        if (closeTime > 1717489000492L) {
            System.out.println(closeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return useIcon;
    }

}
