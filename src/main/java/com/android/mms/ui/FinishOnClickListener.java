/*
 * Dialog button handler that dismisses the dialog and finishes the activity without changing its
 * save flag or saving a draft.
 */
package com.android.mms.ui;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final ClassZeroActivity activity;

    FinishOnClickListener(ClassZeroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
