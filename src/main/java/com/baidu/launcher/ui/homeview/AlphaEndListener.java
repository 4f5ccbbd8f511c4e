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
			AnimationResultCallback animationresultcallback) {
		layout = cellLayout;
		callback = animationresultcallback;
	}

	/**
	 * Fires the callback only when the animation ended at exactly 0, e.g. a full fade-out; ending
	 * anywhere else calls nothing.
	 */
	@Override
	public void onAnimationEnd(AnimationEvent animationevent) {
		float f = ((Float) ((FloatAnimator) animationevent)
				.getAnimatedValue())
				.floatValue();
		if (f == 0.0F) {
			callback.onResult(null);
		}
	}
}
