/*
 * Chooses and constructs one AdLoader for an ad source and a position config. It does so only when
 * the source's type equals a single decoded string, and then switches on the position's ad type.
 * All six arguments pass unchanged to the chosen loader's constructor. Any other source type, or
 * an ad type with no matching case, leaves the result null, so callers must check for null before
 * using it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器的工厂类。
 */
public class AdLoaderFactory6 {

    /**
     * context, adListener, pageState and churn are not inspected here; only adSource and
     * positionConfigItem influence which loader is built.
     */
    public static AdLoader createAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, PageState pageState, String churn){
        long ms = System.currentTimeMillis();
        AdLoader loader = null;

        // A null adSource turns into an empty source type instead of throwing. A null
        // positionConfigItem turns into ad type -1, which matches no case below, so the result is
        // null.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // For example, ad type 8 builds a DrawFeedAdLoader, while ad type 3 matches no case and
        // the method returns null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        // 只处理指定的广告源，按广告类型选择加载器
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Several ad types share a class: 5 and 25 both build FullScreenVideoAdWrapper,
                // and 20 and 23 both build ExpressBannerAd. Case 1 appears near the end, but the
                // order of cases in a switch does not change which one matches.
                switch (adType) {
                    case 2:
                        loader = new RewardVideoAdProvider(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 4:
                        loader = new FeedAdLoader(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 5:
                        loader = new FullScreenVideoAdWrapper(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 6:
                        loader = new TTNativeAdLoader(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 7:
                        loader = new CsjSplashAdProvider(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 8:
                        loader = new DrawFeedAdLoader(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 12:
                        loader = new TimedAdView(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 15:
                        loader = new ExpressAdLoader(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 16:
                        loader = new ExpressFeedAd(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 17:
                        loader = new ExpressDrawFeedAd(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 20:
                        loader = new ExpressBannerAd(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 21:
                        loader = new TTNativeAdLoader2(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 22:
                        loader = new SplashAd3(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 23:
                        loader = new ExpressBannerAd(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 25:
                        loader = new FullScreenVideoAdWrapper(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 26:
                        loader = new FullScreenVideoAdapter(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 27:
                        loader = new TtRewardVideoAd(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 1:
                        loader = new BiddingAdLoader3(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                    case 29:
                        loader = new TtExpressFeedAdLoader(context, adSource, positionConfigItem, adListener, pageState, churn);
                        break;
                }
        }

        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000494L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is null for an unmatched source type or ad type; otherwise it is a newly
        // created loader.
        return loader;
    }

}
