/*
 * On each repeat of a reorder loop, resets the start translation and scale to rest. Later swings
 * then run between rest and the target instead of the view's earlier offset.
 */
package com.baidu.launcher.ui.homeview;

import com.baidu.launcher.ui.animation.AnimationCallback;
import com.baidu.launcher.ui.animation.AnimationEvent;

class ReorderEndListener extends AnimationCallback {
	final ReorderAnimation animation;

	ReorderEndListener(ReorderAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationRepeat(AnimationEvent event) {
		animation.startX = 0.0F;
		animation.startY = 0.0F;
		animation.startScale = 1.0F;
	}
}
