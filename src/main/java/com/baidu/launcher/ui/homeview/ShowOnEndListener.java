/*
 * Animation listener that makes the given view VISIBLE when the animation ends; start and repeat
 * events are ignored.
 */
package com.baidu.launcher.ui.homeview;

import android.view.View;
import android.view.animation.Animation;

class ShowOnEndListener implements Animation.AnimationListener {
    final HomeView homeView;
    final View view;

    ShowOnEndListener(HomeView homeView, View view) {
        this.homeView = homeView;
        this.view = view;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view becomes visible only at the end, so it stays in its earlier state while the
        // animation plays.
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
