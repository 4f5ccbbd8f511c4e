/*
 * Eases out by returning (f − 1)^5 + 1, so 0 maps to 0, 0.5 maps to 0.96875 and 1 maps to 1.
 */
package com.baidu.yellowpages.list;

import android.view.animation.Interpolator;

final class EaseOutQuartInterpolator
    implements Interpolator
{
    public float getInterpolation(float f)
    {
        f--;
        return f * (f * f * f * f) + 1.0F;
    }
}
