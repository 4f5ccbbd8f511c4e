/*
 * Runnable that stores simId in the last_used_simid column of the rows at the given Uri. It
 * updates through the owner's context's content resolver with no where clause.
 */
package com.android.mms.data;

import android.content.ContentValues;
import android.net.Uri;

class SimIdUpdater implements Runnable {
	final Conversation owner;
	final long simId;
	final Uri uri;

	SimIdUpdater(Conversation owner, long simId, Uri uri) {
		this.owner = owner;
		this.simId = simId;
		this.uri = uri;
	}

	@Override
	public void run() {
		ContentValues values = new ContentValues(1);
		values.put("last_used_simid", simId);
		owner.context.getContentResolver().update(uri, values, null, null);
	}
}
