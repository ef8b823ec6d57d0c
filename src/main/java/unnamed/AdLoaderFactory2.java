/*
 * Turns an ad source and a position config item into a concrete AdLoader adapter, or wraps an
 * existing loader into a one-node AdLoaderChain. createAdLoader builds a loader only when the
 * source type matches one decoded constant, then picks the adapter class by the config's ad type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 创建广告加载器的工厂类。
 */
public class AdLoaderFactory2 {

    /**
     * 根据广告源类型和广告类型创建加载器，不支持时返回 null。
     */
    public static AdLoader createAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem configItem,
                                          AdListener3 callback, PageState pageState, String tag) {
        long startTime = System.currentTimeMillis();
        
        AdLoader result;
        // A null adSource yields an empty id and a null configItem yields -1, so missing input
        // does not throw at these lines but can lead to a null result.
        String adId = adSource != null ? adSource.getSourceType() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;

        if (adId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Ad types 1 to 7 each map to one adapter class. For example, adType 3 builds
                // WindInterstitialAdapter, while 0, -1 or 8 fall to default and return null, so
                // callers must check the result.
                switch (adType) {
                    case 1:
                        result = new SplashAdAdapter(context, adSource, configItem, callback, pageState, tag);
                        break;
                    case 2:
                        result = new RewardVideoAdapter2(context, adSource, configItem, callback, pageState, tag);
                        break;
                    case 3:
                        result = new WindInterstitialAdapter(context, adSource, configItem, callback, pageState, tag);
                        break;
                    case 4:
                        result = new SigmobInterstitialAdapter(context, adSource, configItem, callback, pageState, tag);
                        break;
                    case 5:
                        result = new AdType5Loader(context, adSource, configItem, callback, pageState, tag);
                        break;
                    case 6:
                        result = new WindNativeAdAdapter(context, adSource, configItem, callback, pageState, tag);
                        break;
                    case 7:
                        result = new SigmobInterstitialAdapter2(context, adSource, configItem, callback, pageState, tag);
                        break;
                    default:
                        result = null;
                        break;
                }
        } else {
                // Any other source type is unsupported and returns null whatever the adType.
                result = null;
        }
        
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000571L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return result;
    }

    /**
     * 用手头已有的加载器（来自缓存池或调用方）建一条单结点的加载链。
     */
    public static AdLoaderChain create(ConfigState config, AdLoader adLoader) {
        return WaterfallAdLoader2.create(config, adLoader);
    }

}
