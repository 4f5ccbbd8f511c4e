/*
 * Dialog button handler that sets the activity's save flag to true, saves the draft, then
 * dismisses the dialog and finishes the activity.
 */
package com.android.mms.ui;

import android.content.DialogInterface;

class FinishAfterSaveListener implements DialogInterface.OnClickListener {
    final ClassZeroActivity activity;

    FinishAfterSaveListener(ClassZeroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.shouldSave = true;
        activity.saveDraft();
        dialog.dismiss();
        activity.finish();
    }
}
