/*
 * Ends the left button's hide animation by setting it GONE, but only when the default slot is
 * right; under any other slot it stays visible.
 */
package com.baidu.mms.widget;

import android.view.View;
import android.view.animation.Animation;

class LeftButtonHideListener implements Animation.AnimationListener {
    final BaseDualSimButtonLayout layout;
    
    LeftButtonHideListener(BaseDualSimButtonLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        if (BaseDualSimButtonLayout.SLOT_RIGHT == layout.defaultSlot)
            layout.leftButton.setVisibility(View.GONE);
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {}
    
    @Override
    public void onAnimationStart(Animation animation) {}
}
