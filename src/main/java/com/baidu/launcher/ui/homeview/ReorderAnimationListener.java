/*
 * End callback for a layout-params move. Unless the run was cancelled, it sets canLayout and
 * requests layout. In every case it drops the params' entry from the layout's paramsAnimators map.
 */
package com.baidu.launcher.ui.homeview;

import android.view.View;

import com.baidu.launcher.ui.animation.AnimationCallback;
import com.baidu.launcher.ui.animation.AnimationEvent;

/**
 * 排序动画结束回调
 *
 */
class ReorderAnimationListener extends AnimationCallback {
	final CellLayout layout;
	final CellLayout.LayoutParams params;
	final View view;
	boolean cancelled;

	ReorderAnimationListener(CellLayout cellLayout,
			CellLayout.LayoutParams params, View targetView) {
		cancelled = false;
		layout = cellLayout;
		this.params = params;
		view = targetView;
	}

	@Override
	public void onAnimationEnd(AnimationEvent animation) {
		// Once onAnimationCancel has set cancelled, a later end skips the layout step but still
		// clears the map entry.
		if (!cancelled) {
			params.canLayout = true;
			view.requestLayout();
		}
		if (layout.paramsAnimators.containsKey(params)) {
			layout.paramsAnimators.remove(params);
		}
	}

	@Override
	public void onAnimationCancel(AnimationEvent animation) {
		cancelled = true;
	}
}
