/*
 * A Lottie-based floating widget that turns phone shakes into an event on its state. start
 * subscribes dispatchListener to the ShakeDetector singleton and stop removes that same instance,
 * so the two calls must be paired. Until stop runs, the singleton keeps a reference to this view
 * through the lambda. getLayoutParams places the widget as a fixed 200dp square, centred
 * horizontally, at the bottom, with a 200dp bottom margin.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 浮动广告，摇一摇
 */
public class FloatingAdView2 extends LottieAnimationWidget {

    /**
     * 当监听到摇动手机消息的时候触发
     */
    private final ShakeDetector.OnShakeListener dispatchListener = (x, y, z) -> onMotionChanged(x, y, z);

    /**
     * All arguments go unchanged to LottieAnimationWidget; this class adds no state beyond
     * dispatchListener.
     */
    public FloatingAdView2(String lottiePath, String imgDir, long showDialogTime, long effectViewShowTime, AdEventListener2 listener) {
        super(lottiePath, imgDir, showDialogTime, effectViewShowTime, listener);
    }

    /**
     * The axis values are ignored, so any shake callback produces event -98. The event is dropped
     * when state is null.
     */
    private void onMotionChanged(float x, float y, float z) {
        long startTime = System.currentTimeMillis();
        if (state != null) {
            state.onEvent(-98);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000734L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        long startTime = System.currentTimeMillis();
        // Starts as WRAP_CONTENT, but width and height are overwritten just below. Because result
        // is typed as ViewGroup.LayoutParams, it is cast to set gravity and margins and again on
        // return.
        ViewGroup.LayoutParams result = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        result.width = AppHelper.dp2px(200);
        result.height = AppHelper.dp2px(200);
        ((FrameLayout.LayoutParams) result).gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        ((FrameLayout.LayoutParams) result).setMargins(0, 0, 0, AppHelper.dp2px(200));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000734L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return (FrameLayout.LayoutParams) result;
    }

    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        super.start();
        // Subscribes only after super.start() has run. Passing the final field lets stop remove
        // exactly this instance.
        ShakeDetector.getInstance().addListener(dispatchListener, true);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000734L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
    }

    @Override
    public void stop() {
        long startTime = System.currentTimeMillis();
        super.stop();
        // Removes the same instance added in start, dropping the singleton's reference to this
        // view.
        ShakeDetector.getInstance().removeListener(dispatchListener);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000734L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
    }
}
