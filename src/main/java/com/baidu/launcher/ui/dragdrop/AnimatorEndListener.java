/*
 * Forwards the end of the ViewPropertyAnimator fling on API 14 and later to
 * DragController.completeFlingToDrop with the stored end point. Cancel does nothing here; the
 * framework still calls onAnimationEnd after a cancel, so teardown runs then too.
 */
package com.baidu.launcher.ui.dragdrop;

import android.animation.Animator;
import android.graphics.PointF;
import android.util.Log;

class AnimatorEndListener implements Animator.AnimatorListener {

    final DragController controller;
    final PointF endPoint;

    AnimatorEndListener(DragController controller, PointF endPoint) {
        this.controller = controller;
        this.endPoint = endPoint;
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        Log.v(DragController.TAG, "android 4.0:onAnimationEnd");
        controller.completeFlingToDrop(endPoint);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {}

    @Override
    public void onAnimationStart(Animator animation) {}
}
