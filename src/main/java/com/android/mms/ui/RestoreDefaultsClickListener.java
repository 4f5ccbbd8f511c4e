/*
 * Calls resetPreferences on the settings activity for whichever button it is attached to, without
 * checking which one.
 */
package com.android.mms.ui;

import android.content.DialogInterface;

/** The restore dialog's "yes": every messaging setting goes back to its default. */
class RestoreDefaultsClickListener implements DialogInterface.OnClickListener {
    final MessagingPreferenceActivity activity;

    RestoreDefaultsClickListener(MessagingPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetPreferences();
    }
}
