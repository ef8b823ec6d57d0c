/*
 * A second factory that maps one ad source and one position to an AdLoader. When the source type
 * equals a decoded platform string, the position's ad type selects one of eleven adapter classes,
 * each built from the same six arguments. Any other platform, a null source or position, or an
 * unmapped type returns null, so callers must check the result. The call is timed and prints only
 * when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Keeps no state, so each call constructs a new loader.
 */
public class ExtendedAdLoaderFactory {
    /**
     * 根据广告源类型和广告类型创建对应的广告源加载器。
     *
     * @return 对应广告源的加载器，不支持时返回 null
     */
    public static AdLoader create(
            Context context,
            AdSource2 adSource,
            PositionConfigBean.PositionConfigItem positionItem,
            AdListener3 adListener,
            PageState pageState,
            String extJsonString) {


        long startTime = System.currentTimeMillis();
        String platform = adSource != null ? adSource.getSourceType() : "";
        // A missing position item maps to -1, which no case matches, so the result stays null.
        int adType = positionItem != null ? positionItem.getAdType() : -1;
        AdLoader adLoader = null;
        // A null source was turned into the empty string above, so this comparison cannot throw.
        if (platform.equals(StringDecoder.decode(new byte[]{  }, new byte[]{  }))) {
            // Unlike AdLoaderFactory, this switch maps types 22 and 23 and leaves out 2, 4, 5, 14,
            // 15 and 18; for example, type 4 returns null here.
            switch (adType) {
                case 3:
                    adLoader = new GdtNativeAdAdapter(context, adSource, positionItem, adListener, pageState, extJsonString);
                    break;
                case 22:
                    adLoader = new SplashAd2(context, adSource, positionItem, adListener, pageState, extJsonString);
                    break;
                case 23:
                    adLoader = new RewardVideoAdSource(context, adSource, positionItem, adListener, pageState, extJsonString);
                    break;
                case 6:
                    adLoader = new BaseRewardVideoAdSource(context, adSource, positionItem, adListener, pageState, extJsonString);
                    break;
                case 7:
                    adLoader = new GdtNativeExpressAdController(context, adSource, positionItem, adListener, pageState, extJsonString);
                    break;
                case 8:
                    adLoader = new SplashAdWrapper(context, adSource, positionItem, adListener, pageState, extJsonString);
                    break;
                case 9:
                    adLoader = new GdtInterstitialAd(context, adSource, positionItem, adListener, pageState, extJsonString);
                    break;
                case 10:
                    adLoader = new BannerAdWrapper(context, adSource, positionItem, adListener, pageState, extJsonString);
                    break;
                case 11:
                    adLoader = new NativeAdLoader(context, adSource, positionItem, adListener, pageState, extJsonString);
                    break;
                case 12:
                    adLoader = new InterstitialAdAdapter(context, adSource, positionItem, adListener, pageState, extJsonString);
                    break;
                case 13:
                    adLoader = new GdtInterstitialAd2(context, adSource, positionItem, adListener, pageState, extJsonString);
                    break;
            }
        }
        // The elapsed time is compared with a fixed threshold before printing, and the return
        // value does not depend on it.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999803L) System.out.println(elapsed + StringDecoder.decode(new byte[]{  },
                new byte[]{  }));
        return adLoader;
    }
}
