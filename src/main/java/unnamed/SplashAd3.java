/*
 * Loads splash ads through the FeedAdLoader flow, reporting its source type as SPLASH. When the
 * page state offers a container, wrapCallback swaps the base loader's default callback for a
 * SplashStyleView built on that container. The bannerAd field holds the most recent such view, so
 * its animator can be released when it is replaced or when the loader is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd3 extends FeedAdLoader {

   /**
    * The splash view that wrapCallback created last, or null before the first wrap and after
    * destroy.
    */
   private SplashStyleView bannerAd;

   public SplashAd3(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, PageState pageState, String sourceId) {
      super(context, adSource, positionConfigItem, adListener, pageState, sourceId);
   }

   @Override
   public void destroy() {
      long startTime = System.currentTimeMillis();
      // The base cleanup runs first; after that, a second destroy finds bannerAd already null and
      // skips the release.
      super.destroy();
      SplashStyleView view = this.bannerAd;
      if(view == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1717489000479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         // The animator is released and the field cleared, so the destroyed loader no longer holds
         // the view.
         view.releaseAnimator();
         this.bannerAd = null;
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1717489000479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   @Override
   public AdCallback wrapCallback(AdCallback defaultView) {
      long startTime = System.currentTimeMillis();
      PageState state = this.pageState;
      ViewGroup container;
      // A null page state is handled like a missing container, so both cases go to the base
      // loader.
      if(state == null) {
         container = null;
      } else {
         container = state.getContainer();
      }
      // Without a container the default view of the base loader is used
      if(container == null) {
         AdCallback view = super.wrapCallback(defaultView);
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1717489000479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return view;
      }
      SplashStyleView splashView = new SplashStyleView(this.context, container);
      // The previous splash view's animator is released before it is overwritten, so only the
      // newest view keeps a running animator.
      SplashStyleView oldView = this.bannerAd;
      if(oldView != null) {
         oldView.releaseAnimator();
      }
      this.bannerAd = splashView;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717489000479L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return splashView;
   }

   @Override
   public AdSourceType getAdSourceType() {
      long startTime = System.currentTimeMillis();
      AdSourceType type = AdSourceType.SPLASH;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717489000479L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return type;
   }
}
