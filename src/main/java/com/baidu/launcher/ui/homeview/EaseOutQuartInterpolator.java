/*
 * Decelerating curve: 0 maps to 0 and 1 maps to 1, while 0.5 becomes -0.5, whose fifth power is
 * -0.03125, giving 0.96875.
 */
package com.baidu.launcher.ui.homeview;

import android.view.animation.Interpolator;

class EaseOutQuartInterpolator implements Interpolator {
	public EaseOutQuartInterpolator() {
	}

	// (t - 1)^5 + 1
	@Override
	public float getInterpolation(float f) {
		f--;
		return f * (f * f * f * f) + 1.0F;
	}

}
