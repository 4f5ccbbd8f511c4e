package com.android.mms.data;

import android.content.ContentValues;
import android.net.Uri;

/**
 * Stores simId as last_used_simid on every row matched by uri.
 */
class SimIdUpdater implements Runnable {
	final Conversation owner;
	final long simId;
	final Uri uri;

	SimIdUpdater(Conversation conv, long val, Uri uri1) {
		owner = conv;
		simId = val;
		uri = uri1;
	}

	@Override
	public void run() {
		ContentValues values = new ContentValues(1);
		values.put("last_used_simid", simId);
		owner.context.getContentResolver().update(uri, values, null, null);
	}
}
