/*
 * Runnable that calls Conversation.loadConversations with the context captured at construction, on
 * whatever thread runs it.
 */
package com.android.mms.data;

import android.content.Context;

final class ConversationLoadRunnable implements Runnable {
	final Context context;

	ConversationLoadRunnable(Context ctx) {
		context = ctx;
	}

	@Override
	public void run() {
		Conversation.loadConversations(context);
	}
}
