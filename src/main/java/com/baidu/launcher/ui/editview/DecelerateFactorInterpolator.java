/*
 * Easing curve t*(f+1)/(f+t) that starts fast and slows down; with a factor of 1, t=0.5 gives
 * about 0.667.
 */
package com.baidu.launcher.ui.editview;

import android.view.animation.Interpolator;

class DecelerateFactorInterpolator implements Interpolator {

    private float factor;

    public DecelerateFactorInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float t) {
        return (1 - factor / (factor + t)) / (1 - factor / (factor + 1));
    }

}
