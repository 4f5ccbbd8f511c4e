package com.baidu.launcher.ui.homeview;

import com.baidu.launcher.ui.animation.AnimatorUpdateListener;
import com.baidu.launcher.ui.animation.FloatAnimator;

class DockBarUpdateListener implements AnimatorUpdateListener {
	final DockBar bar;

	DockBarUpdateListener(DockBar dockbar) {
		bar = dockbar;
	}

	@Override
	public void onAnimationUpdate(FloatAnimator floatanimator) {
		// Moves each item between posX and targetX; with 10 to 50 and f 0.5 it sits at 30.
		float f = ((Float) floatanimator.getAnimatedValue())
				.floatValue();
		for (DockBarItem dockbaritem : bar.items) {
			dockbaritem.animX = (int) (dockbaritem.posX
					+ (dockbaritem.targetX - dockbaritem.posX) * f);
		}

		bar.requestLayout();
	}
}
