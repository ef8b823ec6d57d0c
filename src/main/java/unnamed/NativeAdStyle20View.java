/*
 * Maps the yg_sdk_native_ad_style_20 layout onto the view slots that ClickableNativeAd asks for.
 * The close button, image container and image are looked up by id inside the bannerContainer
 * field. The title, description, ad id, icon and shake image slots return null. getButtonView
 * returns the field itself rather than a child view. initShakeListener wraps the child container
 * in an AdaptiveImageLoader, using a corner radius taken from dimension resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle20View extends ClickableNativeAd {

    /**
     * Both arguments go to ClickableNativeAd unchanged.
     */
    public NativeAdStyle20View(Context context, final ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getCloseView() {
        long ms = System.currentTimeMillis();
        // findViewById returns null when the inflated view has no close_btn, so callers must
        // handle a null close view.
        View findViewById = this.bannerContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000312L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getShakeImageView() {
        long ms = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000312L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no shake image, so the slot is null; the same holds for the title,
        // description, ad id and icon getters below.
        return null;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long ms = System.currentTimeMillis();
        // This returns the searched root itself, not a child view, which is what keeps the
        // @NonNull promise as long as the field is set.
        ViewGroup contentView = this.bannerContainer;
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000312L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentView;
    }

    @Override
    public int getLayoutId() {
        long ms = System.currentTimeMillis();
        // Each id looked up in the other getters must exist in this layout, so changing the layout
        // means keeping close_btn, news_single_img and iv_ad_icon.
        int layoutId = R.layout.yg_sdk_native_ad_style_20;
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000312L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleTextView() {
        long ms = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000312L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long ms = System.currentTimeMillis();
        // The bannerContainer field is only the root searched here; this getter returns its child
        // news_single_img. The cast throws ClassCastException if that child is not a ViewGroup.
        ViewGroup bannerContainer = (ViewGroup) this.bannerContainer.findViewById(R.id.news_single_img);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000312L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescriptionView() {
        long ms = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000312L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getAdIdView() {
        long ms = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000312L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long ms = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000312L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long ms = System.currentTimeMillis();
        // The iv_ad_icon view fills the image slot here, while getIconView returns null.
        ImageView imageView = (ImageView) this.bannerContainer.findViewById(R.id.iv_ad_icon);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000312L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initShakeListener() {
        long ms = System.currentTimeMillis();
        // Calls getBannerContainer, so the loader wraps the news_single_img child rather than the
        // root. getDimensionPixelSize turns the yg_sdk_ad_style_15_corner dimension into whole
        // pixels.
        setListener(new AdaptiveImageLoader(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000312L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
