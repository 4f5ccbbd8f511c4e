/*
 * Runnable that writes the date_set_top column at the given Uri through the owner's context's
 * content resolver, with no where clause.
 */
package com.android.mms.data;

import android.content.ContentValues;
import android.net.Uri;

class SetTopUpdater implements Runnable {
	final Conversation owner;
	final boolean setTop;
	final Uri uri;

	SetTopUpdater(Conversation conv, boolean setTop, Uri uri) {
		owner = conv;
		this.setTop = setTop;
		this.uri = uri;
	}

	@Override
	public void run() {
		ContentValues values = new ContentValues(1);
		// Pinning writes the current time in milliseconds and unpinning writes 0, so setTop false
		// clears the value.
		long setTopValue = setTop ? System.currentTimeMillis(): 0;
		values.put("date_set_top", setTopValue);
		owner.context.getContentResolver().update(uri, values, null, null);
	}
}
