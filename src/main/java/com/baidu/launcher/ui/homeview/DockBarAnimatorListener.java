/*
 * Calls finishShift on the dock bar both when the animation ends normally and when it is
 * cancelled, so that step runs however the animation stops.
 */
package com.baidu.launcher.ui.homeview;

import com.baidu.launcher.ui.animation.AnimationCallback;
import com.baidu.launcher.ui.animation.AnimationEvent;

class DockBarAnimatorListener extends AnimationCallback {
	final DockBar bar;

	DockBarAnimatorListener(DockBar dockBar) {
		bar = dockBar;
	}

	@Override
	public void onAnimationEnd(AnimationEvent animation) {
		bar.finishShift();
	}

	@Override
	public void onAnimationCancel(AnimationEvent animation) {
		bar.finishShift();
	}
}
