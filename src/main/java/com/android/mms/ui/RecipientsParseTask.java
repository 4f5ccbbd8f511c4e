/*
 * Builds a RecipientList from the stored parcelables and sets the editor's batch mode by the
 * list's size. It then posts RecipientsApplyTask to the handler, which fills the editor with that
 * list.
 */
package com.android.mms.ui;

import android.os.Handler;
import android.os.Parcelable;

import com.android.mms.data.RecipientList;

class RecipientsParseTask implements Runnable {
	final ComposeMessageFragment host;
	final Parcelable[] parcelables;
	final Handler handler;

	RecipientsParseTask(ComposeMessageFragment host,
			Parcelable[] recipientParcelables, Handler handler) {
		this.host = host;
		parcelables = recipientParcelables;
		this.handler = handler;
	}

	public void run() {
		RecipientList recipients = RecipientList.fromParcelables(parcelables);
		// A null list or one with 29 entries stops batch mode, while 30 or more entries start it.
		if (recipients == null || recipients.size() < 30) {
			host.recipientsEditor.stopBatchMode();
		} else {
			host.recipientsEditor.startBatchMode();
		}

		RecipientsApplyTask applyTask = new RecipientsApplyTask(this, recipients);
		handler.post(applyTask);

	}
}
