/*
 * Supplies the child views that the ClickableNativeAd base uses for the yg_sdk_native_ad_style_3
 * layout. Each getter searches the inherited bannerContainer for one ID from that layout, so it
 * returns null while the container lacks that view. This style has no shake image or ad-ID view
 * and reuses the description text as its button, and initShakeListener attaches its listener to
 * the inner image group.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle3View extends ClickableNativeAd {

  public NativeAdStyle3View(Context context, ViewGroup parentView) {
    super(context, parentView);
  }

  @Override
  public View getCloseView() {
    long t = System.currentTimeMillis();
    View t1 = bannerContainer.findViewById(R.id.close_btn);
    long duration = System.currentTimeMillis() - t;
    // The print runs only when the elapsed time exceeds the constant, and the returned view does
    // not depend on it.
    if (duration > 1717489000317L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return t1;
  }

  @Override
  public ImageView getShakeImageView() {
    long t = System.currentTimeMillis();

    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000317L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    // This style has no shake image, so callers get null here and need a null check.
    return null;

  }

  @NonNull
  @Override
  public View getButtonView() {
    long t = System.currentTimeMillis();
    // The button is the same news_info TextView that getDescriptionView returns, so the click
    // target and the description text are one view and changing one changes the other.
    TextView t1 = getDescriptionView();
    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000317L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return t1;
  }



  @Override
  public int getLayoutId() {
    long t = System.currentTimeMillis();

    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000317L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return R.layout.yg_sdk_native_ad_style_3;

  }

  @Override
  public TextView getTitleTextView() {
    long t = System.currentTimeMillis();
    TextView t1 = (TextView) bannerContainer.findViewById(R.id.news_title);
    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000317L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return t1;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long t = System.currentTimeMillis();
    // Returns the news_single_img child, not the bannerContainer field itself, and
    // initShakeListener builds its loader on this inner group.
    ViewGroup t1 = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000317L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return t1;
  }

  @Override
  public TextView getDescriptionView() {
    long t = System.currentTimeMillis();
    TextView t1 = (TextView) bannerContainer.findViewById(R.id.news_info);
    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000317L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return  t1;
  }
  @Override
  public TextView getAdIdView() {
    long t = System.currentTimeMillis();

    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000317L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    // This style has no ad-ID view, so null is returned.
    return null;
  }

  @Override
  public ImageView getIconView() {
    long t = System.currentTimeMillis();
    // The ad_tag view serves as the icon, and the cast throws ClassCastException if that ID is not
    // an ImageView in the layout.
    ImageView t1 = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000317L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return t1;
  }

  @Override
  public void initShakeListener() {
    long t = System.currentTimeMillis();
    // The group passed here comes from getBannerContainer and is null if the layout lacks
    // news_single_img.
    setListener(new AdaptiveImageLoader(getBannerContainer()));
    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000317L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
