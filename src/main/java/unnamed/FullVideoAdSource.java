/*
 * Specializes BaiduInterstitialAd only by reporting FULL_VIDEO as its ad source type. The
 * constructor passes every argument straight to the superclass unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class FullVideoAdSource extends BaiduInterstitialAd {
   public FullVideoAdSource(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 listener, PageState pageState, String  residentId) {
       super(context, adSource, positionConfig, listener, pageState, residentId);
   }

   @Override
   public AdSourceType getAdSourceType() {
      long start = System.currentTimeMillis();
      // The type is a constant, so every instance reports FULL_VIDEO whatever constructor
      // arguments it was given.
      AdSourceType type = AdSourceType.FULL_VIDEO;
      long end = System.currentTimeMillis();
      if (end - start > 1717489000554L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return type;
   }
}
