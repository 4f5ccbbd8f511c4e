/*
 * Animation listener that makes the given view INVISIBLE when the animation ends; start and repeat
 * events are ignored.
 */
package com.baidu.launcher.ui.homeview;

import android.view.View;
import android.view.animation.Animation;

class HideOnEndListener implements Animation.AnimationListener {
    final HomeView homeView;
    final View view;

    HideOnEndListener(HomeView homeView, View view) {
        this.homeView = homeView;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
