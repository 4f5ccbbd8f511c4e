/*
 * Completes the query started by YellowInfoHelper.queryAsync: it parses the cursor through the
 * helper, caches a not-found result when the cookie carries a number, and passes the result to the
 * cookie's listener.
 */
package com.tordarex.lite.yellow;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class YellowInfoQueryHandler extends AsyncQueryHandler {

	private static final String TAG = "YellowInfoHelper";

	final YellowInfoHelper helper;

	public YellowInfoQueryHandler(YellowInfoHelper helper, ContentResolver resolver) {
		super(resolver);
		this.helper = helper;
	}

	@Override
	protected void onQueryComplete(final int token, final Object cookie, final Cursor cursor) {
		// The cookie must be a HashMap with keys "number" (a String, may be null) and "listener"
		// (a non-null YellowInfoCallback).
		String number = (String)((HashMap<String,Object>)cookie).get("number");
		// parseCursor also closes the cursor and caches every row it reads.
		YellowInfo info = helper.parseCursor(cursor);
		Log.i(TAG, "onQueryComplete number : " + number + ",YellowInfo : " + info.toString());
		if ( cookie instanceof Map ) {
			@SuppressWarnings("unchecked")
			Map<String, Object> mapcookie = (HashMap<String,Object>)cookie;
			if ( number != null && info.type == YellowInfo.NON_YELLOW ) {
				Log.i(TAG, "cache non_yellow info for " + number);
				helper.cache.put(number, info);
			}
			Log.d(TAG, "OnCompleteListener is null" + ((YellowInfoCallback) mapcookie.get("listener") == null));
			((YellowInfoCallback) mapcookie.get("listener")).onInfoLoaded(info);
		}
	}
}
