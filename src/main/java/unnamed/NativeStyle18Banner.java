/*
 * Overrides ClickableNativeAd's view getters for layout yg_sdk_native_ad_style_18. Each getter
 * searches containerView by id and casts the result. The close, shake image and image getters
 * return null. The whole container acts as the button view, and getAdIdView returns the same
 * tv_ad_title view as getTitleTextView. initShakeListener wraps the fl_ad_img container in an
 * AdaptiveImageLoader registered via setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeStyle18Banner extends ClickableNativeAd {
    /**
     * The container passed here is the root that all the id lookups below search.
     */
    public NativeStyle18Banner(Context context, ViewGroup containerView) {
        super(context, containerView);
    }

    /**
     * Always null.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always null.
     */
    @Override
    public ImageView getShakeImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = this.containerView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Returns a constant resource id without any lookup.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_18;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Supplies tv_ad_title as the title text. A non-TextView with that id throws
     * ClassCastException at the cast, and a missing one yields null.
     */
    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        View view = this.containerView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    /**
     * The fl_ad_img view must be a ViewGroup, since initShakeListener builds its loader on it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        View view = this.containerView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ViewGroup) view;
    }

    /**
     * Supplies tv_ad_icon_name as the description.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        View view = this.containerView.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    /**
     * Delegates to getTitleTextView, so the ad id and title roles share one tv_ad_title view. Each
     * call repeats that lookup.
     */
    @Override
    public TextView getAdIdView() {
        long startTime = System.currentTimeMillis();
        TextView descriptionView = getTitleTextView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    /**
     * Supplies iv_tag as the icon.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        View view = this.containerView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) view;
    }

    /**
     * Always null.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Uses the single-argument AdaptiveImageLoader constructor and sets no image style. It
     * registers the loader through setListener, fetching the banner container with a fresh lookup.
     */
    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        setListener(new AdaptiveImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
