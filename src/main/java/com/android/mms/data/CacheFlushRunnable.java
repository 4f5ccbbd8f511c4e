package com.android.mms.data;

/**
 * Runs Conversation.flushCache on whatever thread executes it.
 */
final class CacheFlushRunnable implements Runnable {

	CacheFlushRunnable() {
	}

	@Override
	public void run() {
		Conversation.flushCache();
	}
}
