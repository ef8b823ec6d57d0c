/*
 * A native ad view template built on the yg_sdk_native_ad_style_4 layout. The title, description
 * and close button are found by id inside the container, and the whole container serves as the
 * button view. The shake image, banner container, ad id and single image views are all reported as
 * null. setNativeDate first runs the parent binding, then fills the multi-image row from the ad's
 * image URL list through Universal Image Loader.
 */
package unnamed;

import android.content.Context;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class MultiImageNativeAdView extends ClickableNativeAd {
  public MultiImageNativeAdView(Context paramContext, ViewGroup paramViewGroup) {
    super(paramContext, paramViewGroup);
  }
  
  /**
   * Loads one URL into each of the first min(URL count, child count) children of the row, then
   * shows the row; a null or empty list hides the row. With 5 URLs and 3 children, 3 images load
   * and 2 URLs are ignored. With 2 URLs and 3 children, the third child is left as it was.
   */
  private void bindImages(LinearLayout paramLinearLayout, List<String> paramList) {
    long l1 = System.currentTimeMillis();
    if (paramList != null && !paramList.isEmpty()) {
      int min = Math.min(paramList.size(), paramLinearLayout.getChildCount());
      for (int i = 0; i < min; i++) {
        // Assumes every child of the row is an ImageView; any other child type throws
        // ClassCastException.
        ImageView view = (ImageView)paramLinearLayout.getChildAt(i);
        if (i < paramLinearLayout.getChildCount()) {
          ViewUtils.show(view);
          // Uses the shared ImageLoader singleton with the display options supplied by
          // ImageCacheHelper.
          ImageLoader.getInstance().displayImage(paramList.get(i), view, ImageCacheHelper.getImageOptions());
        } else {
          view.setVisibility(4);
        } 
      } 
      ViewUtils.show(paramLinearLayout);
      long l = System.currentTimeMillis();
      if (l - l1 > 1717489000318L)
        System.out.println(l - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    } else {
      ViewUtils.hide(paramLinearLayout);
      long l = System.currentTimeMillis();
      if (l - l1 > 1717489000318L)
        System.out.println(l - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    } 
  }
  
  @Override
  public View getCloseView() {
    long l1 = System.currentTimeMillis();
    // Returns null when the inflated layout has no close_btn view.
    View view = this.container.findViewById(R.id.close_btn);
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000318L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return view;
  }
  
  /**
   * No shake image is offered by this template.
   */
  @Override
  public ImageView getShakeImageView() {
    long l1 = System.currentTimeMillis();
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000318L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return null;
  }
  
  /**
   * Returns the whole container, so the entire ad area takes the button role; this is why the
   * result is never null.
   */
  @Override
  @NonNull
  public View getButtonView() {
    long l1 = System.currentTimeMillis();
    ViewGroup viewGroup = this.container;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000318L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return viewGroup;
  }
  
  @Override
  public int getLayoutId() {
    long l1 = System.currentTimeMillis();
    int i = R.layout.yg_sdk_native_ad_style_4;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000318L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return i;
  }
  
  /**
   * Like the description view, this may be null if the layout lacks the id.
   */
  @Override
  public TextView getTitleTextView() {
    long l1 = System.currentTimeMillis();
    TextView textView = (TextView)this.container.findViewById(R.id.news_title);
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000318L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return textView;
  }
  
  /**
   * This template has no banner area.
   */
  @Override
  public ViewGroup getBannerContainer() {
    long l1 = System.currentTimeMillis();
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000318L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return null;
  }
  
  @Override
  public TextView getDescriptionView() {
    long l1 = System.currentTimeMillis();
    TextView textView = (TextView)this.container.findViewById(R.id.news_info);
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000318L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return textView;
  }
  
  /**
   * This template shows no ad id text.
   */
  @Override
  public TextView getAdIdView() {
    long l1 = System.currentTimeMillis();
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000318L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return null;
  }
  
  /**
   * The multi-image row is used instead of a single image view.
   */
  @Override
  public ImageView getImageView() {
    long l1 = System.currentTimeMillis();
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000318L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return null;
  }
  
  @Override
  public void setNativeDate(BaseNativeAdView<?> paramBaseNativeAdView) {
    long l1 = System.currentTimeMillis();
    // The parent binding runs before the image row is filled.
    super.setNativeDate(paramBaseNativeAdView);
    LinearLayout linearLayout = (LinearLayout)this.container.findViewById(R.id.multiple_img_container);
    // Image binding is skipped when the layout has no multiple_img_container view.
    if (linearLayout != null)
      bindImages(linearLayout, paramBaseNativeAdView.getImageUrls()); 
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000318L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
}
