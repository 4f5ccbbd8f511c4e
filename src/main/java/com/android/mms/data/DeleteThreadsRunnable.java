package com.android.mms.data;

import android.content.Context;

import com.android.mms.transaction.MessagingNotification;

import java.util.Collection;

final class DeleteThreadsRunnable implements Runnable {
	final Context context;
	final Collection ids;

	DeleteThreadsRunnable(Context ctx, Collection collection) {
		context = ctx;
		ids = collection;
	}

	@Override
	public void run() {
		// Removes the threads, then their cache entries, then refreshes notifications. The same
		// ids go to both removals.
		Conversation.removeThreads(context, ids);
		Conversation.removeThreadCache(context, ids);
		MessagingNotification.updateNotifications(context);
		MessagingNotification.updateAfterDelete(context);
	}
}
