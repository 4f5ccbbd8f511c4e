/*
 * Final step of the fade. It puts savedAlpha back onto the dropped view, then sets the layer's
 * dragView to null and redraws.
 */
package com.baidu.launcher.ui.dragdrop;

import com.baidu.launcher.ui.animation.AnimationCallback;
import com.baidu.launcher.ui.animation.AnimationEvent;

/**
 * When the fade ends the layer stops drawing the dropped view.
 */
class DropResetListener extends AnimationCallback {
    final DragLayer layer;

    DropResetListener(DragLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onAnimationEnd(AnimationEvent animation) {
        if (layer.dragView != null) {
            // A null dragView skips the alpha restore; the reference is cleared and the layer
            // redrawn either way.
            layer.dragView.setAlpha(layer.savedAlpha);
        }
        layer.dragView = null;
        layer.invalidate();
    }
}
