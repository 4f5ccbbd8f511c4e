/*
 * Runnable that resends a message. A group message resends each of its group URIs and then sets
 * the date of the matching GroupSourceIds rows to now, and any other message resends its own URI.
 */
package com.android.mms.ui;

import android.content.ContentValues;
import android.net.Uri;

import com.android.mms.transaction.MessageResender;
import com.tordarex.lite.provider.GroupSourceIds;

class ResendMessageTask implements Runnable {
	final ComposeMessageFragment host;
	final MessageItem message;

	ResendMessageTask(ComposeMessageFragment host, MessageItem msg) {
		this.host = host;
		message = msg;
	}

	public void run() {
		if (message.isGroupMessage()) {
			Uri uri[] = message.getGroupMessageUris();
			if (uri != null) {
				for (Uri uri1 : uri) {
					MessageResender.resend(host.context.getApplicationContext(), uri1);
				}

				// For example, thread 5 and date 1000 give the selection thread_id=5 AND
				// date=1000, which matches rows by the message's old date.
				String selection = String.format("%s=%d AND %s=%d",new Object[] {
				"thread_id",
				Long.valueOf(message.threadId),
				"date",
				Long.valueOf(message.date) });
				long now = System.currentTimeMillis();
				ContentValues values = new ContentValues(2);
				values.put("date", Long.valueOf(now));

				host.contentResolver.update(GroupSourceIds.CONTENT_URI, values, selection, null);
			}
		} else {
			MessageResender.resend(host.context.getApplicationContext(), message.messageUri);
		}
	}
}
