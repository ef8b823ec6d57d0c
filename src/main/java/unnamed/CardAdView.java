/*
 * Supplies the views of one card ad layout to BaseInteractionAdView, which asks for each part
 * through the overridden getters. The constructor takes the bottom button and a light view from
 * the container the base class holds, then starts two endless animations: a full turn of the light
 * and a pulse of the button. Most getters look up child views by id in that same container, and
 * some return null for parts this layout does not have. setNativeDate puts a cleaned ad id on the
 * bottom button, and initListener wires a CountdownTicker that writes the remaining seconds into
 * the countdown text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CardAdView extends BaseInteractionAdView {
    /**
     * Kept in a field because getButtonView and getAdIdView both return this one view, so the ad
     * id text from setNativeDate shows on the animated button.
     */
    private final TextView bottomButton;

    public CardAdView(Context context, ViewGroup container) {
        super(context, container);
        // The lookups depend on the container the super constructor stored; if R.id.bottom_btn is
        // absent, bottomButton is null and the setAnimation call below throws a
        // NullPointerException.
        bottomButton = this.container.findViewById(R.id.bottom_btn);
        View foLight = this.container.findViewById(R.id.fo_light);
        // The pivot sits at half the view's own width and height, so the light spins about its
        // centre; 6000 ms per turn, linear and repeated forever, gives a steady 60 degrees per
        // second.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(6000L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        foLight.startAnimation(rotateAnimation);

        // Scales between 90% and 105% about the centre; with REVERSE and 200 ms per leg, one
        // grow-and-shrink cycle takes 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        // setAnimation only attaches the animation to the view; the following start() call sets it
        // running, while the light uses startAnimation, which does both.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getCloseView() {
        // Times the lookup; the print below runs only when the measured span exceeds the constant,
        // and it never changes the returned view. The other overrides here repeat this same check.
        long currentTimeMillis = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getShakeImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout has no shake image view to hand back.
        return null;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the cached button instead of looking it up again, so it is the same instance
        // animated in the constructor; @NonNull holds only if the constructor found
        // R.id.bottom_btn.
        TextView view = bottomButton;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout resource for this card; the ids the other getters search for are looked up in
        // the container the base class holds.
        int layoutResId = R.layout.yg_sdk_interction_style_9;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.sub_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.advanced_view_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout has no description view.
        return null;
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.native_interction_countdown_text);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // The countdown view is looked up again here and wrapped by WeakTextHolder; each
        // updateCountdown call then writes to it.
        setListener(new CountdownTicker(getTextView()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns 1 on every call, whatever the ad data is.
        return 1;
    }

    @Override
    public TextView getAdIdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same view as getButtonView, so the ad id and the button label share one TextView.
        TextView view = bottomButton;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands back the view with id ad_tag, while getImageView below hands back R.id.icon.
        ImageView view = container.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(BaseNativeAdView<?> baseNativeAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass binds the ad first, so the button text set below is written after that
        // binding.
        super.setNativeDate(baseNativeAdView);
        String str = baseNativeAdView.getAdId();
        // Needs the button and an id of at least three characters; a null or shorter id, or a
        // missing button, leaves the button text unchanged.
        if (bottomButton != null && str != null && str.length() > 2){
            // Calls getAdId again rather than reusing str, then runs replaceAll with a decoded
            // regex and a decoded replacement.
            str = baseNativeAdView.getAdId().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Removes exactly one trailing newline: for "ab\n", lastIndexOf gives 2, which equals
            // length 3 minus 1, so the result is "ab"; with "ab\n\n" only the last newline goes.
            if (str.lastIndexOf("\n") == (str.length() - 1)){
                str = str.substring(0, str.length() - 1);
            }
            bottomButton.setText(str);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000305L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A countdown listener whose TextView is held through WeakTextHolder; initListener creates it
     * around the countdown text view.
     */
    public static class CountdownTicker extends WeakTextHolder {

        public CountdownTicker(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int seconds) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView v = this.getTextView();
            // When the held view is gone, a null reference skips the update.
            if (v != null) {
                // Positive seconds are formatted into a decoded pattern, so 5 is passed as Integer
                // 5; zero or a negative count shows a fixed decoded text instead.
                if (seconds > 0) {
                    v.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(seconds)));
                } else {
                    v.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717489000304L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
