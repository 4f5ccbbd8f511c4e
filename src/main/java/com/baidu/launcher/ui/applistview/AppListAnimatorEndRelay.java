/*
 * Relays the end of any animator it is attached to into the list view's onAnimationEnd. Every
 * other animator callback stays at the adapter's empty default.
 */
package com.baidu.launcher.ui.applistview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Forwards the animation end to the list view.
 */
class AppListAnimatorEndRelay extends AnimatorListenerAdapter {
    
    final AppListView listView;
    
    AppListAnimatorEndRelay(AppListView listView) {
        this.listView = listView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listView.onAnimationEnd();
    }
    
}
