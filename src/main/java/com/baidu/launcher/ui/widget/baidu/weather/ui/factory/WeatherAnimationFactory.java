/*
 * Builds the weather widget's animations in two families: view Animations (alpha, translate and
 * scale, combined in AnimationSets) that callers start on a view, and property Animators on
 * translationX, translationY, rotation and alpha, combined in AnimatorSets. Every AnimatorSet
 * returned here carries a WeatherAnimatorListener that sets the target view GONE when the set
 * ends. Custom interpolators shape the effects: parabolic or triangular pulses, and a
 * hold-then-fade curve for alpha. The star, show and disappear builders reuse
 * getTranslateAnimation and getAlphaAnimation.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui.factory;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class WeatherAnimationFactory {

	private WeatherAnimationFactory() {

	}

	/**
	 * Fades between two alpha values at constant speed over the given milliseconds.
	 */
	public final static Animation getAlphaAnimation(float from, float to,
			long durationMillis) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
		alphaAnimation.setDuration(durationMillis);
		alphaAnimation.setInterpolator(new LinearInterpolator());
		return alphaAnimation;
	}

	/** 夜间流星运动动画 **/
	public static AnimatorSet getNightMeteorAnimation(View targetView, float fromX,
													  float toX, float fromY, float toY) {


		AnimatorSet animatorSet = new AnimatorSet();
		// The meteor travels from (fromX, fromY) to (toX, toY) in 1000 ms, eased by
		// ValueAnimator's default interpolator because none is set on these two.
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(targetView, "translationX", fromX, toX);
		animatorX.setDuration(1000);
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(targetView, "translationY", fromY, toY);
		animatorY.setDuration(1000);

		ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(targetView, "alpha", 1, 0.01f);
		animatorAlpha.setDuration(1000);
		// Maps elapsed fraction to progress along alpha 1 to 0.01, so the meteor stays visible
		// while it moves and fades only at the tail.
		animatorAlpha.setInterpolator(new TimeInterpolator() {
			@Override
			public float getInterpolation(float input) {
				// 前 88.8% 保持几乎不透明，之后线性淡出
				if (input < 0.888f) {
					return 0.001f;
				} else {
					// Example: input 0.944 gives tmp 0.056 / 0.112 = 0.5 and returns 0.5, so alpha
					// is about 0.505; input 1 returns 1 and alpha reaches 0.01.
					float tmp = (1.0f - input) / (1.0f - 0.888f);
					return 1.0f - tmp;
				}
			}
		});


		// All three children last 1000 ms, so the set ends at 1000 ms and the listener then hides
		// the view.
		animatorSet.playTogether(animatorX, animatorY, animatorAlpha);
		animatorSet.addListener(new WeatherAnimatorListener(targetView));
		return animatorSet;
	}

	/** 夜间月亮动画 **/
	public static AnimationSet getNightMoonAnimation() {
		// false lets each child keep its own interpolator instead of sharing the set's.
		AnimationSet animationSet = new AnimationSet(false);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		// 正向叠加
		alphaAnimation.setInterpolator(new Interpolator() {
			// Parabolic pulse: 0 at input 0, peak 1 at 0.5, back to 0 at 1; inputs 0.25 and 0.75
			// both give 0.25, so alpha rises and falls symmetrically.
			public float getInterpolation(float input) {
				if (input <= 0.5f) {
					return 4.0f * input * input;
				} else {
					return 4.0f * (1.0f - input) * (1.0f - input);
				}
			}
		});

		animationSet.addAnimation(alphaAnimation);
		// The set passes this duration to its child, so the moon pulse lasts 1200 ms.
		animationSet.setDuration(1200);
		return animationSet;
	}

	/** 夜间星光动画 **/
	public static AnimationSet getNightStarAnimation(float x, float y) {
		AnimationSet animationSet = new AnimationSet(false);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		// 正向叠加
		alphaAnimation.setInterpolator(new Interpolator() {
			// Triangular pulse: input 0.25 gives 0.5, 0.5 gives 1, 0.75 gives 0.5, so the star
			// brightens and dims linearly.
			public float getInterpolation(float input) {
				if (input < 0.5) {
					return 2.0f * input;
				} else {
					return 2.0f * (1.0f - input);
				}
			}
		});
		alphaAnimation.setDuration(1500);
		// Equal start and end deltas hold the star at offset (x, y) for the same 1500 ms the
		// twinkle runs.
		animationSet.addAnimation(getTranslateAnimation(x, x, y, y, 1500));
		animationSet.addAnimation(alphaAnimation);
		return animationSet;
	}

	/** 白天太阳A动画 **/
	public static AnimationSet getSunALightAnimation() {
		AnimationSet animationSet = new AnimationSet(false);
		// Scales from half to full size around the view's centre, pivot 0.5 of its own width and
		// height.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f,
				1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setInterpolator(new Interpolator() {
			// Same parabola as the moon, so scale goes 0.5 to 1 and back; input 0.25 gives
			// progress 0.25 and scale 0.625.
			public float getInterpolation(float input) {
				if (input <= 0.5f) {
					return 4.0f * input * input;
				} else {
					return 4.0f * (1.0f - input) * (1.0f - input);
				}
			}
		});

		animationSet.addAnimation(scaleAnimation);
		animationSet.setDuration(1500);
		return animationSet;
	}


	public static AnimatorSet getSunLightBAnimator(View targetView, float targetX,
												   float targetY) {


		// Sweeps -60 to 60 degrees in 1600 ms, then holds at 60 while the 1800 ms fade finishes.
		ObjectAnimator animatorR = ObjectAnimator.ofFloat(targetView, "rotation", -60, 60);
		animatorR.setDuration(1600);

		ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(targetView, "alpha", 1, 0.01f);
		animatorAlpha.setDuration(1800);
		animatorAlpha.setInterpolator(new TimeInterpolator() {
			@Override
			public float getInterpolation(float input) {
				// 前 88.8% 保持几乎不透明，之后线性淡出
				if (input < 0.888f) {
					return 0.001f;
				} else {
					float tmp = (1.0f - input) / (1.0f - 0.888f);
					return 1.0f - tmp;
				}
			}
		});

		// Equal start and end values pin the view at (targetX, targetY) for the whole 1800 ms.
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(targetView, "translationX", targetX, targetX);
		animatorX.setDuration(1800);

		ObjectAnimator animatorY = ObjectAnimator.ofFloat(targetView, "translationY", targetY, targetY);
		animatorY.setDuration(1800);

		AnimatorSet animatorSet = new AnimatorSet();
		// The set ends with its longest children at 1800 ms, after which the listener sets the
		// view GONE.
		animatorSet.playTogether(animatorAlpha, animatorR, animatorX, animatorY);
		animatorSet.addListener(new WeatherAnimatorListener(targetView));
		return animatorSet;
	}

	/** 白天太阳星光动画 **/
	public static AnimatorSet getSunStarAnimation(View targetView, float targetX,
														float targetY) {
		ObjectAnimator animatorR = ObjectAnimator.ofFloat(targetView, "rotation", 0, 45);
		animatorR.setDuration(1600);

		ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(targetView, "alpha", 1, 0.01f);
		animatorAlpha.setDuration(1800);
		animatorAlpha.setInterpolator(new TimeInterpolator() {
			@Override
			public float getInterpolation(float input) {
				// 前 88.8% 保持几乎不透明，之后线性淡出
				if (input < 0.888f) {
					return 0.001f;
				} else {
					float tmp = (1.0f - input) / (1.0f - 0.888f);
					return 1.0f - tmp;
				}
			}
		});

		ObjectAnimator animatorX = ObjectAnimator.ofFloat(targetView, "translationX", targetX, targetX);
		animatorX.setDuration(1800);

		ObjectAnimator animatorY = ObjectAnimator.ofFloat(targetView, "translationY", targetY, targetY);
		animatorY.setDuration(1800);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(animatorAlpha, animatorR, animatorX, animatorY);
		animatorSet.addListener(new WeatherAnimatorListener(targetView));
		return animatorSet;
	}

	/**
	 * Deltas are pixel offsets from the view's laid-out position.
	 */
	public final static Animation getTranslateAnimation(float fromXDelta,
			float toXDelta, float fromYDelta, float toYDelta,
			long durationMillis) {
		TranslateAnimation translateAnimation = new TranslateAnimation(
				fromXDelta, toXDelta, fromYDelta, toYDelta);
		translateAnimation.setDuration(durationMillis);
		translateAnimation.setInterpolator(new LinearInterpolator());
		return translateAnimation;
	}

	public final static Animation getTranslateDisappearAnimation(
			float fromXDelta, float toXDelta, float fromYDelta,
			float toYDelta, long mDuration) {
		// Both children start together; the 1.0 to 0.0 fade always lasts 200 ms, whatever
		// mDuration the translation uses.
		AnimationSet animationSet = new AnimationSet(false);
		Animation translateAnimation = getTranslateAnimation(fromXDelta,
				toXDelta, fromYDelta, toYDelta, mDuration);
		Animation alphaAnimation = getAlphaAnimation(1.0f, 0.0f, 200);
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);

		return animationSet;
	}

	public final static Animation getTranslateShowAnimation(float fromXDelta,
			float toXDelta, float fromYDelta, float toYDelta, long mDuration) {
		AnimationSet animationSet = new AnimationSet(false);
		Animation translateAnimation = getTranslateAnimation(fromXDelta,
				toXDelta, fromYDelta, toYDelta, mDuration);
		// The 200 ms fade from 0.0 to 1.0 begins together with the translation.
		Animation alphaAnimation = getAlphaAnimation(0.0f, 1.0f, 200);
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);

		return animationSet;
	}
	/**
	 * Keeps the animated view so it can be hidden when its AnimatorSet ends; the other callbacks
	 * do nothing.
	 */
	static class WeatherAnimatorListener implements Animator.AnimatorListener{
		private View mView;
		public WeatherAnimatorListener(View view){
			mView = view;
		}
		@Override
		public void onAnimationStart(Animator animation) {

		}

		@Override
		public void onAnimationEnd(Animator animation) {
			// Animator.cancel() also reaches this callback after onAnimationCancel, so a cancelled
			// set hides the view too.
			mView.setVisibility(View.GONE);
		}

		@Override
		public void onAnimationCancel(Animator animation) {

		}

		@Override
		public void onAnimationRepeat(Animator animation) {

		}
	}
}
