/*
 * Supplies a ClickableNativeAd with the views of the layout yg_sdk_native_ad_style_10, looking
 * each one up in rootView again on every getter call. The constructor styles an optional
 * AdMarqueeView from marqueeType and hides it, and setVisible shows it again after the superclass
 * has run. Image, description and shake-image getters return null because this layout has no such
 * views, and the ad-id and button getters both resolve to the same tv_ad_btn view.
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

public class MarqueeNativeAdView2 extends ClickableNativeAd {

    // Looked up in the inflated ad layout once the superclass constructor has run.
    private final View marqueeView = rootView.findViewById(R.id.adMarqueeView);

    /**
     * marqueeType is passed straight to setAdMarqueeViewStyle; only the values 2 and 3 also set
     * colors, so any other value keeps the view's default colors.
     */
    public MarqueeNativeAdView2(Context context, ViewGroup rootView, int marqueeType) {
        super(context, rootView);
        // Layouts without the adMarqueeView id skip all styling; the cast below expects the view
        // to be an AdMarqueeView and throws ClassCastException otherwise.
        if (marqueeView != null) {
            AdMarqueeView adMarqueeView = (AdMarqueeView) marqueeView;
            adMarqueeView.setAdMarqueeViewStyle(marqueeType);
            if (marqueeType == 2) {
                // Both entries are the same ARGB value, so the marquee uses one color.
                adMarqueeView.setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            } else if (marqueeType == 3) {
                // Style 3 takes two arrays of three ARGB colors each, passed as the two arguments
                // of setMultiColors.
                adMarqueeView.setMultiColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41},
                        new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }
            // Kept hidden until setVisible is called, so the marquee does not appear before the
            // rest of the ad.
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Returns a fixed layout id that depends on no fields.
        int layoutId = R.layout.yg_sdk_native_ad_style_10;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000307L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000307L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null because this layout provides no image view.
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000307L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000307L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null because this layout provides no description view.
        return null;
    }

    @Override
    public TextView getAdIdView() {
        long startTime = System.currentTimeMillis();
        // Returns the same view as getButtonView, so text set through the ad-id view appears on
        // the action button.
        TextView actionTextView = rootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000307L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionTextView;
    }

    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        // Builds the listener from the current banner container, which getBannerContainer looks up
        // in rootView at this moment.
        setListener(new AdaptiveImageLoader(getBannerContainer()));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000307L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView tagIcon = rootView.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000307L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagIcon;
    }

    @Override
    public void setVisible(boolean b) {
        long startTime = System.currentTimeMillis();
        // Runs the superclass visibility handling first and then shows the marquee whatever the
        // value of b, so passing false still makes the marquee visible.
        super.setVisible(b);
        ViewUtils.show(marqueeView);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000307L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Looked up again on each call instead of cached.
        View closeButton = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000307L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getShakeImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000307L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null because this layout has no shake image view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The fl_ad_img frame also serves as the view initShakeListener hands to
        // AdaptiveImageLoader.
        ViewGroup bannerContainer = rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000307L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked @Nullable: the lookup returns null when the inflated layout has no fl_shake_group
        // view.
        ViewGroup shakeContainer = rootView.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000307L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeContainer;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // Same lookup as getAdIdView; @NonNull holds only as long as the layout contains
        // tv_ad_btn.
        View actionButton = rootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000307L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButton;
    }
}
