/*
 * Fades a grid item's label and icon together as a float animation advances. Each animated value
 * is mapped to one alpha, which is applied to the decoration, the icon drawable and the white
 * text.
 */
package com.baidu.launcher.ui.applistview;

import android.graphics.Color;

import com.baidu.launcher.ui.animation.AnimatorUpdateListener;
import com.baidu.launcher.ui.animation.FloatAnimator;
import com.baidu.launcher.ui.common.AlphaDrawable;
import com.baidu.launcher.ui.common.ActionTextView;

/**
 * Alpha animation listener for bubble in grid layout.
 */
class BubbleAlphaAnimationListener implements AnimatorUpdateListener {
    
    final AppsCustomizePagedView pagedView;
    
    final ActionTextView textView;
    
    final AlphaDrawable drawable;
    
    int alpha;
    
    BubbleAlphaAnimationListener(AppsCustomizePagedView pagedView, ActionTextView textView,
            AlphaDrawable drawable) {
        this.pagedView = pagedView;
        this.textView = textView;
        this.drawable = drawable;
        // The listener starts fully opaque until the first update arrives.
        alpha = 255;
    }

    @Override
    public void onAnimationUpdate(FloatAnimator animator) {
        final float f = (Float) animator.getAnimatedValue();
        // The value is expected in 0..1. For example, 0.5 gives (int)127.5 = 127, and 1.0 gives
        // 255.
        alpha = (int) (255 * f);
        textView.getDecorateAction().setAlpha(alpha);
        drawable.setAlphaValue(alpha);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null,
                null);
        textView.setTextColor(Color.argb(alpha, 255, 255, 255));
    }

}
