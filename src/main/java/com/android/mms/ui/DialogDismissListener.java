/*
 * Finishes the activity when the dialog is dismissed, whether by a button, a cancel or any other
 * way. It skips the call when the activity is already finishing, so finish is not asked for twice.
 */
package com.android.mms.ui;

import android.content.DialogInterface;

/** The question gone, however it went, the screen goes too. */
class DialogDismissListener implements DialogInterface.OnDismissListener {
    final MiniPreferenceActivity activity;

    DialogDismissListener(MiniPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
