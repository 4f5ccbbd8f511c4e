package com.baidu.launcher.ui.dragdrop;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

/**
 * View-animation form of a drop: moves the image drawn by the layer from the start rect to the
 * end rect, scaling it from 1 to finalScale and its alpha toward finalAlpha.
 */
class DropAnimation extends Animation {
    final DragLayer layer;
    final View view;
    final Interpolator alphaInterpolator;
    final Interpolator motionInterpolator;
    final Rect from;
    final Rect to;
    final boolean useAlpha;
    final float finalAlpha;
    final float finalScale;

    DropAnimation(DragLayer layer, View view, Interpolator alphaInterpolator,
            Interpolator motionInterpolator, Rect from, Rect to, boolean useAlpha,
            float finalAlpha, float finalScale) {
        this.layer = layer;
        this.view = view;
        this.alphaInterpolator = alphaInterpolator;
        this.motionInterpolator = motionInterpolator;
        this.from = from;
        this.to = to;
        this.useAlpha = useAlpha;
        this.finalAlpha = finalAlpha;
        this.finalScale = finalScale;
    }

    @Override
    protected void applyTransformation(float percent, Transformation t) {
        float motionPercent = motionInterpolator == null ? percent
                : motionInterpolator.getInterpolation(percent);
        float alphaPercent = alphaInterpolator == null ? percent
                : alphaInterpolator.getInterpolation(percent);
        layer.dragOffset[0] = (int) (from.left + (to.left - from.left) * motionPercent);
        layer.dragOffset[1] = (int) (from.top + (to.top - from.top) * motionPercent);
        layer.dragScale = 1.0f + (finalScale - 1.0f) * percent;
        if (useAlpha) {
            layer.dragAlpha = layer.savedAlpha + (finalAlpha - layer.savedAlpha) * alphaPercent;
        }
        layer.invalidate();
    }
}
