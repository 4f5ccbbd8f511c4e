/*
 * When the ProcessNumbersTask confirmation dialog is cancelled, dismisses it and finishes that
 * task's distributor, so no records are moved.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

class FinishCancelListener implements DialogInterface.OnCancelListener {

	final ProcessNumbersTask task;

	FinishCancelListener(ProcessNumbersTask task) {
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {

		dialog.dismiss();
		task.distributor.finish();
	}
}
