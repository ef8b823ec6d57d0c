/*
 * Binds a native ad template to the views of one layout, answering each view lookup of
 * ClickableNativeAd by finding ids in rootView. The constructor finds the marquee view, applies
 * the requested style and colors to it, and hides it; setVisible shows it again after the base
 * class has handled visibility. The shake image, description and main image lookups return null,
 * and the ad id lookup returns the same view as the button. The shake listener is built around the
 * banner container lookup.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeNativeAdView extends ClickableNativeAd {

    /**
     * Null when rootView has no adMarqueeView. The constructor checks for that, but setVisible
     * hands the field to ViewUtils.show as it is.
     */
    private final View marqueeView;

    public MarqueeNativeAdView(Context context, ViewGroup superView, int style) {
        // rootView is read right after this call, so the base constructor has to set it before it
        // returns.
        super(context, superView);
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Style 2 gets the same color for both entries, style 3 gets two three-color sets, and
            // any other style gets no color call after setAdMarqueeViewStyle.
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            } else if (style == 3) {
                ((AdMarqueeView) marqueeView)
                        .setMultiColors(
                                new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD},
                                new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});
            }
            // Starts hidden; within this class, only setVisible shows it.
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null if rootView has no close_btn.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getShakeImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This template has no shake image, so callers always get null.
        return null;
    }

    @Override
    public void setVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setVisible(visible);
        // Runs after super.setVisible, so the base class updates first. The marquee is shown
        // whether visible is true or false.
        ViewUtils.show(marqueeView);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast throws ClassCastException if the view under fl_shake_group is not a ViewGroup.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // getAdIdView looks up this same id, so both roles point at one view.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same layout resource on every call.
        int layoutResId = R.layout.yg_sdk_native_ad_style_11;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast requires tv_ad_title to be a TextView.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // initShakeListener wraps this same container in an AdaptiveImageLoader.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This template has no description view, so callers get null.
        return null;
    }

    @Override
    public TextView getAdIdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same id as getButtonView, cast to TextView, so the button view must be a TextView or
        // this cast throws.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon comes from the iv_tag view, which must be an ImageView for the cast to succeed.
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This template has no separate main ImageView, so callers get null.
        return null;
    }

    @Override
    public void initShakeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls getBannerContainer, which runs a fresh findViewById, and hands the loader built
        // from the result to the base class's setListener.
        this.setListener(new AdaptiveImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
