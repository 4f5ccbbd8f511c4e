/*
 * Reloads thread data and then the conversation cache from the captured context, and only after
 * both reloads refreshes message notifications.
 */
package com.android.mms.data;

import android.content.Context;

import com.android.mms.transaction.MessagingNotification;

final class ConversationReloadRunnable implements Runnable {
	final Context context;

	ConversationReloadRunnable(Context ctx) {
		context = ctx;
	}

	@Override
	public void run() {
		Conversation.reloadThreads(context);
		Conversation.reloadCache(context);
		MessagingNotification.updateNotifications(context);
	}
}
