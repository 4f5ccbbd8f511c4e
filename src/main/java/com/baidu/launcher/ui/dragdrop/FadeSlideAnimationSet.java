/*
 * An AnimationSet built with shareInterpolator true that reports willChangeBounds false; both
 * settings are fixed by the class.
 */
package com.baidu.launcher.ui.dragdrop;

import android.view.animation.AnimationSet;

/**
 * The delete zone's show/hide set: its parts share the set's interpolator and it changes only the
 * drawing matrix, never the view's bounds.
 */
class FadeSlideAnimationSet extends AnimationSet {
    FadeSlideAnimationSet() {
        super(true);
    }

    @Override
    public boolean willChangeBounds() {
        return false;
    }
}
