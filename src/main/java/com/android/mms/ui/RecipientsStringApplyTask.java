/*
 * Applies a recipient list parsed from a string. RecipientsStringParseTask posts this task, which
 * fills and focuses the recipients editor, stores the list on the host, and signals the parse
 * task's handler with message 216.
 */
package com.android.mms.ui;

import android.os.Message;

import com.android.mms.data.RecipientList;

class RecipientsStringApplyTask implements Runnable {

	final RecipientsStringParseTask parseTask;
	final RecipientList recipients;

	RecipientsStringApplyTask(RecipientsStringParseTask parseTask, RecipientList recipients) {
		this.parseTask = parseTask;
		this.recipients = recipients;
	}

	public void run() {
		if (parseTask.host.isAdded() && !parseTask.host.getActivity().isFinishing()) {
			// The host's text watcher is removed before populate, so filling the editor does not
			// notify it.
			parseTask.host.recipientsEditor.removeTextChangedListener(parseTask.host.textWatcher);
			parseTask.host.recipientsEditor.populate(recipients);

			parseTask.host.recipientsEditor.requestFocus();
			parseTask.host.setRecipients(recipients);

			// tell the handler that parsing the recipient string is done
			Message doneParse = parseTask.handler.obtainMessage();
			doneParse.what = 216;
			parseTask.handler.sendMessage(doneParse);
		}
	}
}
