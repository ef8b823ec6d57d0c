/*
 * Fills a splash-style native ad inside rootView and runs a three-second countdown ring that ends
 * by clicking the close button. The getters map the ad slots the base ClickableNativeAd asks for
 * to views in the splash layout. setNativeDate finds the ring, close button and background image,
 * styles the ring and close margins, and builds the animator before calling super. It then
 * attaches the animator to the ring and calls showSplashLayout. showSplashLayout posts
 * adjustImageScale, which shows or hides the background by the root's aspect ratio and starts the
 * countdown. initShakeListener installs an image loader that also puts a blurred copy of each
 * loaded image into the background, and releaseAnimator stops the countdown without triggering the
 * close.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

/**
 * A splash variant of ClickableNativeAd; the state below is filled in by setNativeDate, so it
 * stays null until that call.
 */
public class SplashStyleView extends ClickableNativeAd {

    /**
     * Countdown ring whose fill follows the animator's 0 to 1 value.
     */
    private CircleProgressView2 progressView;
    /**
     * Clicked by code when the countdown ends; it is also what getCloseView returns.
     */
    private View closeButton;
    /**
     * Shows the blurred copy of the ad image; adjustImageScale may hide it on short screens.
     */
    private ImageView backgroundImage;
    /**
     * Built in setNativeDate, started in adjustImageScale and set back to null by releaseAnimator,
     * which is how a later start is skipped.
     */
    private ValueAnimator animator;

    /**
     * Adds nothing to the base constructor; the views are looked up later in setNativeDate.
     */
    public SplashStyleView(Context context, ViewGroup rootView) {
        super(context, rootView);

    }

