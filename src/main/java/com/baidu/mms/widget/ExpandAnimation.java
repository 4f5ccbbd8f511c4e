/*
 * Animation that changes a view's layout height linearly from a start height to an end height. For
 * example, going from 0 to 300 at interpolatedTime 0.5 sets the height to 150.
 */
package com.baidu.mms.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandAnimation extends Animation {
    private final int heightDelta;
    private final View view;
    final ExpandableLayout layout;
    private final int startHeight;

    public ExpandAnimation(ExpandableLayout expandableLayout, View view, int startHeight,
                           int endHeight) {
        layout = expandableLayout; // hang on to the layout
        this.startHeight = startHeight;
        heightDelta = endHeight - startHeight;
        this.view = view;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The product is truncated to int. At interpolatedTime 1 the height equals the end height
        // exactly.
        layoutParams.height = (int)(startHeight + (heightDelta * interpolatedTime));
        view.setLayoutParams(layoutParams);
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the framework that the view's bounds change on every frame.
        return true;
    }
}
