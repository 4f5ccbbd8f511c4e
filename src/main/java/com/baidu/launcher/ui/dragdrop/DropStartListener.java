/*
 * Per-frame listener for the fade. It drives the layer's dragAlpha down from savedAlpha as the
 * animated value rises from 0 to 1.
 */
package com.baidu.launcher.ui.dragdrop;

import com.baidu.launcher.ui.animation.AnimatorUpdateListener;
import com.baidu.launcher.ui.animation.FloatAnimator;

/**
 * Each frame of the fade: the dropped view's alpha follows the animated value.
 */
class DropStartListener implements AnimatorUpdateListener {
    final DragLayer layer;

    DropStartListener(DragLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onAnimationUpdate(FloatAnimator animator) {
        float value = ((Float) animator.getAnimatedValue()).floatValue();
        // The fraction still shown is 1 - value. Example: savedAlpha 0.8 and value 0.25 give
        // dragAlpha 0.6; value 1 gives 0.
        layer.dragAlpha = layer.savedAlpha * (1.0f - value);
        layer.invalidate();
    }
}
