package com.android.mms.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Queries every thread id, filtered with sp_type when spType is set, then marks all those
 * threads read in the store and the cache.
 */
final class LoadThreadIdsRunnable implements Runnable {
	final Context context;
	final boolean spType;

	LoadThreadIdsRunnable(Context context, boolean spType) {
		this.context = context;
		this.spType = spType;
	}

	@Override
	public void run() {
		ContentResolver resolver = context.getContentResolver();
		Uri.Builder builder = Conversation.ALL_THREADS_URI.buildUpon();
		if (spType) {
			builder.appendQueryParameter("sp_type", "true");
		}

		String[] columns = { "_id" };
		Cursor cursor = resolver.query(builder.build(), columns, null, null, null);
		ArrayList<Long> threadIds = new ArrayList<Long>();
		if (cursor != null) {
			try {
				for (; cursor.moveToNext(); threadIds.add(Long.valueOf(cursor.getLong(0)))) {
				}
			} finally {
				cursor.close();
			}

		}
		// A null cursor leaves the list empty, and both updates still run with it.
		Conversation.removeThreads(context, threadIds);
		Conversation.removeThreadCache(context, threadIds);
	}
}
