/*
 * Picks an AdLoader implementation for one ad source and one position. The source type is compared
 * with a single decoded platform string, and only on a match does the position's ad type choose
 * one of the AdTypeLoader classes, each built from the same six arguments. A null source, a null
 * position item, another platform or an unmapped ad type all give null, so callers must check the
 * result. The call is timed, and the elapsed time is printed only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Holds only a static factory method and keeps no state, so each call builds a new loader
 * instance.
 */
public class AdLoaderFactory {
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
            PageState buildInfo,
            String extJsonString) {


        long startTime = System.currentTimeMillis();
        // A null source becomes the empty string, so the equals call below cannot throw and the
        // platform check alone decides the outcome.
        String platform = adSource != null ? adSource.getSourceType() : "";
        // A missing position item maps to -1, which no case matches, so the switch leaves adLoader
        // null.
        int adType = positionItem != null ? positionItem.getAdType() : -1;
        AdLoader adLoader = null;
        if (platform.equals(StringDecoder.decode(new byte[]{  }, new byte[]{  }))) {
            // Only types 2 through 15 and 18 are mapped, and there is no default; for example type
            // 1 or 16 falls through and the method returns null.
            switch (adType) {
                case 18:
                    adLoader = new AdTypeLoader18(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 2:
                    adLoader = new AdTypeLoader2(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 3:
                    adLoader = new AdTypeLoader3(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 4:
                    adLoader = new AdTypeLoader4(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 5:
                    adLoader = new AdTypeLoader5(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 6:
                    adLoader = new AdTypeLoader6(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 7:
                    adLoader = new AdTypeLoader7(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 8:
                    adLoader = new AdTypeLoader8(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 9:
                    adLoader = new AdTypeLoader9(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 10:
                    adLoader = new AdTypeLoader10(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 11:
                    adLoader = new AdTypeLoader11(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 12:
                    adLoader = new AdTypeLoader12(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 13:
                    adLoader = new AdTypeLoader13(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 14:
                    adLoader = new AdTypeLoader14(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
                case 15:
                    adLoader = new AdTypeLoader15(context, adSource, positionItem, adListener, buildInfo, extJsonString);
                    break;
            }
        }
        // The elapsed time is checked against a fixed threshold before anything is printed, and
        // the loader, which may be null, is returned either way.
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1717489000560L) System.out.println(elapsed + StringDecoder.decode(new byte[]{  }, new byte[]{  })); return adLoader;
    }
}
