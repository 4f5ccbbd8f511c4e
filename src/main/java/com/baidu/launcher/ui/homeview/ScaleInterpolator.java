/*
 * Maps animation progress through a curve shaped by the stored focal length.
 */
package com.baidu.launcher.ui.homeview;

import android.animation.TimeInterpolator;

/**
 * Eases the shrink of a page sliding off: like a point moving away from a viewer at the given
 * focal length, fast at first and slower later; 0 maps to 0 and 1 to 1.
 */
class ScaleInterpolator implements TimeInterpolator {
	private final float focalLength;

	ScaleInterpolator(float focalLength) {
		this.focalLength = focalLength;
	}

	@Override
	public float getInterpolation(float input) {
		// The divisor is the numerator at input 1; with focalLength 1, input 0.5 gives (1 - 1/1.5)
		// / 0.5 ≈ 0.67.
		return (1.0f - focalLength / (focalLength + input))
				/ (1.0f - focalLength / (focalLength + 1.0f));
	}
}
