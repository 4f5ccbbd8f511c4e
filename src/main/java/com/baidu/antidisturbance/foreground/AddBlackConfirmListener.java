/*
 * Starts an AddListItemsTask on the prepared record map when the confirm button of
 * PrepareAddTask's black-list dialog is pressed.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import java.util.Map;

class AddBlackConfirmListener implements DialogInterface.OnClickListener {
	final PrepareAddTask owner;
	final Map items;

	AddBlackConfirmListener(PrepareAddTask task, Map items) {
		owner = task;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new AddListItemsTask(owner.activity).execute(this.items);
	}
}
