/*
 * Runnable that queries the given URI for the id2 column and reads the first row's value as an id.
 * It then updates the MmsContentUris row with that id using the stored values, and an empty result
 * means no update.
 */
package com.android.mms.ui;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.tordarex.lite.provider.MmsContentUris;

class UpdateFirstMatchTask implements Runnable {
	final ComposeMessageFragment host;
	final ContentValues values;
	final Uri uri;

	UpdateFirstMatchTask(ComposeMessageFragment host, Uri uri,
			ContentValues values) {
		this.host = host;
		this.uri = uri;
		this.values = values;
	}

	public void run() {
		String projection[] = {"id2"};
		Cursor cursor = host.contentResolver.query(uri, projection, null, null,
				null);
		if (cursor != null)
			try {
				if (cursor.moveToFirst()) {
					long id = cursor.getLong(0);
					Uri uriTemp = ContentUris
							.withAppendedId(MmsContentUris.CONTENT_URI,id);
					host.contentResolver.update(uriTemp, values, null, null);
				}
			} catch (Exception e) {
				// Any exception from reading or updating is logged here, and the cursor is still
				// closed in finally.
				Log.d("ComposeMsgFragment", "Exception:" + e);
			} finally {
				cursor.close();
			}
	}
}
