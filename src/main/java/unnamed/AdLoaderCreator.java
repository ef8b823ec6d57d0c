/*
 * Factory that turns an ad source and a config item into a loader. The source's type must match
 * one decoded value, and then the item's ad type picks one of nine loader classes, each built from
 * the same six arguments. Any other source or type leaves the result null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator implements AdLoaderFactory4 {


    @Override
    public AdLoader createLoader(Context container, AdSource2 adSource, PositionConfigBean.PositionConfigItem reqBean, AdListener3 adListener, PageState stateManager, String positionId) {
        long startTime = System.currentTimeMillis();
        // Step 1: 空值检查
        String adCode = (adSource != null) ? adSource.getSourceType() : "";
        int key;
        // Step 2: 参数校验
        if (reqBean != null) {
            key = reqBean.getAdType();
        } else {
            key = -1;
        }
        AdLoader adLoader = null;
        // Step 3: 多条件分支
        if (adCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Only types 1 to 5, 7 and 9 to 11 have loaders; 6, 8 and any other value fall
                // through with a null loader. For example, type 4 builds a FeedAdPresenter2.
                switch (key) {
                    case 1:
                        adLoader = new
                                RewardVideoAdWrapper(container, adSource, reqBean, adListener, stateManager, positionId);
                        break;
                    case 2:
                        adLoader = new
                                KsFullScreenAd(container, adSource, reqBean, adListener, stateManager, positionId);
                        break;
                    case 3:
                        adLoader = new
                                KsNativeAdLoader(container, adSource, reqBean, adListener, stateManager, positionId);
                        break;
                    case 4:
                        adLoader = new
                                FeedAdPresenter2(container, adSource, reqBean, adListener, stateManager, positionId);
                        break;
                    case 5:
                        adLoader = new
                                KsDrawAdWrapper(container, adSource, reqBean, adListener, stateManager, positionId);
                        break;
                    case 7:
                        adLoader = new
                                KsSplashAdProvider(container, adSource, reqBean, adListener, stateManager, positionId);
                        break;
                    case 9:
                        adLoader = new
                                KsInterstitialAdWrapper(container, adSource, reqBean, adListener, stateManager, positionId);
                        break;
                    case 10:
                        adLoader = new
                                KsFullScreenAdAdapter(container, adSource, reqBean, adListener, stateManager, positionId);
                        break;
                    case 11:
                        adLoader = new
                                InteractionAdLoader(container, adSource, reqBean, adListener, stateManager, positionId);
                        break;
                }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
