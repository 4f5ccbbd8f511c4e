/*
 * Dialog button handler that only dismisses the dialog; it changes no gesture setting.
 */
package com.baidu.launcher.app;

import android.content.DialogInterface;

/**
 * Dialog on click listener.
 *
 */
class GestureDialogCloseListener implements DialogInterface.OnClickListener {

    private final GesturePreference preference;

    GestureDialogCloseListener(GesturePreference preference) {
        super();
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the dialog whichever button was pressed.
        dialog.dismiss();
    }

}
