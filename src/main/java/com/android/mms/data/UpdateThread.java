package com.android.mms.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Named thread that runs one provider update. The where clause is read from the builder only when
 * run starts.
 */
class UpdateThread extends Thread {
	final Conversation owner;
	final ContentResolver resolver;
	final Uri uri;
	final ContentValues values;
	final StringBuilder whereClause;

	UpdateThread(Conversation convwriter, String s,
			ContentResolver contentresolver, Uri uri1, ContentValues contentvalues,
			StringBuilder stringbuilder) {
		super(s);
		owner = convwriter;
		resolver = contentresolver;
		uri = uri1;
		values = contentvalues;
		whereClause = stringbuilder;
	}

	@Override
	public void run() {
		resolver.update(uri, values, whereClause.toString(), null);
	}
}
