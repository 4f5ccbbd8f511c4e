package com.android.mms.data;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.android.mms.MmsLog;
import com.android.mms.transaction.MessagingNotification;

/**
 * Marks one conversation read off the main thread: queryUri is checked for unread rows, and
 * updateUri receives the update.
 */
class MarkAsReadTask extends AsyncTask<Void, Void, Void> {
	final Conversation owner;
	final Uri updateUri;
	final Uri queryUri;

	MarkAsReadTask(Conversation owner, Uri updateUri, Uri queryUri) {
		this.owner = owner;
		this.updateUri = updateUri;
		this.queryUri = queryUri;
	}

	protected Void markAsRead(Void... unused) {
		if (Log.isLoggable("Mms:app", Log.VERBOSE)) {
			MmsLog.debug("markAsRead");
		}
		// Without a Uri there is nothing to mark.
		if (updateUri != null) {
			owner.prepareMarkAsRead();
			// Only update when unread or unseen messages remain; a missing
			// cursor still triggers the update.
			boolean needUpdate = true;
			Cursor c = owner.context.getContentResolver().query(queryUri, Conversation.UNREAD_PROJECTION, "(read=0 OR seen=0)",
					null, null);
			if (c != null) {
				try {
					// An empty cursor skips the provider update.
					needUpdate = c.getCount() > 0;
				} finally {
					c.close();
				}
			}
			if (needUpdate) {
				MmsLog.debug("markAsRead: update read/seen for thread uri: " + queryUri);
				// Zeroed before the provider update runs.
				owner.unreadCount = 0;
				owner.context.getContentResolver().update(updateUri, Conversation.READ_VALUES, "(read=0 OR seen=0)",
						null);
			}
			// Cleared even when the query found nothing to update.
			owner.setHasUnreadMessages(false);
		}
		// Always update notifications regardless of the read state.
		MessagingNotification.updateNotifications(owner.context);
		MessagingNotification.updateReadState(owner.context);
		return null;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return markAsRead(params);
	}
}
