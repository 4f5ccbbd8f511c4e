/*
 * Runnable that starts the host recipients helper's query for recent contacts.
 */
package com.android.mms.ui;

class ViewUpdateTask implements Runnable {
	final ComposeMessageFragment host;

	ViewUpdateTask(ComposeMessageFragment host) {
		this.host = host;
	}

	public void run() {
		host.recipientsHelper.startRecentContactQuery();
	}
}
