/*
 * Supplies a ClickableNativeAd with the layout resource and child views for one banner style. Only
 * two views are real: the banner container, found by id inside the inherited bannerContainer, and
 * the button view, which is bannerContainer itself. The title, icon, close, description, ad-id and
 * shake image getters all return null, so any caller must handle null for them. initShakeListener
 * builds an AdaptiveImageLoader over the found container with a corner radius from resources and
 * hands it to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdBannerView extends ClickableNativeAd {

    /**
     * Passes both arguments straight to the superclass; bannerContainer is inherited and must
     * already hold the inflated layout before getBannerContainer, getButtonView or
     * initShakeListener run, because they read it directly.
     */
    public NativeAdBannerView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The fixed layout resource this style inflates; the ids looked up below must exist in it.
        int layoutId = R.layout.yg_sdk_native_ad_style_26;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // This style has no title view, so null is returned.
        TextView view = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The view with id news_single_img serves as the container; findViewById yields null if
        // the inflated layout lacks that id.
        ViewGroup container = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // This style has no icon view.
        ImageView view = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // This style has no close view, so none can be wired.
        View view = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // The whole banner root is returned rather than a child, and @NonNull holds only while
        // bannerContainer is non-null.
        View view = bannerContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // This style has no description view.
        TextView view = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdIdView() {
        long startTime = System.currentTimeMillis();
        // This style has no ad-id view.
        TextView view = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getShakeImageView() {
        long startTime = System.currentTimeMillis();
        // This style has no shake image view.
        ImageView view = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        // Reuses getBannerContainer so the loader wraps the same view lookup; a null result is
        // passed on unchanged.
        ViewGroup container = getBannerContainer();
        // getDimensionPixelSize converts the corner dimension to whole pixels for the loader.
        AdaptiveImageLoader adaptiveImageLoader = new AdaptiveImageLoader(container, bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setListener(adaptiveImageLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
