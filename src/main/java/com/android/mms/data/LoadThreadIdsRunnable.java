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

	LoadThreadIdsRunnable(Context ctx, boolean sptType) {
		context = ctx;
		spType = sptType;
	}

	@Override
	public void run() {
		ContentResolver contentresolver = context.getContentResolver();
		Uri.Builder builder = Conversation.ALL_THREADS_URI.buildUpon();
		if (spType) {
			builder.appendQueryParameter("sp_type", "true");
		}

		String[] columns = { "_id" };
		Cursor cursor = contentresolver.query(builder.build(), columns, null, null, null);
		ArrayList<Long> arraylist = new ArrayList<Long>();
		if (cursor != null) {
			try {
				for (; cursor.moveToNext(); arraylist.add(Long.valueOf(cursor.getLong(0)))) {
				}
			} finally {
				cursor.close();
			}

		}
		// A null cursor leaves the list empty, and both updates still run with it.
		Conversation.removeThreads(context, arraylist);
		Conversation.removeThreadCache(context, arraylist);
	}
}
