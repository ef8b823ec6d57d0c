/*
 * Builds and runs view animations through static methods only. Some methods return an AnimationSet
 * that the caller must attach to a view and start. Others (shakeView, animateHeight,
 * rotateAndScale) start the animation on the given view themselves. makeSceneTransitionBundle
 * packages an optional shared element into options for an activity scene transition. The
 * interpolator fields are shared by every call to rotateAndScale rather than created per call.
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

public class AnimationHelper {

	/**
	 * The constructor always throws, so the class can only be used through its static members.
	 */
	public AnimationHelper() {

		throw new UnsupportedOperationException(DecodeStringManager.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Returns the options bundle for starting an activity with a scene transition. When v is null
	 * the pair list stays empty, so a zero-length array of shared elements is passed.
	 */
	public static Bundle makeSceneTransitionBundle(Activity activity, View v, String transitionName) {

		List<Pair<View, String>> transitionViews = new ArrayList<>();

		if(v != null) {
			transitionViews.add(Pair.create(v, transitionName));
		}
		ActivityOptionsCompat transitionAnim = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionViews.toArray(new Pair[transitionViews.size()]));
		return transitionAnim.toBundle();
	}

	/**
	 * Moves the view 5 pixels left and back. With REVERSE and a repeat count of 3, the 100 ms run
	 * plays four times (left, back, left, back), so the shake takes about 400 ms and ends at the
	 * start position. The overshoot interpolator pushes each leftward run slightly past -5.
	 */
	public static void shakeView(View view) {

		TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, -5.0f, 0.0f, 0.0f);
		OvershootInterpolator k8 = new OvershootInterpolator();
		translateAnimation.setInterpolator(k8);
		translateAnimation.setDuration(100L);
		translateAnimation.setRepeatCount(3);
		translateAnimation.setRepeatMode(Animation.REVERSE);
		view.startAnimation(translateAnimation);
	}

	/**
	 * Animates the layout height from the view's current height to newHeight over duration. A
	 * non-null listener receives the animator's lifecycle callbacks. The view must already have
	 * layout params.
	 */
	public static void animateHeight(final View view, final int newHeight, long duration, Animator.AnimatorListener listener) {

		final int oldHeight = view.getHeight();

		// The animator only counts from 1 to 100, and each value becomes a fraction of the height
		// change. With oldHeight 200 and newHeight 400, value 50 gives 0.5 and 200 + 0.5 * 200 =
		// 300; the first value 1 already gives 202, and the last gives exactly 400.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float animatedValue = (int)animation.getAnimatedValue();
				float fraction = animatedValue / (float) 100; //缩放值
				IntEvaluator intEvaluator = new IntEvaluator();
				view.getLayoutParams().height = intEvaluator.evaluate(fraction, oldHeight, newHeight);
				// Setting the height field alone does not re-measure the view, so a layout pass is
				// requested on every step.
				view.requestLayout();
			}
		});
		if(listener != null) {
			valueAnimator.addListener(listener);
		}
		valueAnimator.setDuration(duration).start();
	}


	/**
	 * Returns a set that moves the view's Y from one full own height below its place (1.0 relative
	 * to self) up to 0 over 250 ms.
	 */
	public static AnimationSet slideUpIn(Context ctx) {
		AnimationSet myAnimationSet = new AnimationSet(ctx,null);
		TranslateAnimation mShowAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f
		);
		mShowAction.setDuration(250);
		myAnimationSet.addAnimation(mShowAction);
		return myAnimationSet;
	}

	/**
	 * The returned set holds the scale animation: the view grows from half size to full size about
	 * its centre over 3 seconds with a bouncing curve. fillAfter keeps the final scale once it
	 * ends.
	 */
	public static AnimationSet bounceScaleIn(Context ctx) {
		AnimationSet myAnimationSet = new AnimationSet(ctx,null);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f,1f,0.5f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		scaleAnimation.setDuration(3000);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setFillBefore(false);
		scaleAnimation.setInterpolator(new BounceInterpolator());

		myAnimationSet.addAnimation(scaleAnimation);
		return myAnimationSet;
	}

	/**
	 * The overshoot tension of 4 makes the two 0.2-to-1.0 animators in rotateAndScale run past 1.0
	 * before settling.
	 */
	private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
	private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
	private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator( 4 );

	/**
	 * First runs the 0-to-360 animator for 250 ms with acceleration, then the two 0.2-to-1.0
	 * animators together, so the whole sequence lasts about 500 ms. animatorListener is attached
	 * only to the third animator, so its end callback marks the end of the second phase.
	 */
	public static void rotateAndScale(TextView titleText, AnimatorListenerAdapter animatorListener) {

		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator ofFloat = ObjectAnimator.ofFloat(titleText, DecodeStringManager.decode(new byte[]{}, new byte[]{}), new float[]{0.0f, 360.0f});
		ofFloat.setDuration(250L);
		ofFloat.setInterpolator(accelerateInterpolator);
		ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(titleText, DecodeStringManager.decode(new byte[]{}, new byte[]{}), new float[]{0.2f, 1.0f});
		ofFloat2.setDuration(250L);
		ofFloat2.setInterpolator(overshootInterpolator);
		ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(titleText, DecodeStringManager.decode(new byte[]{}, new byte[]{}), new float[]{0.2f, 1.0f});
		ofFloat3.setDuration(250L);
		ofFloat3.setInterpolator(overshootInterpolator);
		ofFloat3.addListener(animatorListener);
		// play(a).with(b).after(c) starts a and b together once c has ended.
		animatorSet.play(ofFloat2).with(ofFloat3).after(ofFloat);
		animatorSet.start();
	}


	/**
	 * Returns a fade to invisible combined with a shrink to 80% about the centre. The alpha part
	 * ends at 100 ms and the scale part at 150 ms. The overshoot interpolator is set on the set
	 * rather than on each child.
	 */
	public static AnimationSet fadeOutShrink(Context ctx) {
		AnimationSet animationSet = new AnimationSet(ctx, null);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.f, 0.f);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1f,0.8f,1f,0.8f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		alphaAnimation.setDuration(100);
		scaleAnimation.setDuration(150);

		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		animationSet.setInterpolator(new OvershootInterpolator());
		return animationSet;
	}


	/**
	 * Returns the mirror of slideUpIn: Y moves from 0 to one full own height down over 250 ms.
	 */
	public static AnimationSet slideDownOut(Context ctx) {
		AnimationSet myAnimationSet = new AnimationSet(ctx,null);
		TranslateAnimation mShowAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.f
		);
		mShowAction.setDuration(250);

		myAnimationSet.addAnimation(mShowAction);
		return myAnimationSet;
	}


	/**
	 * Returns the reverse of fadeOutShrink: the view fades in while growing from 80% to full size.
	 * The bounce interpolator is set on the set.
	 */
	public static AnimationSet fadeInGrow(Context ctx) {
		AnimationSet animationSet = new AnimationSet(ctx, null);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.f, 1.f);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f,1f,0.8f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		alphaAnimation.setDuration(100);
		scaleAnimation.setDuration(150);

		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		animationSet.setInterpolator(new BounceInterpolator());
		return animationSet;
	}
}
