/*
 * Supplies ClickableNativeAd with one ad layout and the views inside it. The layout is
 * R.layout.yg_sdk_native_ad_style_2, and each getter looks up its view by id under the inherited
 * bannerContainer. Nothing is cached, so each call repeats the lookup. A getter returns null when
 * the id is not present, and a view of another type fails the cast with ClassCastException.
 * getButtonView delegates to getAdIdView, so the button and the ad-id view are the same TextView.
 * initShakeListener relies on getBannerContainer, so the container child must exist before it is
 * called.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdView extends ClickableNativeAd {
    public NativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control can be any View, so this lookup has no cast.
        final View findViewById = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000312L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return findViewById;
    }

    @Override
    public ImageView getShakeImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000312L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
// Always null, so callers of this override must handle a missing shake image.
return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Returns null if the layout has no fl_shake_group, which the @Nullable annotation allows.
        final ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000312L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return viewGroup;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // Reuses the default_btn TextView, so changing getAdIdView also changes which view acts as
        // the button.
        final TextView actionView = getAdIdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000312L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return actionView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        final int yg_sdk_native_ad_style_2 = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000312L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return yg_sdk_native_ad_style_2;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // The title text view comes from the ad_subtitle id, not from the view getTitleView
        // returns.
        final TextView textView = (TextView) bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000312L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the advanced_view_container child found under the bannerContainer field, not the
        // field itself.
        final ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000312L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looked up through the discount_tag id.
        final TextView textView = (TextView) bannerContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000312L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return textView;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description is shown in the view with id sceneadsdk_default_ad_title.
        final TextView textView = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000312L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return textView;
    }

    @Override
    public TextView getAdIdView() {
        long startTime = System.currentTimeMillis();
        final TextView textView = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000312L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot maps to ad_tag, while getImageView maps to ad_icon.
        final ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000312L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return imageView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        final ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000312L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
return imageView;
    }

    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        // Wraps the container returned by getBannerContainer in an AdaptiveImageLoader and
        // registers it through setListener. If that lookup returns null, the loader receives null.
        setListener(new AdaptiveImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000312L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
}

}
