/*
 * Runs on the dialog's OK button and deletes every CallLogs row whose number column equals the
 * dialog's number, through the activity's content resolver.
 */
package com.android.contacts.calllog;

import android.app.Activity;
import android.content.DialogInterface;

import com.tordarex.lite.provider.CallLogs;

class ClearCallLogsClickListener implements DialogInterface.OnClickListener
{
	final ClearCallLogsDialog dialog;

	ClearCallLogsClickListener(ClearCallLogsDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Activity act = this.dialog.getActivity();
		// String.valueOf turns a null number into the text "null", so the argument itself is never
		// null.
		act.getContentResolver().delete(CallLogs.CONTENT_URI,
				"number = ?", new String[] { String.valueOf(this.dialog.number) });
	}
}
