/*
 * Animation listener for the view-animation form of a drop. On end it clears the animation from
 * the view, runs the optional end action, then either calls the layer's animateFadeIn or drops the
 * layer's dragView at once and redraws.
 */
package com.baidu.launcher.ui.dragdrop;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.launcher.ui.animation.AnimationListenerAdapter;

/**
 * At the end of a view-animation drop runs the end action, then either fades the dropped image
 * out or stops drawing it at once.
 */
class DropAnimationListener extends AnimationListenerAdapter {
    final DragLayer layer;
    final Runnable onEnd;
    final boolean fadeOut;
    final View view;

    DropAnimationListener(DragLayer layer, Runnable onEnd, boolean fadeOut, View view) {
        this.layer = layer;
        this.onEnd = onEnd;
        this.fadeOut = fadeOut;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared first, so the end action runs with no animation still attached
        // to the view.
        view.clearAnimation();
        if (onEnd != null) {
            onEnd.run();
        }
        if (fadeOut) {
            layer.animateFadeIn();
        } else {
            // Without fading, the layer's dragView is set to null, and the invalidate redraws the
            // layer without it.
            layer.dragView = null;
            layer.invalidate();
        }
    }
}
