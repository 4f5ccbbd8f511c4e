/*
 * Resolves phone numbers to yellow-page entries through a content provider and keeps the results
 * in an in-memory map keyed by number. queryYellowInfo reduces a number to digits, checks the map
 * and falls back to a synchronous lookup query; queryAsync runs a query on an AsyncQueryHandler
 * that calls back into parseCursor. parseCursor turns each row into a YellowInfo with thumbnail
 * bytes read through the resolver and caches it, so both paths fill the same map.
 */
package com.tordarex.lite.yellow;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tordarex.lite.LiteDrawables;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class YellowInfoHelper {

	private static final String TAG = "YellowInfoHelper";
	private static YellowInfoHelper instance;

	public static final String[] BASIC_PROJECTION = { "number", "name" };
	public static final String[] FULL_PROJECTION = { "number", "name", "thumbnail" };

	private ContentResolver resolver;
	private Context context;

	/**
	 * Shared results: UNKNOWN means not looked up or lookup failed, NON_YELLOW means looked up
	 * with no match.
	 */
	public YellowInfo UNKNOWN_INFO = new YellowInfo(this, null, null, null, YellowInfo.UNKNOWN);
	public YellowInfo NON_YELLOW_INFO = new YellowInfo(this, null, null, null, YellowInfo.NON_YELLOW);

	/**
	 * Filled by parseCursor and YellowInfoQueryHandler, read by getCachedInfo; package-visible so
	 * the handler can write to it.
	 */
	Map<String, YellowInfo> cache = new HashMap<String, YellowInfo>();

	private byte[] defaultIcon;

	public static YellowInfoHelper getInstance(Context context) {
		if (instance == null) {
			instance = new YellowInfoHelper(context);
		}
		return instance;
	}

	/**
	 * Encodes the yellow-pages drawable as PNG bytes into defaultIcon; if decoding or compressing
	 * fails, defaultIcon stays null.
	 */
	public YellowInfoHelper(Context context) {
		this.context = context;
		resolver = this.context.getContentResolver();
		defaultIcon = null;
		try {
			Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(),
					LiteDrawables.yi_ic_yellow_pages_holo_light);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			icon.compress(Bitmap.CompressFormat.PNG, 100, os);
			defaultIcon = os.toByteArray();
		} catch (Exception e) {
			Log.e(TAG,e.toString());
		}
	}

	/**
	 * Reads columns by position in FULL_PROJECTION order. A null cursor gives UNKNOWN_INFO, an
	 * empty one NON_YELLOW_INFO, otherwise the last row's info; the cursor is closed in every
	 * case.
	 */
	YellowInfo parseCursor(Cursor cursor) {
		if (null == cursor) {
			return UNKNOWN_INFO;
		}
		Log.i(TAG,"found " + cursor.getCount() + " items in cursor.");
		YellowInfo info = NON_YELLOW_INFO;
		try {
			cursor.getColumnCount();
			while ( cursor.moveToNext() ) {
				// number, name, thumbnail
				String number = cursor.getString(0);
				String name   = cursor.getString(1);
				byte[] thumbnail = null;
				try {
					Uri thumbnailUri = buildThumbnailUri(cursor.getString(2));
					if (thumbnailUri != null) {
						thumbnail = readBytes(resolver.openInputStream(thumbnailUri));
					}
				} catch (FileNotFoundException fe) {
					fe.printStackTrace();
				}
				info = new YellowInfo(this, number, name, thumbnail);
				Log.i(TAG, "cache info from cursor, number = " + number);
				cache.put(number, info);
			}
		} catch ( Exception ex ) {
			Log.e(TAG,ex.toString());
		} finally {
			if ( null != cursor ) {
				cursor.close();
			}
		}
		return info;
	}

	/**
	 * Lookup uses the digit-only form, e.g. "(010) 555-12" becomes "01055512", so a cached row
	 * matches only when its stored number holds nothing but digits.
	 */
	public YellowInfo getCachedInfo(String number) {
		if (TextUtils.isEmpty(number)) {
			return NON_YELLOW_INFO;
		}
		number = extractDigits(number);
		if (cache.containsKey(number)) {
			Log.i(TAG, "return cache: " + number);
			return cache.get(number);
		} else {
			Log.i(TAG, "yellow info is not cached for " + number);
			return UNKNOWN_INFO;
		}
	}

	/**
	 * If the query throws, UNKNOWN_INFO is returned.
	 */
	private YellowInfo queryFromDatabase(String number) {
		Log.i(TAG, "queryInfoFromDatabase " + number);
		YellowInfo result = UNKNOWN_INFO;
		Uri uri = Uri.withAppendedPath(T9LookupUris.T9_LOOKUP_URI, number);
		try {
			Cursor cursor = resolver.query(uri, FULL_PROJECTION, null, null, null);
			result = parseCursor(cursor);
			Log.i(TAG, "queryInfoFromDatabase YellowInfo : " + result.toString());
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		return result;
	}

	public void queryAsync(final YellowInfoCallback cb) {
		final Uri uri = YellowPageUris.YELLOW_PAGES_URI;
		Map<String, Object> mapcookie = new HashMap<String, Object>();
		mapcookie.put("listener", cb);
		// A null number means onQueryComplete caches no NON_YELLOW result for this query.
		mapcookie.put("number",null);

		YellowInfoQueryHandler i = new YellowInfoQueryHandler(this,resolver);
		i.startQuery(0, mapcookie, uri, BASIC_PROJECTION, null, null, null);
	}

	public static String extractDigits(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		int length = str.length();
		for (int i = 0; i < length; ++i) {
			final char c = str.charAt(i);
			if (c >= '0' && c <= '9') {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes it; after a read
	 * error the bytes copied so far are returned.
	 */
	public byte[] readBytes(InputStream inputStream) {
		ByteArrayOutputStream byteBuffer = null;
		try {
			byteBuffer = new ByteArrayOutputStream();
			int bufferSize = 1024;
			byte[] buffer = new byte[bufferSize];
			int len = 0;
			while ((len = inputStream.read(buffer)) != -1) {
				byteBuffer.write(buffer, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != byteBuffer) {
					// Closing a ByteArrayOutputStream has no effect, so toByteArray still works
					// afterwards.
					byteBuffer.close();
				}
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return byteBuffer != null ? byteBuffer.toByteArray() : null;
	}

	/**
	 * An empty value gives null, which makes parseCursor skip the thumbnail read.
	 */
	public Uri buildThumbnailUri(String thumbnail) {
		if ( TextUtils.isEmpty(thumbnail) ) {
			return null;
		} else {
			return ThumbnailUris.THUMBNAIL_URI.buildUpon()
					.appendQueryParameter("thumbnail", thumbnail).build();
		}
	}

	public YellowInfo queryYellowInfo(String number) {
		Log.i(TAG, "queryYellowInfo " + number);
		YellowInfo result;
		if (TextUtils.isEmpty(number)) {
			result = NON_YELLOW_INFO;
		} else {
			number = extractDigits(number);
			result = getCachedInfo(number);
			// Goes to the provider on a cache miss and also when the cached entry has no
			// thumbnail; NON_YELLOW_INFO never has one, so a cached non-yellow number is queried
			// again each time.
			if (result.type == YellowInfo.UNKNOWN) {
				result = queryFromDatabase(number);
			} else if (!result.hasThumbnail()) {
				result = queryFromDatabase(number);
			}
		}
		return result;
	}

}
