/*
 * Fades the indicator bar out by setting its shared alpha and paint alpha from 255 at the start
 * down to 0 at the end. Halfway gives 255 - 127 = 128. A redraw is requested on every frame.
 */
package com.baidu.launcher.ui.applistview;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class IndicatorFadeAnimation extends Animation {
    final AllAppsIndicator indicator;

    IndicatorFadeAnimation(AllAppsIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        indicator.alpha = 255 - (int) (255.0f * interpolatedTime);
        indicator.paint.setAlpha(indicator.alpha);
        indicator.postInvalidate();
    }
}
