/*
 * Requests a new layout of the resize frame on every animator frame, so the layout-param values
 * being animated show on screen.
 */
package com.baidu.launcher.ui.widget.appwidget;

import android.animation.ValueAnimator;

class ResizeFrameAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final WidgetSizeCalculator frame;

    ResizeFrameAnimatorListener(WidgetSizeCalculator frame) {
        this.frame = frame;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        frame.requestLayout();
    }

}
