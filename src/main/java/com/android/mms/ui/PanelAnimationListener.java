/*
 * Tracks an AnimPanel animation. At start the panel state becomes (false, true) and showing is
 * cleared, and at the end the state becomes (false, false).
 */
package com.android.mms.ui;

import android.view.animation.Animation;

class PanelAnimationListener implements Animation.AnimationListener {
    final AnimPanel panel;

    PanelAnimationListener(AnimPanel animPanel) {
        panel = animPanel;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        panel.setPanelState(false, false);
    }

    /**
     * A repeat needs no state change.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        panel.setPanelState(false, true);
        panel.showing = false;
    }
}
