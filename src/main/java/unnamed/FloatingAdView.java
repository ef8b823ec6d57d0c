/*
 * A Lottie-based floating ad widget placed near the bottom centre of a FrameLayout that also
 * reacts to device shakes. start runs the parent start and then subscribes to ShakeDetector, stop
 * runs the parent stop and unsubscribes, so each start should be paired with a stop or the
 * listener stays registered. A detected shake forwards event code -98 to the inherited state
 * object when one exists. Each method times itself and prints the elapsed milliseconds when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.view.Gravity;
import android.widget.FrameLayout;

/**
 *<pre>
 *@describe 悬浮广告View
 *</pre>
 */
public class FloatingAdView extends LottieAnimationWidget {
    /**
     * Held in a final field so the same listener object reaches both addListener and
     * removeListener; a new method reference would be a different object and could not be removed.
     */
    private final ShakeDetector.OnShakeListener motionListener = this::onMotion;
    
    public FloatingAdView(String placementId, String adLottieUrl, long animationDuration, long animationIdleTime, AdEventListener2 listener) {
        super(placementId, adLottieUrl, animationDuration, animationIdleTime, listener);
    }
    
    private void onMotion(float magnitude, final float acceleration,
                          final float time) {
        long nano1 = System.currentTimeMillis();
        if (this.state != null) {
            // Magnitude, acceleration and time are ignored, so every reported shake sends the same
            // event; with a null state nothing is sent.
            this.state.onEvent(-98);
        }
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000735L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        long nano1 = System.currentTimeMillis();
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // The WRAP_CONTENT values from the constructor are replaced by a fixed 126 size passed
        // through AppHelper.dp2px.
        layoutParams.width = AppHelper.dp2px(126.0F);
        layoutParams.height = AppHelper.dp2px(126.0F);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // A bottom margin of 200 through dp2px lifts the view off the bottom edge while the
        // gravity keeps it horizontally centred.
        layoutParams.setMargins(0, 0, 0, AppHelper.dp2px(200.0F));
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000735L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutParams;
    }
    
    @Override
    public void start() {
        long nano1 = System.currentTimeMillis();
        super.start();
        // Subscribed only after super.start() has run, so shakes are handled once the animation is
        // started.
        ShakeDetector.getInstance().addListener(motionListener, true);
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000735L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void stop() {
        long nano1 = System.currentTimeMillis();
        super.stop();
        // Removes the exact listener instance added in start.
        ShakeDetector.getInstance().removeListener(motionListener);
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000735L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
