/*
 * When a dialog of the report activity is cancelled, it is dismissed and no other state changes.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

/**
 * 取消时只关闭dialog
 * 
 */
class DismissOnCancelListener implements DialogInterface.OnCancelListener {

    final ReportHarassSMSPhoneActivity activity;

    DismissOnCancelListener(ReportHarassSMSPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
