/*
 * On each animation frame, moves every view in the preview's shifting list part of the way from
 * its current cell toward its target cell, then asks the preview to lay out again.
 */
package com.baidu.launcher.ui.preview;

import android.view.View;

import com.baidu.launcher.ui.animation.AnimatorUpdateListener;
import com.baidu.launcher.ui.animation.FloatAnimator;

import java.util.Iterator;

class ScaleAnimationUpdateListener implements AnimatorUpdateListener {

    final Preview preview;

    ScaleAnimationUpdateListener(Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onAnimationUpdate(FloatAnimator animation) {
        float percent = (Float) animation.getAnimatedValue();
        for (Iterator iterator = preview.shiftingViews.iterator(); iterator
                .hasNext();) {
            View view = (View) iterator.next();
            PreviewLayoutParams previewLayoutParams = (PreviewLayoutParams) view
                    .getLayoutParams();
            // This is linear interpolation. For example, x = 100, targetX = 300 and percent 0.25
            // give 100 + 200 * 0.25 = 150, and the int cast truncates toward zero.
            previewLayoutParams.animX = (int) ((previewLayoutParams.x + (previewLayoutParams.targetX - previewLayoutParams.x)
                    * percent));
            previewLayoutParams.animY = (int) ((previewLayoutParams.y + (previewLayoutParams.targetY - previewLayoutParams.y)
                    * percent));
        }

        // Only the layout params change above, so a layout pass is requested to apply the new
        // positions.
        preview.requestLayout();
    }

}
