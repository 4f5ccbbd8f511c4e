/*
 * Animator listener that runs the FadeInRunnable's end action when the fade-in animator ends.
 */
package com.baidu.launcher.ui.dragdrop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs the fade-in's end action once the view is fully shown.
 */
class FadeInAnimatorListener extends AnimatorListenerAdapter {
    final FadeInRunnable runnable;

    FadeInAnimatorListener(FadeInRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onEnd is read when the animation ends, not when the listener is built. Animator also
        // calls onAnimationEnd after a cancel, so the action runs then too.
        if (runnable.onEnd != null) {
            runnable.onEnd.run();
        }
    }
}
