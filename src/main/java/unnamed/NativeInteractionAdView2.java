/*
 * Interaction-ad view for layout yg_sdk_interction_style_10. getLayoutId names that layout, and
 * the other getters look up their views in this.container, which the base constructor sets. That
 * is why the lookup in the constructor must come after super. The bottom button pulses without
 * end. setNativeDate fills the base class's views and then puts the ad's id text on the button.
 * Each getter calls findViewById again, so it returns null when the layout lacks that id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView2 extends BaseInteractionAdView {
    /**
     * Kept as a field because the constructor animates this button and setNativeDate writes its
     * text.
     */
    private final TextView bottomButton;

    public NativeInteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
        bottomButton = this.container.findViewById(R.id.bottom_btn);
        // Scales the view from 90% to 105% around its center. With REVERSE and INFINITE, each 200
        // ms leg runs in the opposite direction, so one 0.9 to 1.05 to 0.9 pulse takes 400 ms and
        // repeats on its own.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // If bottom_btn were missing from the layout, this call would throw, so the button is
        // non-null from here on.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Close view is the one with id close_btn.
        View closeButton = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getShakeImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no shake image, so callers get null.
        return null;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // The cached button may be marked NonNull because the constructor already dereferenced it.
        TextView button = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout whose ids all the lookups in this class refer to.
        int layoutId = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // The title slot is filled by the view with id ad_subtitle.
        TextView subtitleView = container.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Banner slot is the group with id advanced_view_container.
        ViewGroup bannerContainer = container.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot is the view with id sceneadsdk_default_ad_title.
        TextView titleView = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Text slot is the countdown text view native_interction_countdown_text.
        TextView countdownView = container.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }


    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed image style 1 for every ad shown in this view.
        return 1;
    }

    @Override
    public TextView getAdIdView() {
        long startTime = System.currentTimeMillis();
        // Ad id slot is the view with id default_btn.
        TextView defaultButton = container.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultButton;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Icon slot is the image view with id ad_tag.
        ImageView adTagView = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // Image slot is the view with id ad_icon.
        ImageView imageView = container.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void setNativeDate(BaseNativeAdView<?> nativeAdView) {
        long startTime = System.currentTimeMillis();
        // The base class binds the ad first. Then, for a non-null ad, the bottom button shows
        // getAdId(); a null ad leaves the button's text unchanged.
        super.setNativeDate(nativeAdView);
        if (nativeAdView != null){
            bottomButton.setText(nativeAdView.getAdId());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000298L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
