/*
 * Runnable that answers the rate-limit confirmation with false, so when it is posted to run later
 * it acts as a refusal.
 */
package com.android.mms.ui;

class RateLimitTimeoutRunnable implements Runnable {
    final ConfirmRateLimitActivity activity;

    RateLimitTimeoutRunnable(ConfirmRateLimitActivity confirmRateLimitActivity) {
        activity = confirmRateLimitActivity;
    }

    @Override
    public void run() {
        activity.answer(false);
    }
}
