/*
 * Builds an interaction ad view whose bottom button pulses without end and also carries the ad id
 * text. The constructor looks up views inside adContainer and starts the button animation. Its
 * getters hand the base class the views it fills, with null for elements this layout lacks.
 * initListener registers a CountdownTextUpdater, which writes the remaining seconds into the
 * countdown text and, at zero, swaps the countdown title for the scene title image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 互动样式 12
 */
public class InteractionStyle12View extends BaseInteractionAdView {
    // 广告 UI 成员变量
    private TextView bottomButton;

    private LinearLayout countdownTitle;

    private ImageView sceneTitleImage;


    /**
     * adContainer is read after super(...), so the base constructor must already have set it and
     * must contain these view ids.
     */
    public InteractionStyle12View(final Context context, final ViewGroup adContainer) {
        super(context, adContainer);
        bottomButton = this.adContainer.findViewById(R.id.bottom_btn);
        countdownTitle = this.adContainer.findViewById(R.id.ll_countdown_title);

        sceneTitleImage = this.adContainer.findViewById(R.id.scene_title_iv);


        // The button scales from 90% to 100% around its centre. With REVERSE and INFINITE it grows
        // for 200 ms, then shrinks for 200 ms, a 400 ms pulse that keeps repeating.
        Animation animation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        //添加插值器
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        //设置持续时长
        animation.setDuration(200);
        bottomButton.setAnimation(animation);
        //开启动画
        animation.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_12;
    }

    @Override
    public ImageView getShakeImageView() {
        // This style has no shake image, description or main image view, so those getters return
        // null.
        return null;
    }

    @Override
    @NonNull
    public View getButtonView() {
        return bottomButton;
    }

    @Override
    public View getCloseView() {
        return adContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTitleTextView() {
        return adContainer.findViewById(R.id.sceneadsdk_sub_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return adContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public TextView getTextView() {
        return adContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public void initListener() {
        // The updater wraps the same countdown text view that getTextView returns.
        setListener(new CountdownTextUpdater(getTextView()));
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public TextView getAdIdView() {
       // This is the same view as bottomButton, so the ad id view and the action button are one
       // TextView.
       return adContainer.findViewById(R.id.bottom_btn);
    }

    @Override
    public ImageView getIconView() {
        return adContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public void setNativeDate(BaseNativeAdView<?> infoView) {
        // super runs even for null, and the null check only guards the button text update.
        super.setNativeDate(infoView);
        if (infoView != null) {
            bottomButton.setText(infoView.getAdId());
        }
    }

    /**
     * 倒计时更新类
     */
    public class CountdownTextUpdater extends WeakTextHolder {

        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        /**
         * 更新倒计时显示
         *
         * @param seconds 剩余秒数
         */
        @Override
        public void updateCountdown(int seconds) {
            // When this accessor gives null, nothing happens, including the visibility swap at
            // zero.
            TextView textView = getTextView();

            if (textView != null) {
                // For seconds=3 the text is formatted with 3. For 0 or any negative value the
                // title swap runs, and repeat calls just set the same visibility again.
                if (seconds > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{},new byte[]{}), seconds));
                } else {
                    // 倒计时结束，隐藏倒计时标题并显示场景标题图
                    countdownTitle.setVisibility(View.GONE);
                    sceneTitleImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }


}
