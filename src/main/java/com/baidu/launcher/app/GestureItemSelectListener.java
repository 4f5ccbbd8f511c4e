/*
 * Handles a choice in the double-click gesture list. Index 0 clears the stored double-click action
 * at once. Any other index hands off to the preference screen's follow-up dialog for that choice.
 */
package com.baidu.launcher.app;

import android.content.DialogInterface;

import com.baidu.launcher.util.AppSettings;

/**
 * Dialog on click listener.
 *
 */
class GestureItemSelectListener implements DialogInterface.OnClickListener {

    private final GesturePreference preference;

    GestureItemSelectListener(GesturePreference preference) {
        super();
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // For index 0 the launch state is reset with a null name and action, the stored name and
        // action become empty strings, and the summary shows gestureOptions[0].
        if (which ==0) {
            AppSettings.setLaunchState(which, null, null);
            
            preference.preferences.edit().putInt("doubleclick_type", which)
            .putString("doubleclick_name", "")
            .putString("doubleclick_action", "").commit();
            preference.doubleClickPreference.setSummary(preference.gestureOptions[which]);
        } else {
            preference.openDoubleClickDialog(which);
        }
    }

}
