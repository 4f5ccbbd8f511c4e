/*
 * Finishes a slide from DialpadAnimator2. It gives the animated view and its partner view the same
 * visibility, then calls the helper's endCallback if one is set.
 */
package com.android.contacts.dialpad;

import android.view.View;
import android.view.animation.Animation;

class VisibilityAnimationListener implements Animation.AnimationListener {
    final DialpadAnimator2 helper;
    final View view;
    final int visibility;
    final View otherView;

    VisibilityAnimationListener(final DialpadAnimator2 helper, final View view,
            final int visibility, final View otherView) {
        this.helper = helper;
        this.view = view;
        this.visibility = visibility;
        this.otherView = otherView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both views get the one value; for example, View.GONE hides the incoming and the outgoing
        // view alike.
        view.setVisibility(visibility);
        otherView.setVisibility(visibility);
        // endCallback is read from the helper when the slide ends, so a slide created later
        // replaces the callback this one calls.
        if (helper.endCallback != null) {
            helper.endCallback.onAnimationFinished();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
