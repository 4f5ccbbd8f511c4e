/*
 * On a button click, finishes the ProcessNumbersTask's distributor, closing the screen without
 * starting AddListTask.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {

	final ProcessNumbersTask task;

	FinishClickListener(ProcessNumbersTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.distributor.finish();
	}
}
