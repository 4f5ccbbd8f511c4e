/*
 * Click listener that answers the rate-limit confirmation with true; of the three answer sources
 * here, it is the only one passing true.
 */
package com.android.mms.ui;

import android.view.View;

class RateLimitConfirmClickListener implements View.OnClickListener {
    final ConfirmRateLimitActivity activity;

    RateLimitConfirmClickListener(ConfirmRateLimitActivity confirmRateLimitActivity) {
        activity = confirmRateLimitActivity;
    }

    @Override
    public void onClick(View v) {
        activity.answer(true);
    }
}
