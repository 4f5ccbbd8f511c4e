/*
 * Subclasses override only the steps they need. FloatAnimator calls these from the matching
 * ValueAnimator events and passes itself as the argument.
 */
package com.baidu.launcher.ui.animation;

/**
 * Listener of an AnimationEvent's life cycle; every method does nothing by default.
 */
public abstract class AnimationCallback {
    public void onAnimationStart(AnimationEvent animation) {
    }

    public void onAnimationEnd(AnimationEvent animation) {
    }

    public void onAnimationCancel(AnimationEvent animation) {
    }

    public void onAnimationRepeat(AnimationEvent animation) {
    }
}
