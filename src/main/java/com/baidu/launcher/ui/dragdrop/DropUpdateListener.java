/*
 * Computes one frame of a drop from a fraction between 0 and 1. It writes the dragged image's
 * offset, scale and alpha into the DragLayer's shared fields, then invalidates the layer so it
 * redraws. The same step serves both the animator form, through onAnimationUpdate, and the
 * view-animation form, through DropAnimation.
 */
package com.baidu.launcher.ui.dragdrop;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import com.baidu.launcher.ui.animation.AnimatorUpdateListener;
import com.baidu.launcher.ui.animation.FloatAnimator;

/**
 * Each frame of a drop: moves the dropped view's image from the start rect to the end rect,
 * scaling it from 1 to finalScale and its alpha toward finalAlpha.
 */
class DropUpdateListener implements AnimatorUpdateListener {
    final DragLayer layer;
    final View view;
    final Interpolator alphaInterpolator;
    final Interpolator motionInterpolator;
    final Rect from;
    final Rect to;
    final float finalScale;
    final boolean useAlpha;
    final float finalAlpha;

    DropUpdateListener(DragLayer layer, View view, Interpolator alphaInterpolator,
            Interpolator motionInterpolator, Rect from, Rect to, float finalScale,
            boolean useAlpha, float finalAlpha) {
        this.layer = layer;
        this.view = view;
        this.alphaInterpolator = alphaInterpolator;
        this.motionInterpolator = motionInterpolator;
        this.from = from;
        this.to = to;
        this.finalScale = finalScale;
        this.useAlpha = useAlpha;
        this.finalAlpha = finalAlpha;
    }

    @Override
    public void onAnimationUpdate(FloatAnimator animator) {
        apply(((Float) animator.getAnimatedValue()).floatValue());
    }

    /** Places, scales and fades the dropped image for the given fraction of the drop. */
    void apply(float percent) {
        // A null interpolator means linear, so the fraction is used as given.
        float alphaPercent = alphaInterpolator == null ? percent
                : alphaInterpolator.getInterpolation(percent);
        float motionPercent = motionInterpolator == null ? percent
                : motionInterpolator.getInterpolation(percent);
        // Only the left and top corners are interpolated, truncated to int. Example: from.left
        // 100, to.left 300 and a motion fraction of 0.5 give 200.
        layer.dragOffset[0] = (int) (from.left + (to.left - from.left) * motionPercent);
        layer.dragOffset[1] = (int) (from.top + (to.top - from.top) * motionPercent);
        // Scale follows the raw fraction, not an interpolated one: finalScale 0.5 at fraction 0.5
        // gives 0.75.
        layer.dragScale = 1.0f + (finalScale - 1.0f) * percent;
        if (useAlpha) {
            // Alpha moves from the layer's savedAlpha toward finalAlpha; with useAlpha false the
            // layer's dragAlpha is left as it is.
            layer.dragAlpha = layer.savedAlpha + (finalAlpha - layer.savedAlpha) * alphaPercent;
        }
        layer.invalidate();
    }
}
