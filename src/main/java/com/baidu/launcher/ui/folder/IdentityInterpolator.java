/*
 * Linear interpolator that returns its input unchanged, so UserFolder's 200 ms reorder slides move
 * at a constant speed.
 */
package com.baidu.launcher.ui.folder;

import android.view.animation.Interpolator;

class IdentityInterpolator implements Interpolator {
    final UserFolder folder;

    IdentityInterpolator(UserFolder folder) {
        this.folder = folder;
    }

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
