/*
 * Binds the child views of one native ad layout to the slots that ClickableNativeAd asks for,
 * looking each one up by id inside bannerContainer. The constructor hides the marquee view right
 * after the superclass is built, and setVisible later shows or hides it along with the base view.
 * Slots this layout does not provide, namely the shake image, the description and the main image,
 * return null. Each method wraps its work in an elapsed-time check that prints only when the
 * duration exceeds a fixed limit.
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

public class NativeAdStyle8View extends ClickableNativeAd {
    /**
     * Looked up once during construction; it is null if the inflated layout has no adMarqueeView.
     */
    private final View adMarqueeView;

    public NativeAdStyle8View(Context context, ViewGroup container) {
        super(context, container);
        // bannerContainer is read after super returns, so the superclass constructor must have set
        // it before this lookup.
        this.adMarqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            // Starts hidden, so the marquee appears only after setVisible(true) is called.
            ViewUtils.hide(adMarqueeView);
        }
    }

    @Override
    public View getCloseView() {
        // Each override repeats this timing wrapper: the difference between two currentTimeMillis
        // readings is compared with a fixed limit and printed with a decoded suffix only when it
        // is larger.
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null when the layout has no close_btn, so callers get null rather
        // than an exception.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000320L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getShakeImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000320L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no separate shake image, so callers receive null.
        return null;
    }

    @Override
    public void setVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base visibility change runs first, and the marquee then follows the same state.
        super.setVisible(visible);
        if (visible) {
            ViewUtils.show(adMarqueeView);
        } else {
            ViewUtils.hide(adMarqueeView);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The container that receives shake content for this style; it is null if the layout lacks
        // fl_shake_group.
        ViewGroup group = bannerContainer.findViewById(R.id.fl_shake_group);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000320L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The @NonNull promise holds only while the layout contains tv_ad_btn; getAdIdView returns
        // this same view.
        View view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000320L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id lookup in this class depends on this layout, so swapping it requires the same
        // ids to exist.
        int layoutId = R.layout.yg_sdk_native_ad_style_8;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.tv_ad_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000320L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the inner fl_ad_img group, not the bannerContainer field itself, so image
        // content goes into this child; initShakeListener also uses it.
        ViewGroup group = bannerContainer.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000320L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // getTitleView maps to discount_tag, while getTitleTextView maps to tv_ad_title, so the
        // two title slots show different views.
        TextView view = bannerContainer.findViewById(R.id.discount_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000320L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getAdIdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same tv_ad_btn as getButtonView, so both slots refer to one TextView.
        TextView view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000320L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // In this layout the icon slot is filled by iv_tag.
        ImageView view = bannerContainer.findViewById(R.id.iv_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initShakeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // getBannerContainer is called again here, so the listener wraps the fl_ad_img group found
        // at this moment, or null if that id is absent.
        setListener(new AdaptiveImageLoader(getBannerContainer()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000319L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
