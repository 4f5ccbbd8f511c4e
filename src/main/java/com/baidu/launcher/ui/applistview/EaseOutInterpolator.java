/*
 * Eases out by normalising 1 - t/(t+x) so that input 0 gives 0 and input 1 gives 1. A larger
 * tension gives a more linear curve.
 */
package com.baidu.launcher.ui.applistview;

import android.view.animation.Interpolator;

class EaseOutInterpolator implements Interpolator {

    final AppsCustomizePagedView view;
    private float tension;

    public EaseOutInterpolator(AppsCustomizePagedView view, float tension) {
        this.view = view;
        this.tension = tension;
    }

    @Override
    public float getInterpolation(float input) {
        // Example: tension 1 and input 0.5 give (1 - 1/1.5) / (1 - 1/2) = 0.667.
        return (1.0f - tension / (tension + input)) / (1.0f - tension / (tension + 1.0f));
    }
}
