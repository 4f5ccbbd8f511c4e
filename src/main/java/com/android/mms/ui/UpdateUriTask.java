/*
 * Runnable that applies the stored ContentValues to the stored URI through the host's content
 * resolver, with no selection or arguments.
 */
package com.android.mms.ui;

import android.content.ContentValues;
import android.net.Uri;

class UpdateUriTask implements Runnable {
	final ComposeMessageFragment host;
	final ContentValues values;
	final Uri uri;

	UpdateUriTask(ComposeMessageFragment host, Uri uri,ContentValues values) {
		this.host = host;
		this.uri = uri;
		this.values = values;
	}

	public void run() {
		host.contentResolver.update(uri, values, null, null);
	}
}
