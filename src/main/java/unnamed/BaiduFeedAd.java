/*
 * Loads one Baidu native feed ad for a placement and passes it through the bidding loader base
 * class. loadAd requests an ad as wide as the app screen with a 16:9 height. On success the
 * listener keeps the first response and sets its eCPM when the state is ready. It then wraps the
 * response in a BaiduNativeAdItem held in nativeAdView, preloads its video and tells adListener
 * the ad loaded. Failure and empty results report code -1 through onAdFailed and then call
 * loadNext. showAd needs a page container, binds the wrapped view to the showing Activity and
 * calls onShow; getAdObject and fetchAdObject read the stored response, so they depend on a
 * successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd extends BiddingAdLoader {

    /**
     * Built once in the constructor from the inherited placementId and reused for every loadAd
     * call on this loader.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Assigned only in onNativeLoad, so it stays null until a load succeeds, and getAdObject
     * returns null before that.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem item,
                       AdListener3 adListener, PageState activityHolder,
                       String adUnitId) {
        super(context, adSource, item, adListener, activityHolder, adUnitId);
        // The manager is bound to placementId as the superclass constructor left it.
        nativeManager = new BaiduNativeManager(context, placementId, true);
    }

    @Override
    public boolean isBiddingSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supported = super.isBiddingSupported();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000557L) {
            System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
        }
        return supported;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();

        // For a 1080-pixel-wide screen the height is 1080 / (16 / 9) = 607.5, which the int cast
        // truncates to 607.
        int width = ScreenUtils.getAppScreenWidth();
        // 16:9 size based on the screen width
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(width)
                .setHeight((int) (width / (16f / 9)))
                .build();
        // The app SID is taken from the settings' last update time and set on the shared manager
        // before the request is sent.
        nativeManager.setAppSid(AppBootstrap.getSettings().getLastUpdateTime());

        // The request's outcome reaches this loader only through these callbacks; loadAd itself
        // returns nothing about it.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(adUnitId, StringCipher.decrypt(new byte[] {}, new byte[] {}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717489000556L) {
                    System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onNativeFail(int reason, String massage) {
                long currentTimeMillis = System.currentTimeMillis();
                String failReason = reason + StringCipher.decrypt(new byte[] {}, new byte[] {}) + massage;
                LogUtils.logErrorNoFile(adUnitId, StringCipher.decrypt(new byte[] {}, new byte[] {}) + failReason);
                onAdFailed(-1, failReason);
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717489000556L) {
                    System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(adUnitId, StringCipher.decrypt(new byte[] {}, new byte[] {}));

                // A null or empty list counts as a failure, handled like onNoAd, and the method
                // returns before touching nativeResponse.
                if (list == null || list.size() == 0) {
                    String reason = StringCipher.decrypt(new byte[] {}, new byte[] {});
                    onAdFailed(-1, reason);
                    loadNext();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1717489000556L) {
                        System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                nativeResponse = list.get(0);
                // The price is recorded only when the state is ready; otherwise no eCPM is set,
                // but the ad is still wrapped and reported as loaded.
                if (isStateReady()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(price);
                }
                // Each successful load replaces the inherited nativeAdView; the video preload that
                // follows casts the response to XAdNativeResponse, so the SDK must return that
                // type here.
                nativeAdView = new BaiduNativeAdItem(context, nativeResponse, adListener);

                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();

                // A null adListener is allowed here, and the item above still receives it as
                // given.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717489000556L) {
                    System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onNoAd(int reason, String massage) {
                long currentTimeMillis = System.currentTimeMillis();
                String failReason = reason + StringCipher.decrypt(new byte[] {}, new byte[] {}) + massage;
                LogUtils.logErrorNoFile(adUnitId, StringCipher.decrypt(new byte[] {}, new byte[] {}) + failReason);
                onAdFailed(-1, failReason);
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717489000556L) {
                    System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(adUnitId, StringCipher.decrypt(new byte[] {}, new byte[] {}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717489000556L) {
                    System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.logInfoNoFile(adUnitId, StringCipher.decrypt(new byte[] {}, new byte[] {}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717489000556L) {
                    System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
                }
            }

        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000557L) {
            System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Always true, marking this loader's ad as native content.
     */
    @Override
    public boolean isNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000557L) {
            System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = this.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000557L) {
            System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
        }
        return response;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(nativeResponse).field(StringCipher.decrypt(new byte[] {}, new byte[] {})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000557L) {
            System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();

        // A missing page state or container ends the show as a failure: it logs, reports -1, calls
        // loadNext and returns before onShow.
        if (pageState == null || pageState.getContainer() == null) {
            String error = StringCipher.decrypt(new byte[] {}, new byte[] {});
            LogUtils.logErrorNoFile(adUnitId, error);
            onAdFailed(-1, error);
            loadNext();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717489000557L) {
                System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // When no view was loaded, no listener is attached, yet onShow still runs below.
        if (nativeAdView != null) {
            // Only a BaiduNativeAdItem gets the showing Activity, which replaces the Context it
            // was created with.
            if (nativeAdView instanceof BaiduNativeAdItem) {
                ((BaiduNativeAdItem) nativeAdView).setContext(activity);
            }
            // The view's events now go through a CompositeAdListener built around adListener; the
            // impression override delegates to the parent's handling.
            nativeAdView.setAdEventListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdImpression() {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    super.onAdImpression();
                    long l = System.currentTimeMillis() - currentTimeMillis1;
                    if (l > 1717489000557L) {
                        System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }
        onShow();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000557L) {
            System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Always reports the FEED source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000557L) {
            System.out.println(l + StringCipher.decrypt(new byte[] {}, new byte[] {}));
        }
        return type;
    }

}
