/*
 * Runnable that resets the host's compose state and then refreshes its subject, in that order.
 */
package com.android.mms.ui;

class ResetStateTask implements Runnable {

	final ComposeMessageFragment host;

	ResetStateTask(ComposeMessageFragment host) {
		this.host = host;
	}

	public void run() {
		host.resetComposeState();
		host.refreshSubject();
	}

}
