/*
 * Wraps a DropUpdateListener so the same drop step runs as a view Animation. Every frame calls
 * apply, which moves, scales and fades the image the DragLayer draws.
 */
package com.baidu.launcher.ui.dragdrop;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

/**
 * View-animation form of a drop: each frame goes through the same step as the animator form,
 * DropUpdateListener.apply.
 */
class DropAnimation extends Animation {
    final DropUpdateListener frame;

    DropAnimation(DragLayer layer, View view, Interpolator alphaInterpolator,
            Interpolator motionInterpolator, Rect from, Rect to, boolean useAlpha,
            float finalAlpha, float finalScale) {
        // The constructor takes useAlpha, finalAlpha, finalScale, but passes them on in the order
        // finalScale, useAlpha, finalAlpha.
        frame = new DropUpdateListener(layer, view, alphaInterpolator, motionInterpolator, from, to,
                finalScale, useAlpha, finalAlpha);
    }

    @Override
    protected void applyTransformation(float percent, Transformation t) {
        // percent has already gone through this Animation's own interpolator, and apply adds its
        // own interpolators on top. The Transformation is left untouched, so the animated view
        // itself is not transformed.
        frame.apply(percent);
    }
}
