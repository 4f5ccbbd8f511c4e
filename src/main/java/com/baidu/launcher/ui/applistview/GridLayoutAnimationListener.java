/*
 * On each animation frame, moves every cell in the paged view's shiftingViews from its old
 * position toward its target by linear interpolation. Each cell is laid out there at its current
 * size.
 */
package com.baidu.launcher.ui.applistview;

import android.view.View;

import com.baidu.launcher.ui.animation.AnimatorUpdateListener;
import com.baidu.launcher.ui.animation.FloatAnimator;
import com.baidu.launcher.ui.common.PagedViewCellLayout;

class GridLayoutAnimationListener implements AnimatorUpdateListener {

    final AppsCustomizePagedView pagedView;
    
    GridLayoutAnimationListener(AppsCustomizePagedView pagedView) {
        this.pagedView = pagedView;
    }

    @Override
    public void onAnimationUpdate(FloatAnimator animator) {
        float f = ((Float) animator.getAnimatedValue()).floatValue();
        for (View cell : pagedView.shiftingViews) {
            PagedViewCellLayout.LayoutParams lp = (PagedViewCellLayout.LayoutParams) cell
                    .getLayoutParams();
            // Example: oldX 100, targetX 300 and f 0.25 give 100 + 200 * 0.25 = 150. Results are
            // truncated to int.
            lp.x = (int) (lp.oldX + (lp.targetX - lp.oldX) * f);
            lp.y = (int) (lp.oldY + (lp.targetY - lp.oldY) * f);
            cell.layout(lp.x, lp.y, lp.x + cell.getWidth(), lp.y
                    + cell.getHeight());
        }
    }
    
}
