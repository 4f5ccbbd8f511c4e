/*
 * Asks for confirmation before a number's call logs are deleted. The constructor fixes the number
 * and the message, onSaveInstanceState stores both, and onCreateDialog restores them after
 * recreation before building the alert. The fragment reference and withContact are not saved, so
 * after recreation they keep their default values.
 */
package com.android.contacts.calllog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.tordarex.contacts.R;

public class ClearCallLogsDialog extends DialogFragment
{
	CallLogFragment callLogFragment;
	boolean withContact;
	String number;
	int messageId;

	/** The framework makes the dialog again with this when its activity is recreated. */
	public ClearCallLogsDialog()
	{
	}

	ClearCallLogsDialog(CallLogFragment callLogFragment, boolean withContact,
			String number)
	{
		this.callLogFragment = callLogFragment;
		this.withContact = withContact;
		this.number = number;
		// The message is fixed here, at construction; onCreateDialog only reads it (or its saved copy).
		messageId = withContact ? R.string.clear_call_logs_with_contact : R.string.clear_call_logs_with_number;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("number", number);
		outState.putInt("messageId", messageId);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// A saved state overrides the fields, which are empty after the framework has used the
		// no-argument constructor.
		if (savedInstanceState != null)
		{
			number = savedInstanceState.getString("number");
			messageId = savedInstanceState.getInt("messageId");
		}
		final ClearCallLogsClickListener clearCallLogsClickListener = new ClearCallLogsClickListener(
				this);

		// The OK label sits on the negative button and carries the delete listener; the positive
		// Cancel button has no listener and only dismisses.
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.clear_call_logs_with_number_title)
				.setIconAttribute(android.R.attr.alertDialogIcon)
				.setMessage(messageId)
				.setPositiveButton(android.R.string.cancel, null)
				.setNegativeButton(android.R.string.ok,
						clearCallLogsClickListener).setCancelable(true)
				.create();
	}
}
