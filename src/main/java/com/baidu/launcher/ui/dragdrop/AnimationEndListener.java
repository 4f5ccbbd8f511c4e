/*
 * Forwards the end of the view Animation used on the pre-API-14 fling path to
 * DragController.completeFlingToDrop, passing the end point given at construction. Start and
 * repeat events do nothing.
 */
package com.baidu.launcher.ui.dragdrop;

import android.graphics.PointF;
import android.util.Log;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

    final DragController controller;
    final PointF endPoint;

    AnimationEndListener(DragController controller, PointF endPoint) {
            this.controller = controller;
            this.endPoint = endPoint;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Log.v(DragController.TAG, "android 2.3:onAnimationEnd");
        controller.completeFlingToDrop(endPoint);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
