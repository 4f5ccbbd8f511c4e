/*
 * Per-frame update for the fade of one cell outline in a CellLayout. Each frame writes the
 * animator's float value into outlineAlphas[cellIndex] and repaints only that cell's rectangle
 * from outlineRects.
 */
package com.baidu.launcher.ui.homeview;

import android.graphics.Bitmap;

import com.baidu.launcher.ui.animation.AnimatorUpdateListener;
import com.baidu.launcher.ui.animation.FloatAnimator;
import com.baidu.launcher.ui.animation.ValueReference;

class CellValueListener implements AnimatorUpdateListener {
    final CellLayout cellLayout;
    final ValueReference valueSource;
    final int cellIndex;

    CellValueListener(CellLayout cellLayout, ValueReference valueSource, int cellIndex) {
        this.cellLayout = cellLayout;
        this.valueSource = valueSource;
        this.cellIndex = cellIndex;
    }

    @Override
    public void onAnimationUpdate(FloatAnimator animator) {
        Bitmap bitmap = (Bitmap) this.valueSource.get();
        // When the referenced bitmap is gone, the animator is cancelled instead of updating the
        // alpha.
        if (bitmap == null)
            animator.cancel();
        else{
            this.cellLayout.outlineAlphas[this.cellIndex] = ((Float) animator.getAnimatedValue()).floatValue();
            this.cellLayout.invalidate(this.cellLayout.outlineRects[this.cellIndex]);
        }
    }
}
