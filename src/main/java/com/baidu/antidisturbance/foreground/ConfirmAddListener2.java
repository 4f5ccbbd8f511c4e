/*
 * Dialog button handler that starts an AddWhiteNumberTask with action 1000. The number is
 * therefore saved by updating the given existing record, not by inserting a new one.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.baidu.antidisturbance.sms.AreaRecord;

class ConfirmAddListener2 implements DialogInterface.OnClickListener {
	ConfirmAddListener2(InputWhiteNumberActivity activity,
			AreaRecord entry) {
		this.activity = activity;
		this.entry = entry;
	}

	final InputWhiteNumberActivity activity;

	final AreaRecord entry;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new AddWhiteNumberTask(activity).execute(new AddRequest2(
				1000, entry));
	}
}
