/*
 * Dialog button listener that passes the boolean fixed at construction to the compose fragment's
 * onConfirmResult, then closes the dialog; which button was pressed is ignored.
 */
package com.android.mms.ui;

import android.content.DialogInterface;

class BooleanDialogListener implements DialogInterface.OnClickListener {
    final ComposeMessageFragment fragment;
    private boolean enabled;

    public BooleanDialogListener(ComposeMessageFragment cmf, boolean checked) {
        fragment = cmf;
        enabled = checked;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        fragment.onConfirmResult(enabled);
        dialog.dismiss();
    }
}
