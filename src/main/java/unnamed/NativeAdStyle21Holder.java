/*
 * Supplies the views of native-ad style 21 to the slots of ClickableNativeAd. getLayoutId names
 * the layout, and the getters either look views up by ID in the inherited rootView or return null
 * for slots this style leaves empty. Only the ad-id, title and banner-container slots are bound to
 * real views. The button slot reuses the ad-id text view, and initShakeListener attaches an
 * AdaptiveImageLoader to the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle21Holder extends ClickableNativeAd {

   public NativeAdStyle21Holder(Context context, ViewGroup group) {
      super(context, group);
   }

   /**
    * The ad-id slot is the TextView with ID default_btn; the cast throws ClassCastException if
    * that ID holds another view type, and the result is null if the layout lacks it.
    */
   @Override
   public TextView getAdIdView() {
      long startTime = System.currentTimeMillis();
      TextView view = (TextView)this.rootView.findViewById(R.id.default_btn);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717489000312L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return view;
   }

   @Override
   public TextView getDescriptionView() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717489000312L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   @Override
   @NonNull
   public View getButtonView() {
      long startTime = System.currentTimeMillis();
      TextView view = this.getAdIdView();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717489000312L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return view;
   }

   @Override
   public ImageView getShakeImageView() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717489000312L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   @Override
   public int getLayoutId() {
      long startTime = System.currentTimeMillis();
      int layoutResId = R.layout.yg_sdk_native_ad_style_21;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717489000312L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return layoutResId;
   }

   /**
    * No close view exists in this style, so the slot is null.
    */
   @Override
   public View getCloseView() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717489000312L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * The title comes from the view with ID sceneadsdk_default_ad_title inside rootView, cast to
    * TextView.
    */
   @Override
   public TextView getTitleTextView() {
      long startTime = System.currentTimeMillis();
      TextView view = (TextView)this.rootView.findViewById(R.id.sceneadsdk_default_ad_title);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717489000312L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return view;
   }

   /**
    * The lookup runs again on each call against the current rootView, and the container it returns
    * is what initShakeListener builds its loader on.
    */
   @Override
   public ViewGroup getBannerContainer() {
      long startTime = System.currentTimeMillis();
      ViewGroup group = (ViewGroup)this.rootView.findViewById(R.id.news_single_img);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717489000312L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return group;
   }

   @Override
   public ImageView getIconView() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717489000312L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * This style also declares no separate image view, so this slot is null as well.
    */
   @Override
   public ImageView getImageView() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717489000313L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   @Override
   public void initShakeListener() {
      long startTime = System.currentTimeMillis();
      // The loader is built from the banner container alone, with no corner size, so it gets
      // whatever the one-argument constructor uses; if getBannerContainer finds nothing, null is
      // what gets passed.
      this.setListener(new AdaptiveImageLoader(this.getBannerContainer()));
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717489000313L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
