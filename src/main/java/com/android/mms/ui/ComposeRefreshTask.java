/*
 * Runnable that, when run, asks the host fragment to rebuild its recipients view.
 */
package com.android.mms.ui;

class ComposeRefreshTask implements Runnable {
	final ComposeMessageFragment host;

	ComposeRefreshTask(ComposeMessageFragment host) {
		this.host = host;
	}

	public void run() {
		host.updateRecipientsView();
	}

}
