package com.android.mms.ui;

import android.graphics.drawable.Drawable;

/**
 * Sets a fixed drawable on the indicator when run, so the change can be posted.
 */
class DrawableSetter implements Runnable {
    final DeliveredIndicatorWithAnimation view;
    final Drawable drawable;

    DrawableSetter(DeliveredIndicatorWithAnimation deliveredindicatorwithanimation, Drawable drawable1) {
        view = deliveredindicatorwithanimation;
        drawable = drawable1;
    }

    @Override
    public void run() {
        view.setImageDrawable(drawable);
    }
}
