/*
 * Dialog button handler that dismisses the MessageDialogFragment it was built with, whichever
 * button was pressed.
 */
package com.android.contacts.dialpad;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MessageDialogFragment fragment;

    DismissClickListener(final MessageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dismiss();
    }
}
