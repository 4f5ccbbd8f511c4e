package com.android.mms.data;

/**
 * Runs ConversationWriter.flushCache on whatever thread executes it.
 */
final class CacheFlushRunnable implements Runnable {

	CacheFlushRunnable() {
	}

	@Override
	public void run() {
		ConversationWriter.flushCache();
	}
}
