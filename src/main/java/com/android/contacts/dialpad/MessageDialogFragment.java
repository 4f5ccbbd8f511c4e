package com.android.contacts.dialpad;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Dialog fragment showing an optional title, an optional message and an OK button that dismisses
 * it.
 */
public class MessageDialogFragment extends DialogFragment {
    private int titleResId;
    private int messageResId;

    /**
     * Create a new fragment with a dialog specifying a message and an OK button.
     */
    public static MessageDialogFragment newInstance(int messageId) {
        // A title id of 0 means no title is set on the dialog.
        return newInstance(0, messageId);
    }

    /**
     * Create a new fragment with a dialog specifying the title and a message and an OK button.
     */
    public static MessageDialogFragment newInstance(int titleId, int messageId) {
        MessageDialogFragment dialog = new MessageDialogFragment();

        // The ids go into the arguments bundle so they survive the fragment being recreated by the
        // framework.
        Bundle args = new Bundle();
        args.putInt("argTitleResId", titleId);
        args.putInt("argMessageResId", messageId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after newInstance has set arguments; a fragment built any other way has null
        // arguments here.
        titleResId = getArguments().getInt("argTitleResId");
        messageResId = getArguments().getInt("argMessageResId");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A resource id of 0 is treated as absent, so that part of the dialog is skipped.
        if (titleResId != 0) {
            builder.setTitle(titleResId);
        }
        if (messageResId != 0) {
            builder.setMessage(messageResId);
        }
        builder.setPositiveButton(android.R.string.ok,
                new DismissClickListener(this));
        return builder.create();
    }
}
