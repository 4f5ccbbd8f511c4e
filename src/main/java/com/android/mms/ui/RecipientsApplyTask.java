/*
 * Second half of the parcelable recipient flow: RecipientsParseTask builds the list and posts this
 * task to its handler. This task fills and focuses the editor, stores the list on the host, and
 * sends message 215.
 */
package com.android.mms.ui;

import android.os.Message;

import com.android.mms.data.RecipientList;

class RecipientsApplyTask implements Runnable {

	final RecipientsParseTask parseTask;
	final RecipientList recipients;

	RecipientsApplyTask(RecipientsParseTask parseTask, RecipientList recipients) {
		this.parseTask = parseTask;
		this.recipients = recipients;
	}

	public void run() {
		// The whole step is skipped when the fragment is detached or its activity is finishing,
		// and then message 215 is not sent either.
		if (parseTask.host.isAdded() && !parseTask.host.getActivity().isFinishing()) {
			parseTask.host.recipientsEditor.removeTextChangedListener(parseTask.host.textWatcher);
			parseTask.host.recipientsEditor.populate( recipients );

			parseTask.host.recipientsEditor.requestFocus();
			parseTask.host.setRecipients(recipients);
			
			// tell the handler that parsing the parcelables is done
			Message doneParse = parseTask.handler.obtainMessage();
			doneParse.what = 215;
			parseTask.handler.sendMessage(doneParse);
		}
	}
}
