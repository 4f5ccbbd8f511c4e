package com.android.mms.data;

import android.content.Context;

import com.android.mms.transaction.MessagingNotification;

import java.util.Collection;

final class DeleteThreadsRunnable implements Runnable {
	final Context context;
	final Collection ids;

	DeleteThreadsRunnable(Context context, Collection threadIds) {
		this.context = context;
		ids = threadIds;
	}

	@Override
	public void run() {
		// Marks the threads read in the store, then in the cache, then refreshes notifications.
		Conversation.removeThreads(context, ids);
		Conversation.removeThreadCache(context, ids);
		MessagingNotification.updateNotifications(context);
		MessagingNotification.updateAfterDelete(context);
	}
}
