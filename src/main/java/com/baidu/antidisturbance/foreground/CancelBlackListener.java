/*
 * Closes the import activity with the left slide animations when the cancel-labelled button of
 * PrepareAddTask's black-list dialog is pressed, so the collected map is never applied.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.tordarex.contacts.R;

class CancelBlackListener implements DialogInterface.OnClickListener {
	final PrepareAddTask owner;
	CancelBlackListener(PrepareAddTask task) {
		owner = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
		owner.activity.overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
	}
}
