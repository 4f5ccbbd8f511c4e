/*
 * When a pull-up animation ends, turns the view's arrow to 180 degrees if footDistance exceeds
 * footBarHeight, or back to 0 if it is below; equal values leave the rotation unchanged.
 */
package com.baidu.yellowpages.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PullUpAnimatorListener extends AnimatorListenerAdapter {

    final PullUpView pullUpView;

    PullUpAnimatorListener(PullUpView pullUpView) {
        this.pullUpView = pullUpView;
    }

    public void onAnimationEnd(Animator animator) {
        if(pullUpView.footDistance > pullUpView.footBarHeight) {
            pullUpView.arrowView.setRotation(180F);
        } else
            if(pullUpView.footDistance < pullUpView.footBarHeight) {
                pullUpView.arrowView.setRotation(0.0F);
            }
    }
}
