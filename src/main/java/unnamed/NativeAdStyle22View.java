/*
 * Supplies the layout and view lookups that ClickableNativeAd uses to show one native ad style.
 * Only the close button and the ad image are looked up by id in rootView. The banner container and
 * the button view are both rootView itself, so the whole inflated layout acts as the click target.
 * The title, description, ad-id, icon and shake views return null, and initShakeListener does
 * nothing, so this style has no text fields and no shake interaction. The lookups need rootView to
 * be inflated first, and each accessor carries a timing check that prints only past a fixed
 * constant and leaves its result unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle22View extends ClickableNativeAd {
    public NativeAdStyle22View(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public int getLayoutId() {
        long t = System.currentTimeMillis();
        // The layout named here must contain the close_btn and iv_ad_icon ids used by the lookups
        // below.
        int r = R.layout.yg_sdk_native_ad_style_22;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    @Override
    public void initShakeListener() {
        // Left empty, so no shake handling is set up for this style, which matches
        // getShakeImageView returning null.
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public ImageView getShakeImageView() {
        long t = System.currentTimeMillis();
        ImageView r = null;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    @Override
    public View getCloseView() {
        long t = System.currentTimeMillis();
        // findViewById returns null if the inflated layout lacks this id.
        View r = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    @Override
    public ImageView getImageView() {
        long t = System.currentTimeMillis();
        // The cast throws ClassCastException if iv_ad_icon is bound to a view that is not an
        // ImageView.
        ImageView r = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    @Override
    public TextView getAdIdView() {
        long t = System.currentTimeMillis();
        // A null return tells the base class this style has no ad-id label.
        TextView r = null;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    @Override
    public TextView getDescriptionView() {
        long t = System.currentTimeMillis();
        TextView r = null;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        // The container is the root of the inflated layout itself, not a child view inside it.
        ViewGroup r = rootView;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    @Override
    public TextView getTitleTextView() {
        long t = System.currentTimeMillis();
        TextView r = null;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    @Override
    public ImageView getIconView() {
        long t = System.currentTimeMillis();
        // Returns null even though getImageView finds an image, so the icon slot and the main
        // image slot are handled separately.
        ImageView r = null;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long t = System.currentTimeMillis();
        // Returning rootView makes the whole ad clickable; the @NonNull promise holds only once
        // rootView has been inflated.
        View r = rootView;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717489000313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }
}
