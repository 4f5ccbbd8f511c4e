/*
 * Quintic ease-out 1+(t-1)^5, fast at first and slowing to 1; t=0.5 gives 0.96875.
 */
package com.baidu.launcher.ui.common;

import android.view.animation.Interpolator;

class QuinticEaseOutInterpolator
    implements Interpolator
{

    public QuinticEaseOutInterpolator()
    {
    }

    @Override
    public float getInterpolation(float t)
    {
        t -= 1.0F;
        return 1.0F + (t * t * t * t * t);
    }
}
