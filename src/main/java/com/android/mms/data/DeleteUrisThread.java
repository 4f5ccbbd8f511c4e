/*
 * Background thread that deletes messages one at a time. Each Long in the list is appended as an
 * id to MessageProvider.CONTENT_URI and deleted through the application's content resolver,
 * logging the Uri and the rows removed.
 */
package com.android.mms.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.util.Log;

import com.tordarex.contacts.ContactsApplication;
import com.tordarex.lite.provider.MessageProvider;

import java.util.Iterator;
import java.util.List;

final class DeleteUrisThread extends Thread {
	final List uris;

	DeleteUrisThread(List ids) {
		this.uris = ids;
	}

	@Override
	public void run() {
		try {
			ContentResolver resolver = ContactsApplication.getInstance()
					.getAppContext().getContentResolver();
            for (Iterator iterator = uris.iterator(); iterator.hasNext();)
            {
              // Each element must be a Long, and id 42 gives CONTENT_URI/42. Another type throws
              // ClassCastException, which the catch below swallows, so the loop stops and the
              // remaining ids are skipped.
              Uri uri = ContentUris.withAppendedId(MessageProvider.CONTENT_URI, ((Long)iterator.next()).longValue());
              Log.d("MmsData", "oriUri = " + uri);
              Log.d("MmsData", "delete = " + resolver.delete(uri, null, null));
            }
		} catch (Exception e) {
		}
		super.run();
	}
}
