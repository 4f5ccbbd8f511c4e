/*
 * Named thread that applies one content update, writing the values to the Uri with the clause
 * built in the StringBuilder and no selection arguments.
 */
package com.android.mms.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

class UpdateThread extends Thread {
	final Conversation owner;
	final ContentResolver resolver;
	final Uri uri;
	final ContentValues values;
	final StringBuilder whereClause;

	UpdateThread(Conversation owner, String name,
			ContentResolver resolver, Uri uri, ContentValues values,
			StringBuilder whereClause) {
		super(name);
		this.owner = owner;
		this.resolver = resolver;
		this.uri = uri;
		this.values = values;
		this.whereClause = whereClause;
	}

	@Override
	public void run() {
		// The clause text is taken when run executes, not at construction, so it holds whatever
		// the builder contains at that moment.
		resolver.update(uri, values, whereClause.toString(), null);
	}
}
