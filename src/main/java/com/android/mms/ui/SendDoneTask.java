package com.android.mms.ui;

import android.view.View;

class SendDoneTask implements Runnable {

	final ComposeMessageFragment host;
	final boolean sent;

	SendDoneTask(ComposeMessageFragment host, boolean sent) {
		this.host = host;
		this.sent = sent;
	}

	/**
	 * On success, the timed-send schedule is cleared and the bottom panel hidden.
	 */
	public void run() {
		host.setSendButtonState(sent);
		host.setTimedModeState(sent);
		if (sent) {
			host.conversation.setScheduled(false);
			host.conversation.setDateToSendSms(0L);
			host.clearTimedSend();
			host.bottomPanel.setVisibility(View.GONE);
		}
	}
}
