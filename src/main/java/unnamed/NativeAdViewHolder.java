/*
 * Binds a native ad to the yg_sdk_native_ad_style_27 layout by telling the ClickableNativeAd base
 * which views inside the inherited container fill each role. The title, banner area and icon are
 * looked up by id, and the whole container serves as the click target. The close, shake image,
 * description and ad-id views are reported as null. initShakeListener attaches an
 * AdaptiveImageLoader built from the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends ClickableNativeAd {

    public NativeAdViewHolder(Context context, ViewGroup container) {
        // Context and container pass straight to the base, which owns the container field used by
        // every lookup below.
        super(context, container);
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000315L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getShakeImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000315L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long start = System.currentTimeMillis();
        // Returning the container itself makes the entire ad area the click target rather than one
        // button.
        View view = container;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000315L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_27;
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000315L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        // findViewById returns null when the container does not hold the style_27 layout, so these
        // lookups rely on that layout having been inflated into it.
        TextView titleView = container.findViewById(R.id.news_title);
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000315L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The banner area is the news_single_img group, which is also where initShakeListener
        // attaches its image loader.
        ViewGroup view = container.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000315L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000315L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getAdIdView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000315L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The icon role is filled by the view with id ad_tag.
        ImageView view = container.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000315L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initShakeListener() {
        long start = System.currentTimeMillis();
        // The banner container is looked up again on each call; if news_single_img is absent, the
        // loader is built with null.
        setListener(new AdaptiveImageLoader(getBannerContainer()));
        long end = System.currentTimeMillis() - start;
        if (end > 1717489000315L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
