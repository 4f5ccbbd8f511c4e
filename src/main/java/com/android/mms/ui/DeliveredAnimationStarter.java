/*
 * Runnable that sets the indicator's delivered animation as its drawable and then starts it, so
 * the running animation is the one on screen.
 */
package com.android.mms.ui;

class DeliveredAnimationStarter implements Runnable {
    final DeliveredIndicatorWithAnimation view;

    DeliveredAnimationStarter(DeliveredIndicatorWithAnimation view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setImageDrawable(view.deliveredAnimation);
        view.deliveredAnimation.start();
    }
}
