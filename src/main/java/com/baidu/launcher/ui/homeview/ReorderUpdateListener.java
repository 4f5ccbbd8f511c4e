/*
 * Per-frame update for ReorderAnimation that blends the view's translation and uniform scale from
 * the stored start values toward the targets by the animated fraction.
 */
package com.baidu.launcher.ui.homeview;

import com.baidu.launcher.ui.animation.AnimatorUpdateListener;
import com.baidu.launcher.ui.animation.FloatAnimator;

class ReorderUpdateListener implements AnimatorUpdateListener {
	final ReorderAnimation animation;

	ReorderUpdateListener(ReorderAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationUpdate(FloatAnimator animator) {
		float fraction = ((Float) animator.getAnimatedValue()).floatValue();
		float translationX = fraction * animation.targetX + (1.0F - fraction) * animation.startX;
		float translationY = fraction * animation.targetY + (1.0F - fraction) * animation.startY;
		animation.view.setTranslationX(translationX);
		animation.view.setTranslationY(translationY);
		// scaleDelta serves as the end scale: with startScale 1, scaleDelta 0.98 and fraction 0.5,
		// the scale is 0.49 + 0.5 = 0.99.
		float targetPart = fraction * animation.scaleDelta;
		float scale = targetPart + (1.0F - fraction) * animation.startScale;
		animation.view.setScaleX(scale);
		animation.view.setScaleY(scale);
	}
}
