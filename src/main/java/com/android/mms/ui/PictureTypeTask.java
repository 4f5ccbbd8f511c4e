/*
 * Runnable that reports the stored resize result code for the picture type through the host, then
 * closes the attach panel.
 */
package com.android.mms.ui;

import com.tordarex.contacts.R;

class PictureTypeTask implements Runnable {
	final int type;
	final ComposeMessageFragment host;

	PictureTypeTask(ComposeMessageFragment host, int type) {
		this.host = host;
		this.type = type;
	}

	public void run() {
		host.showResizeResult(type, R.string.type_picture);
		host.closeAttachPanel();
	}
}
