/*
 * An interstitial ad view built on BaseInteractionAdView. It names its layout resource and finds
 * its child views by id in rootView. The constructor starts two endless animations when their
 * views exist: a rotating light background and a pulsing ad button. Getters for parts this style
 * lacks (shake image, description, ad id) return null. initListener installs a CountdownUpdater on
 * the countdown text view; it writes each countdown value through an HTML format string and hides
 * the view once the value goes negative.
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

/**
 * 插屏广告样式<br/>
 *     背景光持续旋转，按钮循环缩放；<br/>
 */
public class InteractionAdView2 extends BaseInteractionAdView {

    /**
     * Kept in a field because getButtonView returns it without looking it up again.
     */
    private TextView adButton;

    /**
     * rootView is read right after super returns, so the base constructor must have set it by
     * then. A missing view id only skips that view's animation.
     */
    public InteractionAdView2(Context context, ViewGroup adContainerView) {
        super(context, adContainerView);

        View lightBg = rootView.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // A full turn about the view's own centre every 3000 ms. A repeat count of -1 is
            // Animation.INFINITE, and the linear interpolator keeps the speed constant.
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(3000);
            rotate.setRepeatCount(-1);
            rotate.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotate);
        }

        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales between 70% and 105% about the centre. With REVERSE and infinite repeats, one
            // 200 ms pass grows and the next shrinks, giving a continuous pulse.
            ScaleAnimation scale = new ScaleAnimation(0.7f, 1.05f,0.7f, 1.05f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
            scale.setRepeatMode(Animation.REVERSE);
            scale.setRepeatCount(-1);
            scale.setInterpolator(new AccelerateDecelerateInterpolator());
            scale.setDuration(200);
            // setAnimation only attaches the animation; start() then marks it to begin at the next
            // frame the view draws.
            adButton.setAnimation(scale);
            scale.start();
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Looked up on every call, not cached.
        View result = rootView.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000303L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return result;
    }

    /**
     * Always null; this style supplies no shake image view.
     */
    @Override
    public ImageView getShakeImageView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000303L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return null;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // Returns the field set in the constructor, which holds whatever the ad_btn lookup found.
        TextView result = adButton;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000303L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_7;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000303L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return result;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // The ad_des view serves as the title, while getDescriptionView returns null.
        TextView result = rootView.findViewById(R.id.ad_des);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000303L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Looked up fresh on each call, like the other getters except getButtonView.
        ViewGroup result = rootView.findViewById(R.id.banner_container);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000303L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000303L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return null;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Also read by initListener, which hands this view to the countdown updater.
        TextView result = rootView.findViewById(R.id.countdown_tv);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000303L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return result;
    }

    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();
        // getTextView is called once here, so the updater keeps that view for its whole life
        // rather than looking it up per tick.
        setListener(new CountdownUpdater(getTextView()));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000303L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000303L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        // Fixed style value reported to the base class; it does not depend on the ad.
        return 1;
    }

    @Override
    public TextView getAdIdView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000303L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        // Always null; this style shows no ad id text.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is filled by the view with id native_interction_ad_tag.
        ImageView result = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000303L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return result;
    }

    /**
     * Keeps the text view through WeakTextHolder and reads it back with getTextView on each
     * update, checking for null before writing text.
     */
    public static class CountdownUpdater extends WeakTextHolder {
        public CountdownUpdater(TextView textView) {
            super(textView);
        }
        @Override
        public void updateCountdown(int countdown) {
            long startTime = System.currentTimeMillis();
            TextView textView = getTextView();
            // With no view, the text write is skipped, but the negative check below still runs.
            if (textView != null) {
                //noinspection deprecation
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ), countdown)));
            }
            // 倒计时结束了
            if (countdown < 0) {
                // A negative value still writes its text first, then hides the view. For example,
                // 5 shows the formatted 5, and -1 writes -1 and hides it. Zero stays visible.
                ViewUtils.hide(textView);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717489000303L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ));
            }
        }
    }
}
