/*
 * Shows a Lottie animation as a PausableTimer widget and ties the animation to the timer's
 * lifecycle calls. createView builds and stores the LottieAnimationView. onStart loads the
 * animation named by getName, sets the image folder from getLabel when present, and plays it.
 * suspendTimer, resumeTimer and onStop pause, resume and cancel that view. createView must run
 * before these, because each one does nothing while the view is null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

public class LottieAnimationWidget extends PausableTimer {
    /**
     * Null until createView runs; every lifecycle method checks it before use.
     */
    private LottieAnimationView animationView;
    private String animationPath;
    private String imageAssetsPath;

    /**
     * Leaves both paths null, so onStart never plays anything for widgets built this way.
     */
    public LottieAnimationWidget(long millisInFuture, long countDownInterval, AdEventListener2 listener) {
        super(millisInFuture, countDownInterval, listener);
    }

    public LottieAnimationWidget(String animationPath, String imageAssetsPath, long millisInFuture, long countDownInterval, AdEventListener2 listener) {
        super(millisInFuture, countDownInterval, listener);
        this.animationPath = animationPath;
        this.imageAssetsPath = imageAssetsPath;
    }

    @Override
    public void onStart() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = getName();
        // Playback needs both a created view and a non-empty animation path; otherwise onStart
        // does nothing.
        if (this.animationView != null && !TextUtils.isEmpty(name)) {
            this.animationView.setAnimation(name);
            String label = getLabel();
            if (!TextUtils.isEmpty(label)) {
                // The image folder is set before playAnimation so that images the animation refers
                // to resolve from that folder.
                this.animationView.setImageAssetsFolder(label);
            }
            this.animationView.playAnimation();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String path = this.imageAssetsPath;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    @Override
    public void suspendTimer() {
        long currentTimeMillis = System.currentTimeMillis();
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View createView(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        this.animationView = lottieAnimationView;
        // loop the animation indefinitely when the base reports a non-zero value
        if (getProgress() != 0) {
            // A repeat count of -1 repeats without end, and repeat mode 1 restarts from the first
            // frame on each loop instead of reversing.
            this.animationView.setRepeatCount(-1);
            this.animationView.setRepeatMode(1);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.animationView;
    }

    @Override
    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String path = this.animationPath;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    @Override
    public void resumeTimer() {
        long currentTimeMillis = System.currentTimeMillis();
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.resumeAnimation();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        long currentTimeMillis = System.currentTimeMillis();
        // -2 is WRAP_CONTENT for width and height, and gravity 17 is CENTER (1 horizontal plus 16
        // vertical), so the animation sits centered in its parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutParams;
    }

    @Override
    public void onStop() {
        long currentTimeMillis = System.currentTimeMillis();
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            // Cancelling stops playback; a later onStart loads and plays the animation again from
            // the start.
            lottieAnimationView.cancelAnimation();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
