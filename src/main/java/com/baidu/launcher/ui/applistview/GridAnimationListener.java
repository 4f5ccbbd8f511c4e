/*
 * View-animation listener that sets the list view's offset to 1.0 when an animation ends. Start
 * and repeat do nothing.
 */
package com.baidu.launcher.ui.applistview;

import android.view.animation.Animation;

/**
 * Resets the list view's offset when the animation ends.
 */
class GridAnimationListener implements Animation.AnimationListener {
    
    final AppListView listView;
    
    GridAnimationListener(AppListView listView) {
        this.listView = listView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 1.0 is written regardless of where the animation left the offset.
        listView.offset = 1.0f;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
