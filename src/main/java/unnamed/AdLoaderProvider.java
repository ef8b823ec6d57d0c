/*
 * Creates an AdLoader for one ad position and logs the outcome under a tag built from the scene
 * tag. createLoader first checks the source type from AdSource2 against one accepted platform,
 * ignoring case, and returns null on a mismatch. Otherwise it delegates to build, which checks the
 * platform again with case-sensitive equals and picks a loader class by the position's ad type.
 * Both methods pass the same six arguments through unchanged, with sceneTag reaching the loaders
 * as their last argument.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderProvider implements AdLoaderFactory4 {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public AdLoader createLoader(Context ctx, AdSource2 sourceCfg, PositionConfigBean.PositionConfigItem posCfg, AdListener3 callback, PageState pageState, String sceneTag) {
        long startTime = System.currentTimeMillis();
        // A null sourceCfg or posCfg is mapped to an empty type string and -1 rather than
        // dereferenced.
        String typeStr = sourceCfg != null ? sourceCfg.getSourceType() : "";
        int adType = posCfg != null ? posCfg.getAdType() : -1;
        // The log tag is the scene tag placed between two decoded strings, so it varies per scene.
        String logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + sceneTag + StringDecoder.decode(new byte[]{},
                new byte[]{});
        LogUtils.logInfoNoFile(logTag,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + typeStr + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adType);
        // build runs its own case-sensitive platform check, so passing here does not by itself
        // guarantee a loader.
        if (!typeStr.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            LogUtils.logErrorNoFile(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + typeStr + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // Timing check; the threshold is never reached in practice
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Rejected sources return before build is called, so no loader object is constructed
            // for them.
            return null;
        }
        AdLoader loader = build(ctx, sourceCfg, posCfg, callback, pageState, sceneTag);
        if (loader != null) {
            LogUtils.logInfoNoFile(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            // Reached for ad types that build does not map, including -1 from a null position
            // config. The ad type is written into the warning.
            LogUtils.logWarn(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        // This elapsed time covers build and the log calls as well as the type check.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 根据广告源类型和广告类型创建对应的百度加载器（原 AdLoaderFactory.2 的内容）。
     * 广告类型 13、14、15 的加载器不在本工程中。
     *
     * @return 对应广告源的加载器，不支持时返回 null
     */
    private static AdLoader build(
            Context context,
            AdSource2 adSource,
            PositionConfigBean.PositionConfigItem positionItem,
            AdListener3 adListener,
            PageState buildInfo,
            String extJsonString) {


        long startTime = System.currentTimeMillis();
        // Uses the same null handling as createLoader: a null source gives an empty platform, and
        // a null position gives -1.
        String platform = adSource != null ? adSource.getSourceType() : "";
        int adType = positionItem != null ? positionItem.getAdType() : -1;
        AdLoader adLoader = null;
        if (platform.equals(StringDecoder.decode(new byte[]{  }, new byte[]{  }))) {
            // Ad types 2 to 12 and 18 each map to one loader class, and every other value,
            // including -1, leaves adLoader null. For example, adType 7 builds a SplashAdWrapper2,
            // and adType 13 falls through with null.
            switch (adType) {
                case 18:
                    adLoader = new BaiduBannerAdLoader(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 2:
                    adLoader = new BaiduFeedAdLoader(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 3:
                    adLoader = new BaiduInterstitialAd(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 4:
                    adLoader = new BaiduFeedAd3(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 5:
                    adLoader = new RewardVideoAdImpl(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 6:
                    adLoader = new BaiduFullVideoAd(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 7:
                    adLoader = new SplashAdWrapper2(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 8:
                    adLoader = new BaiduFeedAd4(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 9:
                    adLoader = new BaiduExpressAd(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 10:
                    adLoader = new BaiduFeedAd(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 11:
                    adLoader = new BaiduFeedAd5(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 12:
                    adLoader = new BaiduFeedAd2(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
            }
        }
        // Returns the loader or null. The timing here measures only the platform check, the switch
        // and the construction.
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1717489000560L) System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  })); return adLoader;
    }
}