    @Override
    public void initShakeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader is bound to the banner container, the same view group getBannerContainer
        // returns for the ad image.
        AdaptiveImageLoader imageListener = new AdaptiveImageLoader(getBannerContainer()) {

            @Override
            public void displayBitmap(Bitmap loadedImage, ImageView imageView) {
                long currentTimeMillis = System.currentTimeMillis();
                // The base display runs first, so the ad image appears even when the blur below
                // fails.
                super.displayBitmap(loadedImage, imageView);
                // blurBitmap returns null on any exception, and then the background view is hidden
                // instead of keeping an older image.
                Bitmap bitmap = blurBitmap(imageView.getContext(), loadedImage);
                if (bitmap != null) {
                    // CENTER_CROP lets the blurred copy fill the whole background even when its
                    // aspect ratio differs from the view.
                    getBackgroundImage(SplashStyleView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBackgroundImage(SplashStyleView.this).setImageBitmap(bitmap);
                } else {
                    ViewUtils.hide(getBackgroundImage(SplashStyleView.this));
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717489000321L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        imageListener.setImageStyle(1);
        setListener(imageListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000322L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void setNativeDate(BaseNativeAdView<?> mStyle) {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null for an id missing from the layout, so progressView.getContext
        // below would throw if the ring id were absent.
        progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context context = progressView.getContext();
        // getDimensionPixelOffset truncates the dimension to whole pixels, and this one width sets
        // both the ring stroke and the close margins.
        int progressWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(progressWidth);

        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        // Margins are only changed when the close button's parent uses margin layout params;
        // otherwise the button keeps its layout margins.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Each side gets half the ring width, for example an 8 px ring gives 4 px margins,
            // which insets the button by half the stroke.
            int margin = (int) (progressWidth / 2.0f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(layoutParams);
        }

        // Goes from 0 to 1 over the duration set below; with the default accelerate-decelerate
        // timing the value is 0.5 at the 1500 ms midpoint.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                float v = (float) animation.getAnimatedValue();
                // Reads the ring through the static accessor; this is the same object as the
                // progressView field.
                SplashStyleView.getProgressView(SplashStyleView.this).updateProcess(v);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717489000321L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717489000322L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                // Android calls onAnimationEnd both on normal completion and after cancel, so this
                // click fires in either case unless the listeners were removed first, as
                // releaseAnimator does.
                getCloseButton(SplashStyleView.this).performClick();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717489000322L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717489000322L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717489000322L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // TimeUnit converts 3 seconds to 3000 ms, which is how long the ring takes to fill before
        // the close click.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));

        // Views and animator are set up before the base call, but the animator is attached to the
        // ring and the layout shown only after it returns.
        super.setNativeDate(mStyle);
        progressView.setAnimator(animator);
        // The countdown is not started here; showSplashLayout posts adjustImageScale, and that is
        // where the animator starts.
        showSplashLayout();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors give the anonymous listeners the private fields; they return the field as
     * it is, so the result is null before setNativeDate runs.
     */
    public static CircleProgressView2 getProgressView(SplashStyleView splashStyleView) {
        long currentTimeMillis = System.currentTimeMillis();
        CircleProgressView2 circleProgressView2 = splashStyleView.progressView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return circleProgressView2;
    }

    public static View getCloseButton(SplashStyleView splashStyleView) {
        long currentTimeMillis = System.currentTimeMillis();
        View view = splashStyleView.closeButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static ImageView getBackgroundImage(SplashStyleView splashStyleView) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = splashStyleView.backgroundImage;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Returns the same view as getCloseButton, the one the countdown clicks.
     */
    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view2 = closeButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view2;
    }

    // 该样式不提供此图片视图
    @Override
    public ImageView getShakeImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int yg_sdk_splash_style_layout_1 = R.layout.yg_sdk_splash_style_layout_1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_splash_style_layout_1;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.ad_subtitle);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getAdIdView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.default_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    //=============================================================================================

    /**
     * 根据根布局的高宽比显示或隐藏背景图，并启动关闭倒计时动画
     */
    public void adjustImageScale() {
        long currentTimeMillis = System.currentTimeMillis();
        // With the root taller than 16:9 the background shows: a 1080x2160 root gives 2.0 and
        // shows it, and a 1200x1920 root gives 1.6 and hides it.
        if (rootView != null) {
            // A measured width of zero gives Infinity, which shows the background, or NaN when
            // both sizes are zero, which hides it.
            float rootViewRatio = rootView.getMeasuredHeight() * 1.0f / rootView.getMeasuredWidth();
            if (rootViewRatio > 1.7777778F) {
                ViewUtils.show(backgroundImage);
            } else {
                ViewUtils.hide(backgroundImage);
            }
        }

        // After releaseAnimator the field is null, so a posted call that runs late starts no
        // countdown and no close click.
        if (animator != null) {
            animator.start();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showSplashLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        // Makes the ad's button container visible at once and defers the size-dependent work to a
        // later message on the banner container.
        final ViewGroup bannerContainer = getBannerContainer();
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // 确保布局measure完毕，可以正确获取高宽度
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                adjustImageScale();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717489000322L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listeners are removed before cancel, so the end callback that would click the close button
     * never runs.
     */
    public void releaseAnimator() {
        long currentTimeMillis = System.currentTimeMillis();
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            // Clearing the field makes later adjustImageScale calls skip the start; calling this
            // again does nothing.
            animator = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000323L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a same-sized ARGB_8888 copy of image blurred with radius 5 and then covered with a
     * parsed overlay colour, or null on any exception.
     */
    public Bitmap blurBitmap(Context context, Bitmap image) {
        RenderScript renderScript = null;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Bitmap outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            // The application context is used for RenderScript, and the finally block destroys it
            // on both the success and failure paths.
            renderScript = RenderScript.create(context.getApplicationContext());

            Allocation tmpIn = Allocation.createFromBitmap(renderScript, image);
            Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

            // U8_4 means four 8-bit channels per pixel, which matches the ARGB_8888 output
            // allocation.
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 5 gives a light blur.
            theIntrinsic.setRadius(5f);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(outputBitmap);

            Canvas canvas = new Canvas(outputBitmap);
            // drawColor paints over the whole blurred bitmap using the default source-over mode,
            // so the parsed colour's alpha sets how much blur shows through.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outputBitmap;

        } catch (Exception e) {
            // Any failure in the steps above, including a null image or a colour string that
            // Color.parseColor rejects, ends here, and callers hide the background.
            return null;
        } finally {
            if (renderScript != null) {
                // 释放高斯模糊资源
                renderScript.destroy();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717489000323L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
