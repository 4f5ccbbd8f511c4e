/*
 * View-animation listener that sets its target view to GONE once the animation ends, so the view
 * leaves the layout as well as the screen. Start and repeat do nothing.
 */
package com.baidu.launcher.ui.applistview;

import android.view.View;
import android.view.animation.Animation;

/**
 * To hide a view when the animation end time is reached.
 */
class HideViewAnimationListener implements Animation.AnimationListener {
    
    final AppListView listView;
    
    final View targetView;
    
    /**
     * The target is fixed at construction, so each listener serves one view.
     */
    HideViewAnimationListener(AppListView listView, View targetView) {
        this.listView = listView;
        this.targetView = targetView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        targetView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
