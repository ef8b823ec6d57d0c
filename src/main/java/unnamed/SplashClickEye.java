/*
 * Singleton that shrinks a splash ad view into a small floating window near a screen corner.
 * bindAd must run first: it stores the ad, the view, the view's screen position and the decor
 * size, then computes the target window size. showClickEye moves the bound view into a container
 * and animates its scale and position, reporting the start and end to a ClickEyeListener. When the
 * animation ends, the view is re-parented into a new FrameLayout sized and translated to the final
 * window. release clears the ad and view references.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEye {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile SplashClickEye instance = null;
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_RIGHT = 1;
    /**
     * Screen coordinates of the splash view, captured in bindAd.
     */
    private int[] viewLocation = new int[2];
    /**
     * Decor view size from bindAd, used as a fallback when the container is not yet measured.
     */
    private int viewWidth, viewHeight;
    /**
     * Target window size in pixels, set by calculateSize.
     */
    private int clickEyeWidth, clickEyeHeight;
    private View clickEyeView;
    private int alignment;//0 左对齐 1：右对齐
    private int marginHorizontal;
    private int marginVertical;
    private int animationDuration;
    /**
     * Soft reference, so the ad may be reclaimed under memory pressure and getAd can return null
     * even before release.
     */
    private SoftReference<CSJSplashAd> adRef;
    private boolean enabled = false;

    /**
     * Defaults are right alignment, a 16dp side margin, a 100dp bottom margin and a 300 ms
     * animation.
     */
    private SplashClickEye() {
        Application application = AppBootstrap.getApplication();
        marginHorizontal = DisplayUtils2.dp2px(application, 16);
        marginVertical = DisplayUtils2.dp2px(application, 100);
        alignment = 1;
        animationDuration = 300;
    }



    public static int getClickEyeWidth(SplashClickEye mInstance) {
        return mInstance.clickEyeWidth;
    }

    /**
     * Uses the ad's dp size when it provides one. Otherwise the width is 30% of the smaller screen
     * edge and the height follows a 9:16 ratio. For a 1080x2340 screen that gives a width of 324
     * and a height of round(324*16/9) = 576.
     */
    private void calculateSize(Context applicationContext) {
        int screenHeight = DisplayUtils2.getScreenHeight(applicationContext);
        int screenWidth = DisplayUtils2.getScreenWidth(applicationContext);
        int smallerEdge = Math.min(screenHeight, screenWidth);
        if (adRef != null && adRef.get() != null && adRef.get().getSplashClickEyeSizeToDp() != null) {
            clickEyeWidth = DisplayUtils2.dp2px(applicationContext, adRef.get().getSplashClickEyeSizeToDp()[0]);
            clickEyeHeight = DisplayUtils2.dp2px(applicationContext, adRef.get().getSplashClickEyeSizeToDp()[1]);
        } else {
            clickEyeWidth = Math.round(smallerEdge * 0.3f);
            clickEyeHeight = Math.round(clickEyeWidth * 16 / 9f);
        }
    }


    public static int getAnimationDuration(SplashClickEye mInstance) {
        return mInstance.animationDuration;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static SplashClickEye getInstance() {
        if (instance == null) {
            synchronized (SplashClickEye.class) {
                if (instance == null) {
                    instance = new SplashClickEye();
                }
            }
        }
        return instance;
    }


    public static int getClickEyeHeight(SplashClickEye mInstance) {
        return mInstance.clickEyeHeight;
    }


    public ViewGroup moveClickEye(final View clickEyeView, final ViewGroup container, final ClickEyeListener clickEyeListener) {
        if (clickEyeView == null || container == null) return null;
        final int[] viewLocation = new int[2];
        clickEyeView.getLocationOnScreen(viewLocation);//获取开屏视图的位置
        final Context context = container.getContext();
        final int currentViewWidth = clickEyeView.getWidth();
        final int currentViewHeight = clickEyeView.getHeight();
        final int clickEyeWidth = container.getWidth() == 0 ? viewWidth : container.getWidth();//若container的宽高未测量，则使用开屏视图的宽高
        final int clickEyeHeight = container.getHeight() == 0 ? viewHeight : container.getHeight();
        // Shrink factors. For example, a 1080-wide view and a 324-wide window give 0.3.
        float scaleX = (float) SplashClickEye.getClickEyeWidth(this) / currentViewWidth;
        float scaleY = (float) SplashClickEye.getClickEyeHeight(this) / currentViewHeight;
        // Right-aligned example at 3x density: 1080 - 48 - 324 = 708.
        final float toX = SplashClickEye.this.alignment == SplashClickEye.ALIGN_LEFT ? marginHorizontal : clickEyeWidth - marginHorizontal - SplashClickEye.getClickEyeWidth(SplashClickEye.this);
        // Bottom offset example: 2340 - 300 - 576 = 1464.
        final float toY = clickEyeHeight - marginVertical - SplashClickEye.getClickEyeHeight(SplashClickEye.this);
        // The view must be detached first, because addView throws if the child still has a parent.
        DisplayUtils2.removeFromParent(clickEyeView);//移除开屏视图上的父控件

        container.addView(clickEyeView, new FrameLayout.LayoutParams(currentViewWidth, currentViewHeight));//将开屏视图添加到全局容器中
        FrameLayout mDecorView = new FrameLayout(context);
        //开启动画
        clickEyeView.setPivotX(0);
        clickEyeView.setPivotY(0);
        clickEyeView.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(toX)
                .y(toY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animationDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Passes the total duration in milliseconds, not a remaining time.
                        if (clickEyeListener != null)
                            clickEyeListener.onCountdownTick(animationDuration);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The scale and position are reset because the new frame now carries the
                        // window's size and offset.
                        DisplayUtils2.removeFromParent(clickEyeView);//移除容器上开屏视图的父控件
                        clickEyeView.setScaleX(1f);//还原开屏视图的大小
                        clickEyeView.setScaleY(1f);
                        clickEyeView.setX(0);//还原开屏视图坐标
                        clickEyeView.setY(0);
                        int[] decorViewLocation = new int[2];
                        container.getLocationOnScreen(decorViewLocation);
                        // If both the container and the original view sit at screen (0,0), the
                        // translation is simply toX, toY.
                        float translationX = toX - decorViewLocation[0] + viewLocation[0];
                        float translationY = toY - decorViewLocation[1] + viewLocation[1];
                        // -1 is MATCH_PARENT, so the view fills the frame.
                        mDecorView.addView(clickEyeView, -1, -1);//将开屏视图添加到DecorView中
                        //DecorView添加到全局容器中
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SplashClickEye.getClickEyeWidth(SplashClickEye.this), SplashClickEye.getClickEyeHeight(SplashClickEye.this));
                        container.addView(mDecorView, layoutParams);
                        mDecorView.setTranslationX(translationX);
                        mDecorView.setTranslationY(translationY);

                        if (clickEyeListener != null)
                            clickEyeListener.onAnimationFinished();
                    }
                });
        // The frame is returned immediately but stays empty and detached until onAnimationEnd adds
        // it to the container.
        return mDecorView;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * decorView supplies only its width and height. The location and size must be read after
     * layout, or they come out as zero.
     */
    public void bindAd(CSJSplashAd csjSplashAd, View clickEyeView, View decorView) {
        adRef = new SoftReference<>(csjSplashAd);
        this.clickEyeView = clickEyeView;
        clickEyeView.getLocationOnScreen(viewLocation);
        viewWidth = decorView.getWidth();
        viewHeight = decorView.getHeight();
        calculateSize(AppBootstrap.getApplication());
    }


    /**
     * Afterwards showClickEye returns null. The enabled flag and the computed sizes are kept.
     */
    public void release() {
        adRef = null;
        clickEyeView = null;
    }

    public ViewGroup showClickEye(ViewGroup container, ClickEyeListener clickEyeListener) {
        if (container == null) {

            return null;
        }
        if (clickEyeView == null) {

            return null;
        }
        return moveClickEye(clickEyeView, container, clickEyeListener);
    }

    public CSJSplashAd getAd() {
        return adRef != null ? adRef.get() : null;
    }

    /**
     * 开屏点睛动画的回调
     */
    public interface ClickEyeListener {


        void onCountdownTick(int millisUntilFinished);

        void onAnimationFinished();
    }

    /**
     * Only stored; isEnabled reads it back.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

    }
}
