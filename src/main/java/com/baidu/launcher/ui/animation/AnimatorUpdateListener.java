/*
 * Per-frame callback of FloatAnimator, which passes itself so that the current value can be read.
 */
package com.baidu.launcher.ui.animation;

/**
 * Told of every frame of a FloatAnimator.
 */
public interface AnimatorUpdateListener {
    void onAnimationUpdate(FloatAnimator animator);
}
