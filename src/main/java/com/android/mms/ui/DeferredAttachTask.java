/*
 * Runnable that passes a stored URI and append flag to the host's addDeferredAttachment when it
 * runs.
 */
package com.android.mms.ui;

import android.net.Uri;

class DeferredAttachTask implements Runnable {
	final ComposeMessageFragment host;
	final Uri uri;
	final boolean append;

	DeferredAttachTask(ComposeMessageFragment host, Uri uri, boolean slide) {
		this.host = host;
		this.uri = uri;
		append = slide;
	}

	public void run() {
		host.addDeferredAttachment(uri, append);
	}
}
