/*
 * Dialog button handler that closes the input activity with the left-slide enter and exit
 * animations, the same transition used after a successful add.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.tordarex.contacts.R;

class DismissDialogListener implements DialogInterface.OnClickListener {
	DismissDialogListener(InputWhiteNumberActivity activity) {
		this.activity = activity;
	}

	final InputWhiteNumberActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		activity.overridePendingTransition(R.anim.enter_left_anim,
				R.anim.exit_left_anim);
	}

}
