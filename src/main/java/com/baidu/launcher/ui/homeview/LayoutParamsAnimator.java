package com.baidu.launcher.ui.homeview;

import android.view.View;

import com.baidu.launcher.ui.animation.AnimatorUpdateListener;
import com.baidu.launcher.ui.animation.FloatAnimator;

/**
 * 布局位置过渡动画
 *
 */
class LayoutParamsAnimator implements AnimatorUpdateListener {
	final CellLayout layout;
	final CellLayout.LayoutParams params;
	final int startLeft;
	final int endLeft;
	final int startTop;
	final int endTop;
	final View view;

	LayoutParamsAnimator(CellLayout cellLayout,
			CellLayout.LayoutParams layoutparams, int i, int j, int k,
			int l, View targetView) {
		layout = cellLayout;
		params = layoutparams;
		startLeft = i;
		endLeft = j;
		startTop = k;
		endTop = l;
		view = targetView;
	}

	/**
	 * Linear blend from start to end; with start 0, end 100 and f 0.25 the position becomes 25.
	 */
	@Override
	public void onAnimationUpdate(FloatAnimator floatanimator) {
		float f = ((Float) floatanimator.getAnimatedValue()).floatValue();
		params.x = (int) ((1.0F - f) * (float) startLeft + f * (float) endLeft);
		params.y = (int) ((1.0F - f) * (float) startTop + f * (float) endTop);
		// Layout parameters changed, so a new layout pass is needed to move the view.
		view.requestLayout();
	}
}
