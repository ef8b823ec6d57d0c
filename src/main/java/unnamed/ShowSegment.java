/*
 * Shows a full-screen, centered Lottie animation as one timed segment of a PausableTimer, built
 * from the given segment duration, total duration and result listener. createView must run first:
 * it inflates the layout, keeps the animation view and wires the click handlers. onStart loops the
 * animation and scales the view in, and onStop cancels it. A click on the view body reports the
 * view id through the inherited state, and the close button asks that state to end this segment;
 * both clicks are also sent to the analytics helper.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.adsource.meteorsource.R;

public class ShowSegment extends PausableTimer {
    /**
     * Set only by createView and null until then; onStart and onStop skip their animation work
     * while it is null.
     */
    private LottieAnimationView animationView;

    public ShowSegment(long duration, long totalDuration, AdEventListener2 showResult) {
        super(duration, totalDuration, showResult);
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        long startTime = System.currentTimeMillis();
        // Fills the parent on both axes with centered gravity, so the segment covers whatever
        // container it is added to.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000735L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutParams;
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        if (animationView != null) {
            // Loops the Lottie animation without end, restarting from the first frame each cycle,
            // until onStop cancels it.
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.setRepeatMode(LottieDrawable.RESTART);
            animationView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
            animationView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            animationView.playAnimation();
            // Logs the view's measured size and the screen size side by side.
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + animationView.getMeasuredWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + animationView.getMeasuredHeight());
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + animationView.getResources().getDisplayMetrics().widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + animationView.getResources().getDisplayMetrics().heightPixels);
            // Scales from 0 to full size about the view's center (pivot 0.5 of its own width and
            // height), runs once for 300 ms, and fillAfter keeps the final full-scale transform
            // applied.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);
            scaleAnimation.setRepeatCount(0);
            scaleAnimation.setFillAfter(true);
            animationView.startAnimation(scaleAnimation);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000735L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        if (animationView != null) {
            animationView.cancelAnimation();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000735L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        long startTime = System.currentTimeMillis();
        // With no state set, the click is only tracked and the segment keeps running.
        if (state != null) {
            state.onSegmentEnded(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000735L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onContentClick(View view) {
        long startTime = System.currentTimeMillis();
        if (state != null) {
            // Passes the clicked view's id; from the root listener this is the inflated root's id,
            // not a child's.
            state.onEvent(view.getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000735L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View createView(Context context) {
        long startTime = System.currentTimeMillis();
        // Inflated with no parent, so the XML root's layout params are not applied and the view is
        // not attached here.
        View meteor_anim_view = LayoutInflater.from(context).inflate(R.layout.meteor_anim_fortune_bag, null, false);
        animationView = meteor_anim_view.findViewById(R.id.meteor_lottie_view);
        // A click anywhere on the root counts as a content click; the close button has its own
        // listener and ends the segment instead.
        meteor_anim_view.setOnClickListener(v -> onContentClick(v));
        meteor_anim_view.findViewById(R.id.meteor_close).setOnClickListener(v -> onCloseClick(v));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000735L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return meteor_anim_view;
    }
}
