/*
 * Runnable that asks MessagingNotification to update notifications for the thread id captured at
 * construction, using the host's context.
 */
package com.android.mms.ui;

import com.android.mms.transaction.MessagingNotification;

class NotificationUpdateTask implements Runnable {
	final long threadId;

	final ComposeMessageFragment host;

	NotificationUpdateTask(ComposeMessageFragment host, long threadId) {
		this.host = host;
		this.threadId = threadId;
	}
	public void run() {
		MessagingNotification.updateNotification(host.context,threadId);
	}
}
