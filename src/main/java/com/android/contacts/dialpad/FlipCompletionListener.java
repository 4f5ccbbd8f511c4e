/*
 * Last stage of a flip: when the incoming rotation ends, it hands the owner view and both faces to
 * the helper's flipListener.
 */
package com.android.contacts.dialpad;

import android.view.View;
import android.view.animation.Animation;

final class FlipCompletionListener implements Animation.AnimationListener {
    final DialpadAnimator2 helper;

    private final View viewA;

    private final View viewB;

    private final View viewC;

    public FlipCompletionListener(final DialpadAnimator2 helper,
            final View controllerView, final View farView, final View nearView) {
        this.helper = helper;
        // FlipViewsRunnable passes the owner, the front and the back views in this order,
        // whichever side is shown.
        viewA = controllerView;
        viewB = farView;
        viewC = nearView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // flipListener is read when the animation ends, not at construction, so a flip started
        // later through startFlip, with its null listener, silences this one.
        if (helper.flipListener != null) {
            helper.flipListener.onFlip(viewA, viewB, viewC);
        }
    }
}
