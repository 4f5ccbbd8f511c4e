/*
 * Dialog button listener that does nothing, so pressing its button only closes the dialog through
 * the platform's default handling.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

/**
 * 无操作的监听器
 * 
 */
class NoOpClickListener implements DialogInterface.OnClickListener {

    final ReportHarassSMSPhoneActivity activity;

    NoOpClickListener(ReportHarassSMSPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no operation
    }

}
