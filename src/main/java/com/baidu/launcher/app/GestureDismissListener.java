/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed, and leaves
 * every gesture setting as it was.
 */
package com.baidu.launcher.app;

import android.content.DialogInterface;

/**
 * Dialog on click listener.
 *
 */
class GestureDismissListener implements DialogInterface.OnClickListener {

    private final GesturePreference preference;

    GestureDismissListener(GesturePreference preference) {
        super();
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
