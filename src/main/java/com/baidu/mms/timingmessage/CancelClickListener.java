/*
 * Handles the dialog's "no" button by logging only; the dialog then closes and nothing reaches the
 * time callback.
 */
package com.baidu.mms.timingmessage;

import android.content.DialogInterface;
import android.util.Log;

class CancelClickListener implements DialogInterface.OnClickListener {

    final SetTimeDialog mDialog;

    CancelClickListener(SetTimeDialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d("Mms/SetTimeDialog", "onClick BUTTON_NEGATIVE");

    }
}
