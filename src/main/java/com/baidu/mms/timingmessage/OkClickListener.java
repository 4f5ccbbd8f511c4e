/*
 * Hands the dialog's last computed timestamp to its callback on click; setListener must have been
 * called first.
 */
package com.baidu.mms.timingmessage;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    final SetTimeDialog mDialog;

    OkClickListener(SetTimeDialog dialog) {
        this.mDialog = dialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        mDialog.mListener.onTimeSelected(this.mDialog.mSetDate);
    }
}
