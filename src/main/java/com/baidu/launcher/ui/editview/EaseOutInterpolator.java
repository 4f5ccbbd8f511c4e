/*
 * Maps animation progress through (t-1)^5+1, so motion starts fast and eases to a stop; for
 * example, 0.5 gives 0.96875.
 */
package com.baidu.launcher.ui.editview;

import android.view.animation.Interpolator;

class EaseOutInterpolator implements Interpolator{

	public EaseOutInterpolator() {
	}

	@Override
	public float getInterpolation(float input) {
		return (input-1)*(input-1)*(input-1)*(input-1)*(input-1) + 1;
	}
	
}
