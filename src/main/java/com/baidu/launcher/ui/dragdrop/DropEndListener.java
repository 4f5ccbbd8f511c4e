/*
 * Animator-callback counterpart of DropAnimationListener. On end it runs the optional end action,
 * then either calls the layer's animateFadeIn or clears the layer's dragView and redraws at once.
 */
package com.baidu.launcher.ui.dragdrop;

import com.baidu.launcher.ui.animation.AnimationCallback;
import com.baidu.launcher.ui.animation.AnimationEvent;

/**
 * At the end of a drop runs the end action, then either fades the dropped image out or stops
 * drawing it at once.
 */
class DropEndListener extends AnimationCallback {
    final DragLayer layer;
    final Runnable onEnd;
    final boolean fadeOut;

    DropEndListener(DragLayer layer, Runnable onEnd, boolean fadeOut) {
        this.layer = layer;
        this.onEnd = onEnd;
        this.fadeOut = fadeOut;
    }

    @Override
    public void onAnimationEnd(AnimationEvent animation) {
        if (onEnd != null) {
            // The end action runs before the image is faded or dropped, so it still sees
            // layer.dragView set.
            onEnd.run();
        }
        if (fadeOut) {
            layer.animateFadeIn();
        } else {
            layer.dragView = null;
            layer.invalidate();
        }
    }
}
