/*
 * Runs only when an animation ends and its final value is exactly 0, then calls the stored result
 * callback with null. The event must be a FloatAnimator holding a Float, or the casts throw.
 */
package com.baidu.launcher.ui.homeview;

import com.baidu.launcher.ui.animation.AnimationCallback;
import com.baidu.launcher.ui.animation.AnimationEvent;
import com.baidu.launcher.ui.animation.AnimationResultCallback;
import com.baidu.launcher.ui.animation.FloatAnimator;

/**
 * 动画结束且数值为0时回调
 * 
 */
class AlphaEndListener extends AnimationCallback {
	final CellLayout layout;
	final AnimationResultCallback callback;

	AlphaEndListener(CellLayout cellLayout,
			AnimationResultCallback callback) {
		layout = cellLayout;
		this.callback = callback;
	}

	@Override
	public void onAnimationEnd(AnimationEvent animation) {
		float value = ((Float) ((FloatAnimator) animation)
				.getAnimatedValue())
				.floatValue();
		// Exact float comparison, so a final value such as 0.001 never triggers the result.
		if (value == 0.0F) {
			callback.onResult(null);
		}
	}
}
