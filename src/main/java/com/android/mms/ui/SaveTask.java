/*
 * Runnable that saves the host's current draft by calling saveDraft.
 */
package com.android.mms.ui;

class SaveTask implements Runnable {

	final ComposeMessageFragment host;

	SaveTask(ComposeMessageFragment host) {
		this.host = host;
	}

	public void run() {
		host.saveDraft();
	}
}
