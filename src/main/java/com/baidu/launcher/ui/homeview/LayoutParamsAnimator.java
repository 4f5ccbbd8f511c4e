/*
 * Moves a child between two layout positions over an animation. On each frame it blends the start
 * and end left and top values by the animated fraction, writes them into the params' x and y
 * fields, and asks the view to lay out again.
 */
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
			CellLayout.LayoutParams params, int startLeft, int endLeft, int startTop,
			int endTop, View targetView) {
		layout = cellLayout;
		this.params = params;
		this.startLeft = startLeft;
		this.endLeft = endLeft;
		this.startTop = startTop;
		this.endTop = endTop;
		view = targetView;
	}

	/**
	 * Linear blend from start to end; with start 0, end 100 and fraction 0.25 the position becomes
	 * 25.
	 */
	@Override
	public void onAnimationUpdate(FloatAnimator animator) {
		float fraction = ((Float) animator.getAnimatedValue()).floatValue();
		// The int cast truncates toward zero, so 12.7 becomes 12. Fractions outside 0 to 1 go past
		// the end points.
		params.x = (int) ((1.0F - fraction) * (float) startLeft + fraction * (float) endLeft);
		params.y = (int) ((1.0F - fraction) * (float) startTop + fraction * (float) endTop);
		view.requestLayout();
	}
}
