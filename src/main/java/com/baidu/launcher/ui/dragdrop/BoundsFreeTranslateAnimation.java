/*
 * A TranslateAnimation that tells the Android animation framework it never changes the view's
 * bounds but always changes its transformation matrix. The constructor passes its eight arguments
 * unchanged to the superclass.
 */
package com.baidu.launcher.ui.dragdrop;

import android.view.animation.TranslateAnimation;

class BoundsFreeTranslateAnimation extends TranslateAnimation {

    public BoundsFreeTranslateAnimation(
            int fromXType,
            float fromXValue,
            int toXType,
            float toXValue,
            int fromYType, float fromYValue, int toYType,
            float toYValue) {

        super(fromXType, fromXValue, toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
    }

    @Override
    public boolean willChangeBounds() {
        return false;
    }

    @Override
    public boolean willChangeTransformationMatrix() {
        return true;
    }
}
