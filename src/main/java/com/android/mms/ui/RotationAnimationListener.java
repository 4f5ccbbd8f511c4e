/*
 * Ties a RotationButton's rotate-enable flag to the life of an animation: off when it starts, on
 * again when it ends.
 */
package com.android.mms.ui;

import android.view.animation.Animation;

/** While the button turns, another long press does not start the turn again. */
class RotationAnimationListener implements Animation.AnimationListener {
    final RotationButton button;

    RotationAnimationListener(RotationButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        button.setRotateEnable(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        button.setRotateEnable(true);
    }

    /**
     * Repeats change nothing; the flag stays off until the end.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
