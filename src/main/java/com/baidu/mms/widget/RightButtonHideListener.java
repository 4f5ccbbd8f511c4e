/*
 * Ends the right button's hide animation by setting it GONE, but only when the default slot is
 * left; under any other slot it stays visible.
 */
package com.baidu.mms.widget;

import android.view.View;
import android.view.animation.Animation;

class RightButtonHideListener implements Animation.AnimationListener {
    final BaseDualSimButtonLayout layout;
    
    RightButtonHideListener(BaseDualSimButtonLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        if (BaseDualSimButtonLayout.SLOT_LEFT == layout.defaultSlot)
            layout.rightButton.setVisibility(View.GONE);
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {}
    
    @Override
    public void onAnimationStart(Animation animation) {}
}
