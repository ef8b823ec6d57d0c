/*
 * Supplies ClickableNativeAd with the parts of one native ad layout. It gives the layout resource
 * and looks up the banner, close, title and icon views by id inside adContainer. The shake image,
 * description and ad-id views come back as null, and the button view is adContainer itself. Each
 * method times its own body with System.currentTimeMillis and prints the elapsed milliseconds,
 * followed by a decoded suffix, only when that value exceeds a fixed bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Holder for native ad style 25. Every getter measures its own run time and
 * prints it when it exceeds a fixed bound.
 */
public class NativeAdStyle25Holder extends ClickableNativeAd{

    public NativeAdStyle25Holder(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed is the gap between two readings taken around a single statement, so it is
        // normally 0 or a few milliseconds; the print runs only when it is strictly greater than
        // this bound.
        if (elapsed > 1717489000314L) {
            System.out.println(elapsed
                    + HelpTool.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast requires that the view with id news_single_img is a ViewGroup, or a
        // ClassCastException is thrown; if adContainer has no view with that id, the result is
        // null.
        ViewGroup group = (ViewGroup) adContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000314L) {
            System.out.println(elapsed
                    + HelpTool.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Returns null when adContainer does not contain an iv_btn view, for example before the
        // layout has been placed in it.
        View view = adContainer.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000314L) {
            System.out.println(elapsed
                    + HelpTool.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getShakeImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000314L) {
            System.out.println(elapsed
                    + HelpTool.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no shake image, so null is returned.
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // The cast requires that news_title is a TextView; a view of any other type throws a
        // ClassCastException.
        TextView view = (TextView) adContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000314L) {
            System.out.println(elapsed
                    + HelpTool.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000314L) {
            System.out.println(elapsed
                    + HelpTool.decode(new byte[]{}, new byte[]{}));
        }
        // This style shows no description text, so null is returned.
        return null;
    }

    @Override
    public TextView getAdIdView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000314L) {
            System.out.println(elapsed
                    + HelpTool.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no ad-id label, so null is returned.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is filled with the ad_tag view, which is cast to ImageView.
        ImageView view = (ImageView) adContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000314L) {
            System.out.println(elapsed
                    + HelpTool.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        // The loader gets the banner container and the corner radius in pixels from the
        // yg_sdk_ad_style_15_corner dimen. Because getBannerContainer runs inside this method's
        // timing, its own timing and any print are nested within this one.
        setListener(new AdaptiveImageLoader(getBannerContainer(),
                adContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000314L) {
            System.out.println(elapsed
                    + HelpTool.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // The button view is the root container rather than a child view; the @NonNull contract
        // therefore holds only if adContainer was set in the constructor.
        ViewGroup root = this.adContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000314L) {
            System.out.println(elapsed
                    + HelpTool.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }
}
