/*
 * Supplies one interstitial ad layout to BaseInteractionAdView and returns its child views, each
 * looked up by id in the inherited adContainer. The constructor runs first: it finds the bottom
 * button once and starts an endless pulsing scale animation on it. getButtonView and getAdIdView
 * both hand back that same cached button, while the other getters search adContainer on every
 * call. adContainer must already hold this layout's views when the constructor runs, because the
 * lookup follows straight after super.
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

public class AnimatedInteractionView extends BaseInteractionAdView {
    /**
     * Found once in the constructor and shared by getAdIdView and getButtonView, so both always
     * return the same animated button.
     */
    private final TextView bottomButton;

    public AnimatedInteractionView(Context context, ViewGroup container) {
        super(context, container);

        // If adContainer has no view with this id, findViewById returns null and the setAnimation
        // call below throws a NullPointerException.
        bottomButton = adContainer.findViewById(R.id.bottom_btn);

        // 定义一个循环缩放的动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.05f, 0.9f, 1.05f, // 缩放的起始和结束比例
                Animation.RELATIVE_TO_SELF, 0.5f, // 缩放的中心点为按钮中心
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // REVERSE with INFINITE makes the button grow from 0.9 to 1.05 and then shrink back,
        // forever. With the 200 ms duration set below, each leg takes 200 ms, so one full pulse
        // takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        // The interpolator slows the scale change near both ends of each leg, so the pulse eases
        // in and out instead of moving at a constant rate.
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // 设置动画时间
        scaleAnimation.setDuration(200);

        // 将动画应用到按钮
        bottomButton.setAnimation(scaleAnimation);

        // 启动动画
        scaleAnimation.start();
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = adContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000304L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getShakeImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000304L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // This layout has no shake image, so the result is always null.
        return null;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // Delegating to getAdIdView makes the click target the same pulsing bottom button. The
        // NonNull promise holds because a missing button would already have failed in the
        // constructor.
        TextView view = getAdIdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000304L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Names the layout whose ids every lookup in this class expects to find in adContainer.
        int layoutId = R.layout.yg_sdk_interction_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000304L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // The title getter reads the sub_title id, while getDescriptionView below reads the title
        // id.
        TextView view = adContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000304L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = adContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000304L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = adContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000304L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Looks up the countdown text view on every call; nothing in this class caches or updates
        // it.
        TextView view = adContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000304L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000304L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // The style value is fixed at 1 for this layout.
        return 1;
    }

    @Override
    public TextView getAdIdView() {
        long startTime = System.currentTimeMillis();
        // Returns the field cached in the constructor rather than searching adContainer again.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000304L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon getter returns the ad_tag view, while getImageView below returns the icon id.
        ImageView view = adContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000304L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // A lookup by id that can return null if the layout has no such view.
        ImageView view = adContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000304L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
