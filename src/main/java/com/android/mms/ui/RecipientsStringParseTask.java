/*
 * Parses the stored recipient string with RecipientList.fromString and sets the editor's batch
 * mode by the list's size. It then posts RecipientsStringApplyTask on the handler to apply the
 * list.
 */
package com.android.mms.ui;

import android.os.Handler;

import com.android.mms.data.RecipientList;

class RecipientsStringParseTask implements Runnable {

	final ComposeMessageFragment host;
	final String text;
	final Handler handler;

	RecipientsStringParseTask(ComposeMessageFragment host, String recipientString, Handler handler) {
		this.host = host;
		text = recipientString;
		this.handler = handler;
	}

	public void run() {
		RecipientList recipients = RecipientList.fromString(text, true,true);
		// Lists of 29 or fewer recipients stop batch mode, and 30 or more start it.
		if (recipients.size() < 30) {
			host.recipientsEditor.stopBatchMode();
		} else {
			host.recipientsEditor.startBatchMode();
		}
		RecipientsStringApplyTask applyTask = new RecipientsStringApplyTask(this, recipients);
		handler.post(applyTask);
	}

}
