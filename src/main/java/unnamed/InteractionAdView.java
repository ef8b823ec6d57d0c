/*
 * Ad view whose layout spins a light-background image and pulses the ad button for as long as the
 * view lives. Overrides supply the layout resource and look up child views by id inside the
 * inherited bannerContainer. setNativeDate copies the native ad's id text onto the button after a
 * replacement and a trailing-newline trim. CountdownTextUpdater writes the remaining seconds into
 * the countdown text and hides it once the value goes negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

public class InteractionAdView extends BaseInteractionAdView {

    /**
     * Looked up once in the constructor and returned by both getButtonView and getAdIdView; stays
     * null if the layout has no ad_btn view.
     */
    private TextView adButton;

    /**
     * bannerContainer is searched right after super returns, so the superclass constructor must
     * already have filled it from getLayoutId's layout.
     */
    public InteractionAdView(Context context, ViewGroup parent) {
        super(context, parent);
        View lightBgView = bannerContainer.findViewById(R.id.light_bg);
        if (lightBgView != null) {
            // 创建旋转动画
            RotateAnimation rotate = new RotateAnimation(/*fromDegrees*/0, /*toDegrees*/360,/*pivotX*/ Animation.RELATIVE_TO_SELF, 0.5f, //指定旋转中心为自身的中点
                    /*pivotY*/Animation.RELATIVE_TO_SELF, 0.5f);
            // One full 360-degree turn every 3000 ms, which is 120 degrees per second, pivoting on
            // the view's centre.
            rotate.setDuration(3000);
            // 无限重复
            rotate.setRepeatCount(Animation.INFINITE);
            // 匀速旋转
            rotate.setInterpolator(new LinearInterpolator());
            lightBgView.startAnimation(rotate);
        }

        adButton = bannerContainer.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales both axes from 70% to 105% around the button's centre.
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // With REVERSE and INFINITE repeats, each 200 ms leg alternates between growing and
            // shrinking, so one complete pulse takes 400 ms.
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation; the start call that follows is what sets
            // it running.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }

    }


    @Override
    public int getImageStyle() {
        return 1;
    }

    /**
     * Countdown listener bound to one TextView, which it reads back through getTextView on every
     * tick.
     */
    public static class CountdownTextUpdater extends WeakTextHolder {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int secondsUntilFinished) {
            TextView tv = getTextView();
            if (tv != null) {
                // The seconds value is formatted into a decoded template and parsed as HTML, so
                // the template may carry markup.
                tv.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), secondsUntilFinished)));
            }
            // A negative count hides the text; this check runs even when tv is null.
            if (secondsUntilFinished < 0) {
                ViewUtils.hide(tv);
            }
        }
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getShakeImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getButtonView() {
        return adButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_5;
    }

    @Override
    public TextView getTitleTextView() {
        return bannerContainer.findViewById(R.id.ad_des);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public TextView getTextView() {
        return bannerContainer.findViewById(R.id.countdown_tv);
    }

    @Override
    public void initListener() {
        // Pairs the countdown updater with the countdown_tv view from this layout.
        setListener(new CountdownTextUpdater(getTextView()));
    }

    @Override
    public TextView getAdIdView() {
        return adButton;
    }

    @Override
    public ImageView getIconView() {
        return (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public void setNativeDate(BaseNativeAdView<?> nativeData) {
        super.setNativeDate(nativeData);
        String adText = nativeData.getAdId();
        if (adButton != null) {
            // Ids of two characters or fewer leave the button text unchanged.
            if (adText != null && adText.length() > 2) {
                adText = nativeData.getAdId().replaceAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Drops exactly one trailing newline. For example, "abc\n" becomes "abc", while
                // "abc\n\n" keeps one newline.
                if (adText.lastIndexOf("\n") == adText.length() - 1) {
                    adText = adText.substring(0, adText.length() - 1);
                }
                adButton.setText(adText);
            }
        }
    }
}
