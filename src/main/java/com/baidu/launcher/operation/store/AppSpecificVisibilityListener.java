/*
 * Shows the image that AppSpecificActionListener animates only while its animation runs. The image
 * turns VISIBLE at the start and GONE at the end, so it is hidden before and after the flight.
 * Repeat events are ignored.
 */
package com.baidu.launcher.operation.store;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class AppSpecificVisibilityListener implements Animation.AnimationListener {
    final AppSpecificActionListener outer;
    final ImageView view;

    AppSpecificVisibilityListener(
            final AppSpecificActionListener outer, final ImageView view) {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }
}
