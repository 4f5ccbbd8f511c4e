/*
 * Confirmation dialog for clearing one number's call records; the number and message resource
 * survive recreation through the saved-state bundle, and the confirming button hands off to
 * ClearCallLogsClickListener.
 */
package com.android.contacts.dialpad;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.tordarex.contacts.R;

public class ClearCallLogsDialogFragment extends DialogFragment {
    DialpadFragment fragment;
    /**
     * The number whose records get deleted; it comes from the constructor or, after recreation,
     * from the saved bundle.
     */
    String number;
    boolean withContact;
    int messageResId;

    /** The framework makes the dialog again with this when its activity is recreated. */
    public ClearCallLogsDialogFragment() {
    }

    ClearCallLogsDialogFragment(DialpadFragment fragment, boolean withContact, String number) {
        this.fragment = fragment;
        this.withContact = withContact;
        this.number = number;
        // The message uses the contact wording when withContact is true and the plain number
        // wording otherwise.
        this.messageResId = this.withContact ? R.string.clear_call_logs_with_contact : R.string.clear_call_logs_with_number;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("number", number);
        outState.putInt("messageResId", messageResId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A non-null bundle means recreation: the values written in onSaveInstanceState replace
        // whatever the constructor set.
        if (savedInstanceState != null) {
            number = savedInstanceState.getString("number");
            messageResId = savedInstanceState.getInt("messageResId");
        }
        ClearCallLogsClickListener clickListener = new ClearCallLogsClickListener(this);
        // The delete listener sits on the button labelled OK; the Cancel-labelled button has no
        // listener and only dismisses, as does the back key since the dialog is cancelable.
        return (new AlertDialog.Builder(this.getActivity()))
                .setTitle(R.string.clear_call_logs_with_number_title)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setMessage(this.messageResId)
                .setPositiveButton(android.R.string.cancel, null)
                .setNegativeButton(android.R.string.ok, clickListener)
                .setCancelable(true)
                .create();
    }
}
