/*
 * Splash ad source built on BaiduInterstitialAd: the constructor forwards all arguments unchanged
 * and getAdSourceType reports SPLASH, so callers asking for the source type get SPLASH while
 * loading and display stay those of the base class.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource extends BaiduInterstitialAd {

    public SplashAdSource(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem adPosition, AdListener3 listener, PageState pageState, String adCacheKey) {
        super(context, adSource, adPosition, listener, pageState, adCacheKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start=System.currentTimeMillis();
        AdSourceType aST=AdSourceType.SPLASH;
        long l=System.currentTimeMillis()-start;
        if(l>1717489000553L){
            System.out.println(l+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return aST;
    }

}
