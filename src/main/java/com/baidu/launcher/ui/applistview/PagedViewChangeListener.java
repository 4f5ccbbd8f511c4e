/*
 * Animation callback that ends the paged view's drag when the animation either finishes or is
 * cancelled. Drag state is therefore cleared on both outcomes, not only on a normal end.
 */
package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.ui.animation.AnimationCallback;
import com.baidu.launcher.ui.animation.AnimationEvent;

class PagedViewChangeListener extends AnimationCallback {
    final AppsCustomizePagedView pagedView;

    PagedViewChangeListener(AppsCustomizePagedView pagedView) {
        this.pagedView = pagedView;
    }

    @Override
    public void onAnimationEnd(AnimationEvent event) {
        this.pagedView.finishDrag();
    }

    /**
     * A cancelled animation still has to end the drag, or the view would stay in its drag state.
     */
    @Override
    public void onAnimationCancel(AnimationEvent event) {
        this.pagedView.finishDrag();
    }
}
