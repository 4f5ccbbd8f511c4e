/*
 * Handles both buttons of a MiniPreferenceActivity's notifications dialog, and saves the setting
 * only for the negative button.
 */
package com.android.mms.ui;

import android.app.Activity;
import android.content.DialogInterface;

/** "Yes" (the negative button) turns messaging notifications off and reports RESULT_OK; "No" cancels. */
class NotificationsDialogClickListener implements DialogInterface.OnClickListener {
    final MiniPreferenceActivity activity;

    NotificationsDialogClickListener(MiniPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            MessagingPreferenceActivity.saveNotificationsEnabled(false, activity);
            activity.setResult(Activity.RESULT_OK);
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        // The activity finishes after either button, with its result already set.
        activity.finish();
    }
}
