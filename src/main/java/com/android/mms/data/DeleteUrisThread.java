package com.android.mms.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.util.Log;

import com.tordarex.contacts.ContactsApplication;
import com.tordarex.lite.provider.MessageProvider;

import java.util.Iterator;
import java.util.List;

/**
 * Deletes each message id in uris from MessageProvider, one delete call per id.
 */
final class DeleteUrisThread extends Thread {
	final List uris;

	DeleteUrisThread(List list) {
		this.uris = list;
	}

	@Override
	public void run() {
		try {
			ContentResolver contentresolver = ContactsApplication.getInstance()
					.getAppContext().getContentResolver();
            for (Iterator iterator = uris.iterator(); iterator.hasNext();)
            {
              // Each element must be a Long. Any other type throws, and the remaining ids are not
              // deleted.
              Uri uri = ContentUris.withAppendedId(MessageProvider.CONTENT_URI, ((Long)iterator.next()).longValue());
              Log.d("MmsData", "oriUri = " + uri);
              Log.d("MmsData", "delete = " + contentresolver.delete(uri, null, null));
            }
		} catch (Exception e1) {
		}
		super.run();
	}
}
