/*
 * Shows a full-screen animated ad overlay built on PausableTimer. createView inflates the layout
 * and wires the clicks; onStart starts a four-second counter and a looping Lottie animation, and
 * onStop cancels the animation and pauses the counter. Each tick writes the elapsed seconds into
 * the bubble text. Events go to the listener in state: a body tap sends the view's id, the close
 * button ends the segment, and a stop without a close sends -99.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.adsource.meteorsource.R;

import java.util.Locale;

public class FortuneBagAdView extends PausableTimer {

    /**
     * Counts countdownMillis in one-second steps. It is created in the constructor, started in
     * onStart and paused in onStop.
     */
    private final IntervalTimer countDownHelper;

    private TextView bubbleText;
    private LottieAnimationView animationView;
    private final long countdownMillis = 4000;
    /**
     * Only the close button sets this, which lets onStop tell a user close from any other stop.
     */
    private boolean clicked = false;

    public FortuneBagAdView(long duration, long interval, AdEventListener2 state) {
        super(duration, interval, state);

        countDownHelper = new IntervalTimer(countdownMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();

                // No view may have been inflated when a tick arrives, so a null bubble is skipped.
                if (getBubbleText(FortuneBagAdView.this) != null) {
                    // Turns the time left into time elapsed: with 2500 ms left, 4000 - 2500 = 1500
                    // ms, which integer division shows as 1 second.
                    long time = countdownMillis - millisUntilFinished;
                    long totalSeconds = time / 1000;
                    getBubbleText(FortuneBagAdView.this).setText(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), totalSeconds));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000734L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // The final text is set only when zero time remains; a finish with time left keeps
                // the last tick's text.
                if (getBubbleText(FortuneBagAdView.this) != null && millisUntilFinished == 0) {
                    getBubbleText(FortuneBagAdView.this).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000734L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

    }

    @Override
    public View createView(Context context) {
        long startTime = System.currentTimeMillis();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.meteor_anim_fortune_bag_land, null, false);
        // onStart and the counter callbacks use these references; before createView they are null,
        // and those callers check for that.
        animationView = view.findViewById(R.id.meteor_lottie_view);
        bubbleText = view.findViewById(R.id.meteor_bubble_text);
        // A tap on the layout root sends its id, while the close button has its own listener that
        // ends the segment.
        view.setOnClickListener(this::onBodyClicked);
        view.findViewById(R.id.meteor_close).setOnClickListener(this::onCloseClicked);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();

        // The counter starts even when no view exists yet; its callbacks then skip the text
        // update.
        countDownHelper.start();
        if (animationView != null) {

            // The animation loops until onStop cancels it.
            animationView.setRepeatCount(ValueAnimator.INFINITE);
            animationView.setRepeatMode(ValueAnimator.RESTART);
            animationView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
            animationView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            animationView.playAnimation();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        if (animationView != null) {
            animationView.cancelAnimation();
        }
        countDownHelper.pause();
        // Not closed by the user: report with the fixed code -99
        if (!clicked) {
            if (this.state != null) {
                this.state.onEvent(-99);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        long startTime = System.currentTimeMillis();
        // The overlay fills its parent in both directions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    @SensorsDataInstrumented
    private void onBodyClicked(View clickedView) {
        long startTime = System.currentTimeMillis();

        // The clicked view is the layout root, so its id is the event code listeners receive for
        // body taps.
        if (this.state != null) {
            this.state.onEvent(clickedView.getId());
        }
        // The tap is reported to Sensors Data analytics after the listener has been told.
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View clickedView) {
        long startTime = System.currentTimeMillis();
        // The flag is set before the listener is notified, so if that call leads to onStop, the
        // stop sees the close and sends no -99.
        clicked = true;
        if (this.state != null) {
            this.state.onSegmentEnded(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor the counter callbacks use to read bubbleText; a null adView throws
     * NullPointerException.
     */
    public static TextView getBubbleText(FortuneBagAdView adView) {
        long startTime = System.currentTimeMillis();
        TextView textView = adView.bubbleText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
