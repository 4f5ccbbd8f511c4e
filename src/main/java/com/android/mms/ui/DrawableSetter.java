/*
 * Runnable that sets a fixed drawable on the delivered indicator when run, so the change can be
 * posted to run later.
 */
package com.android.mms.ui;

import android.graphics.drawable.Drawable;

class DrawableSetter implements Runnable {
    final DeliveredIndicatorWithAnimation view;
    final Drawable drawable;

    DrawableSetter(DeliveredIndicatorWithAnimation view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        view.setImageDrawable(drawable);
    }
}
