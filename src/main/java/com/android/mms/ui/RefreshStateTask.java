/*
 * Runnable that refreshes the host's title and send button, then updates attachment state from a
 * freshly computed send state.
 */
package com.android.mms.ui;

class RefreshStateTask implements Runnable {

	final ComposeMessageFragment host;

	RefreshStateTask(ComposeMessageFragment host) {
		this.host = host;
	}

	public void run() {
		host.updateTitle();
		host.updateSendButton();
		host.updateAttachmentState(host.computeSendState());
	}
}
