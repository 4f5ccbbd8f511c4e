/*
 * On the dialog's confirm click, starts an AddListTask on the ProcessNumbersTask's distributor
 * with the id-to-record map of numbers to move. The raw Map is passed to execute unchecked.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import java.util.Map;

class ConfirmAddListener implements DialogInterface.OnClickListener {

	final ProcessNumbersTask task;
	final Map numbers;

	ConfirmAddListener(ProcessNumbersTask task, Map numbers) {
		this.task = task;
		this.numbers = numbers;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		AddListTask addListTask = new AddListTask(task.distributor);
		addListTask.execute(numbers);

	}
}
