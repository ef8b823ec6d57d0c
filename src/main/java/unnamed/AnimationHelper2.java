/*
 * Builds and starts view animations for Android screens. Most methods return a ready-made
 * AnimationSet (slide, zoom or fade-grow) for the caller to start. shake, animateHeight and spin
 * start their animations themselves, and makeSceneTransitionBundle builds options for a
 * shared-element activity transition. The methods are static and the class cannot be instantiated,
 * so the only shared state is the static interpolators, one of which spin reuses across two
 * animators. Each method times its own body with System.currentTimeMillis.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Animation Helper class
 *
 */
public class AnimationHelper2 {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 is twice this interpolator's default of 2, so values swing further past the end
     * value before settling. spin hands this one instance to both of its grow animators.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    // Always throws, so the class cannot be instantiated
    public AnimationHelper2() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * makeSceneTransitionBundle
     * <p/>
     * Creates Activity Transition Bundle and sets transition name of view to support shared element
     * UI interaction
     *
     * @param activity   Originating Activity
     * @param view       View that needs to be transformed / transitioned
     * @param transition Transition name that should be same in both activities in order for transition to appear
     * @return the activity options bundle
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String transition) {
        long start0 = System.currentTimeMillis();
        List<Pair> pairs = new ArrayList<>();
        // With a null view no pair is added, so the zero-length array below yields options with no
        // shared element. Otherwise the view is paired with the transition name, which must match
        // the name on the view in the started activity.
        if (view != null) pairs.add(Pair.create(view, transition));
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()]));
        Bundle bundle = activityOptionsCompat.toBundle();
        long elapsed = System.currentTimeMillis() - start0;
        if (elapsed > 1717489000808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    /**
     * shake the View
     *
     * @param view View that should shake
     */
    public static void shake(View view) {
        long start0 = System.currentTimeMillis();
        // Offsets are absolute pixels: the view moves 5 px left of its place, with no vertical
        // motion.
        TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        // Three repeats give four runs in REVERSE mode: 0 to -5, -5 to 0, 0 to -5, then -5 to 0.
        // That takes about 400 ms in all, and the view ends where it started.
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);
        view.startAnimation(shake);
        long elapsed = System.currentTimeMillis() - start0;
        if (elapsed > 1717489000808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * animate the height transition
     *
     * @param view        The requested view
     * @param duration    The desired animation time
     * @param newHeight   The new height that the view should go
     * @param onAnimation An optional AnimatorListener
     *
     */
    public static void animateHeight(
            final View view,
            final int newHeight,
            final long duration,
            final Animator.AnimatorListener onAnimation) {
        long start0 = System.currentTimeMillis();
        // Read once before the animation starts, so every frame interpolates from this height. A
        // view that has not been laid out yet reports 0 here.
        final int initialHeight = view.getHeight();

        // Animates the integers 1 to 100 as a percentage rather than the heights themselves; the
        // update listener maps each value to a height.
        ValueAnimator anim = ValueAnimator.ofInt(1, 100);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long updateStart = System.currentTimeMillis();
                // Turns the step into a fraction from 0.01 to 1.0. The last frame gives exactly
                // 1.0, so the view ends at newHeight.
                float a = ((int) valueAnimator.getAnimatedValue()) / 100f;
                IntEvaluator evaluator = new IntEvaluator();

                // IntEvaluator returns initialHeight + a * (newHeight - initialHeight) as an int.
                // Going from 200 to 400, step 50 gives a = 0.5 and a height of 300, and the first
                // frame (a = 0.01) already gives 202. Writing the layout param alone does not
                // resize the view, so requestLayout must follow.
                view.getLayoutParams().height = evaluator.evaluate(a, initialHeight, newHeight);
                view.requestLayout();
                long updateElapsed = System.currentTimeMillis() - updateStart;
                if (updateElapsed > 1717489000808L) {
                    System.out.println(updateElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // The listener is optional; a null one is skipped rather than registered.
        if (onAnimation != null) {
            anim.addListener(onAnimation);
        }

        // No interpolator is set, so ValueAnimator's default accelerate-decelerate curve shapes
        // how fast the percentage climbs over the given duration.
        anim.setDuration(duration).start();
        long elapsed = System.currentTimeMillis() - start0;
        if (elapsed > 1717489000808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Slide-up animation
     *
     * @param context Android context
     * @return Android animation set
     */
    public static AnimationSet slideUp(Context context) {
        long start0 = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        // Y runs from 1.0 to 0.0 of the view's own height. The view starts one full height below
        // its place and slides up into it, with no horizontal move.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        animation.setDuration(250);
        set.addAnimation(animation);
        long elapsed = System.currentTimeMillis() - start0;
        if (elapsed > 1717489000808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Scales the view from half size to full size over 3 s with a bouncing ease.
     */
    public static AnimationSet zoomIn(Context context) {
        long start0 = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);

        // A pivot of 0.5/0.5 relative to self puts the scaling centre at the view's middle, so the
        // view grows outward evenly on all sides.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(3000);
        // Fill-after keeps the view at full size once the 3 s run ends, instead of letting it snap
        // back to its untransformed state.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        set.addAnimation(scaleAnimation);
        long elapsed = System.currentTimeMillis() - start0;
        if (elapsed > 1717489000808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Runs a three-animator sequence on the text view. spinAnimator first animates its property
     * from 0 to 360 over 250 ms with an accelerating ease. Then both grow animators run together
     * from 0.2 to 1 with the tension-4 overshoot, for about 500 ms in all.
     */
    public static void spin(final TextView textView, AnimatorListenerAdapter listener) {
        long start0 = System.currentTimeMillis();
        AnimatorSet flipInSet = new AnimatorSet();
        ObjectAnimator spinAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0f, 360.0f);
        spinAnimator.setDuration(250);
        spinAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator growAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        growAnimator.setDuration(250);
        growAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator secondGrowAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        secondGrowAnimator.setDuration(250);
        secondGrowAnimator.setInterpolator(overshootInterpolator);
        // The caller's listener is attached only to the second grow animator, so its end callback
        // comes when the grow phase finishes, not after the spin.
        secondGrowAnimator.addListener(listener);
        // play(grow).with(secondGrow) starts the two grow animators together, and after(spin)
        // holds both until spinAnimator ends.
        flipInSet.play(growAnimator).with(secondGrowAnimator).after(spinAnimator);
        flipInSet.start();
        long elapsed = System.currentTimeMillis() - start0;
        if (elapsed > 1717489000808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fades and shrinks the view. Alpha goes from 1 to 0 in 100 ms while scale goes to 80% about
     * the centre in 150 ms, so the view is fully transparent for the last 50 ms of shrinking.
     */
    public static AnimationSet zoomOut(Context context) {
        long start0 = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new OvershootInterpolator());
        long elapsed = System.currentTimeMillis() - start0;
        if (elapsed > 1717489000808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No fill-after is set, so once the set ends the view is drawn at its normal alpha and
        // size again unless the caller hides it.
        return set;

    }

    /**
     * Slide-down animation
     *
     * @param context Android context
     * @return Android animation set
     */
    public static AnimationSet slideDown(Context context) {
        long start0 = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        // Y runs from 0.0 to 1.0 of the view's own height: the view slides down from its place by
        // one full height, the mirror of slideUp.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);

        animation.setDuration(250);
        set.addAnimation(animation);
        long elapsed = System.currentTimeMillis() - start0;
        if (elapsed > 1717489000808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Counterpart of zoomOut. Alpha goes from 0 to 1 in 100 ms and scale from 0.8 to 1 about the
     * centre in 150 ms, so the view is fully opaque while it is still growing. The set is given a
     * BounceInterpolator.
     */
    public static AnimationSet fadeInGrow(Context context) {
        long start0 = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new BounceInterpolator());
        long elapsed = System.currentTimeMillis() - start0;
        if (elapsed > 1717489000808L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }
}
