/*
 * Async query handler that ends a pending thread deletion. When a delete completes with the token
 * stored through setToken, it clears Conversation.deletingThreads under its lock and wakes every
 * waiting thread.
 */
package com.android.mms.data;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

public class DataQueryHandler extends AsyncQueryHandler {
	private int deleteToken;
	
	public DataQueryHandler(ContentResolver cr) {
		super(cr);
	}

	public void setToken(int i) {
		deleteToken = i;
	}

	@Override
	protected void onDeleteComplete(int token, Object cookie, int result) {
		// Deletes that complete with any other token are ignored, so unrelated deletes don't wake
		// the waiters early.
		if (token != deleteToken) {
			return;
		}
		
		synchronized (Conversation.deletingThreadsLock) {
			Conversation.deletingThreads = false;
			Conversation.deletingThreadsLock.notifyAll();
		}
	}
}
