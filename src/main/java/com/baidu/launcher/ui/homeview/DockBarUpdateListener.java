package com.baidu.launcher.ui.homeview;

import com.baidu.launcher.ui.animation.AnimatorUpdateListener;
import com.baidu.launcher.ui.animation.FloatAnimator;

class DockBarUpdateListener implements AnimatorUpdateListener {
	final DockBar bar;

	DockBarUpdateListener(DockBar dockBar) {
		bar = dockBar;
	}

	@Override
	public void onAnimationUpdate(FloatAnimator animator) {
		// Moves each item between posX and targetX; with 10 to 50 and fraction 0.5 it sits at 30.
		float fraction = ((Float) animator.getAnimatedValue())
				.floatValue();
		for (DockBarItem item : bar.items) {
			item.animX = (int) (item.posX
					+ (item.targetX - item.posX) * fraction);
		}

		bar.requestLayout();
	}
}
