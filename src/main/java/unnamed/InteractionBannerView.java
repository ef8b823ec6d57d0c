/*
 * Supplies one interaction-ad layout style to BaseInteractionAdView by returning views looked up
 * in containerView under fixed ids. The shake image, description and main image getters return
 * null, so this style has no such views. The bottom button is looked up in the constructor, given
 * an endless pulse animation, and serves both as the button view and as the ad-id view.
 * setNativeDate writes the ad id into it after the base class handles the data.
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

public class InteractionBannerView extends BaseInteractionAdView {

    private final TextView bottomButton;

    public InteractionBannerView(Context context, ViewGroup interactionView) {
        super(context, interactionView);
        // This relies on the superclass constructor having already filled containerView. If
        // bottom_btn is missing from the layout, the field is null and the animation calls below
        // throw.
        bottomButton = (TextView) containerView.findViewById(R.id.bottom_btn);

        // Endless pulsing of the bottom button
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation; the explicit start makes it run right away
        // instead of waiting for the next draw.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // The close button is looked up on each call rather than cached, so repeated calls repeat
        // the search.
        View result = containerView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000298L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getShakeImageView() {
        long start = System.currentTimeMillis();
        // This style has no shake image, so callers must allow for null here.
        ImageView result = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000298L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long start = System.currentTimeMillis();
        // Returns the field cached in the constructor. It is the same view that getAdIdView finds
        // by id, so both getters hand out one TextView.
        TextView result = bottomButton;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000298L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The layout resource for this style. Every id looked up by the getters is expected to
        // exist in it.
        int layoutId = R.layout.yg_sdk_interction_style_11;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000298L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        // The sub-title view acts as the title for this style.
        TextView result = containerView.findViewById(R.id.sceneadsdk_sub_title);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000298L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // This container is the view group the base class receives to hold the banner.
        ViewGroup result = containerView.findViewById(R.id.advanced_view_container);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000298L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // This style has no description view, so the getter returns null.
        TextView result = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000298L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        // The countdown text view is exposed as the general text view.
        TextView result = containerView.findViewById(R.id.native_interction_countdown_text);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000298L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        // A fixed value returned for every instance, regardless of the ad data.
        int style = 1;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000298L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return style;
    }

    @Override
    public TextView getAdIdView() {
        long start = System.currentTimeMillis();
        // Looks up bottom_btn again, so the ad-id view and the button view are the same object,
        // and ad-id text and button text share one view.
        TextView result = containerView.findViewById(R.id.bottom_btn);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000298L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The ad tag image is exposed as the icon view.
        ImageView result = containerView.findViewById(R.id.ad_tag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000298L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // This style has no main image view, so the getter returns null.
        ImageView result = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000298L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void setNativeDate(BaseNativeAdView<?> nativeData) {
        long start = System.currentTimeMillis();
        // The base class handles the data first. The button text is then set here so the ad id is
        // the last value this method writes. When nativeData is null, the button keeps its
        // previous text.
        super.setNativeDate(nativeData);
        if (nativeData != null) {
            bottomButton.setText(nativeData.getAdId());
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717489000298L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
