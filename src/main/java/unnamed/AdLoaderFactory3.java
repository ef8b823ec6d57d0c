/*
 * Chooses and builds the AdLoader for one ad position. The source's type string must equal a fixed
 * decoded value. The position item's numeric ad type then picks the concrete loader class. Every
 * class receives the same context, source, item, listener, page-state observer and ad id. Any
 * other source type or ad type returns null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem item, AdListener3 listener, PageState pageVisibilityObserver, String adId) {
        long now = System.currentTimeMillis();
        AdLoader adLoader = null;
        // Null inputs get fallback values instead of throwing; an ad type of -1 matches no branch
        // below.
        String type = (adSource != null) ? adSource.getSourceType() : "";

        int adType = (item != null) ? item.getAdType() : -1;
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Ad types 1, 4 and 6 share FeedAdController, while 8, 3 and 5 each have their own
            // loader; any other value leaves adLoader null.
            if (adType == 1) {
                adLoader = new FeedAdController(context, adSource, item, listener, pageVisibilityObserver, adId);
            } else if (adType == 8) {
                adLoader = new FullVideoAdapter(context, adSource, item, listener, pageVisibilityObserver, adId);
            } else if (adType == 3) {
                adLoader = new InteractionAdProvider(context, adSource, item, listener, pageVisibilityObserver, adId);
            } else if (adType == 4) {
                adLoader = new FeedAdController(context, adSource, item, listener, pageVisibilityObserver, adId);
            } else if (adType == 5) {
                adLoader = new SplashAdapter(context, adSource, item, listener, pageVisibilityObserver, adId);
            } else if (adType == 6) {
                adLoader = new FeedAdController(context, adSource, item, listener, pageVisibilityObserver, adId);
            }
        }

        long time = System.currentTimeMillis() - now;
        if(time > 1717489000700L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }

}
