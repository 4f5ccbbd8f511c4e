/*
 * Lets callers such as TransitionUtils override only the Animation.AnimationListener method they
 * need, usually onAnimationEnd.
 */
package com.baidu.launcher.ui.animation;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener whose methods do nothing by default.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
