/*
 * Dialog listener that ignores which button was pressed: it posts the host's pending runnable and
 * then applies the stored recipient string through the host handler.
 */
package com.android.mms.ui;

import android.content.DialogInterface;

class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
	final ComposeMessageFragment host;
	final String text;

	ConfirmClickListener(ComposeMessageFragment host, String recipientString) {
		this.host = host;
		text = recipientString;
	}

	public void onClick(DialogInterface dialog, int which) {
		host.handler.post(host.pendingRunnable);
		host.applyRecipientString(text, host.handler);
	}
}
