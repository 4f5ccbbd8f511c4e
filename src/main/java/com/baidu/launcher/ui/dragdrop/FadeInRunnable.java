/*
 * Makes a view visible and, on API 14 and later, fades its alpha from 0 to 1 over 60 ms with a
 * FadeInAnimatorListener built on this runnable. On older versions the fade is skipped and onEnd,
 * if non-null, runs at once.
 */
package com.baidu.launcher.ui.dragdrop;

import android.animation.ObjectAnimator;
import android.view.View;

import com.baidu.launcher.app.LauncherApp;

class FadeInRunnable implements Runnable {

    final View view;
    final Runnable onEnd;
    final DragLayer layer;

    FadeInRunnable(DragLayer layer, View view, Runnable onEnd) {
        this.layer = layer;
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        if (LauncherApp.isAtLeastApi14()) {
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0F, 1.0F);
            alphaAnimator.setDuration(60L);
            alphaAnimator.addListener(new FadeInAnimatorListener(this));
            alphaAnimator.start();
        } else if (onEnd != null) {
            onEnd.run();
        }
    }
}
