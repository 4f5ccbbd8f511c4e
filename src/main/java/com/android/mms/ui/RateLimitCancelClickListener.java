/*
 * Click listener that answers the rate-limit confirmation with false, the same answer the timeout
 * runnable gives.
 */
package com.android.mms.ui;

import android.view.View;

class RateLimitCancelClickListener implements View.OnClickListener {
    final ConfirmRateLimitActivity activity;

    RateLimitCancelClickListener(ConfirmRateLimitActivity confirmRateLimitActivity) {
        activity = confirmRateLimitActivity;
    }

    @Override
    public void onClick(View v) {
        activity.answer(false);
    }
}
