/*
 * Runnable that opens SlideshowEditActivity on the host's message URI for a result with request
 * code 106. It does nothing when that URI is null.
 */
package com.android.mms.ui;

import android.content.Intent;

class OpenSlideshowTask implements Runnable {

	final ComposeMessageFragment host;

	OpenSlideshowTask(ComposeMessageFragment host) {
		this.host = host;
	}

	public void run() {
		if (host.messageUri != null) {
			Intent intent = new Intent(host.context, SlideshowEditActivity.class);
			intent.setData(host.messageUri);
			host.startActivityForResult(intent, 106);
		}
	}
}
