/*
 * Process-wide key/value store for the SDK over one preferences file. Numbers read as 0 when
 * missing, and every write is committed at once. The upload URL falls back to a built-in default,
 * and the storage limit is a constant.
 */
package com.baidu.yi.sdk.ubc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own settings and counters, kept in the shared preferences file "ubc". Keys in use:
 * lct/lut/luft (last checkin, upload, failed upload time), stct/stut (traffic collect and update
 * time), smmt/smwt (mobile and wifi bytes), mft (mobile flow threshold in bytes), pv (profile
 * version) and uu (upload URL).
 */
public class UbcPreferences {

	/** where metrics are uploaded to unless "uu" holds another URL */
	private static final String DEFAULT_UPLOAD_URL = "https://ubc.example/ubc/upload";

	/** the most the metric database may take on disk */
	private static final long MAX_STORAGE_BYTES = 1024 * 1024;

	private static UbcPreferences instance = null;

	private final SharedPreferences prefs;

	private UbcPreferences(Context context) {
		prefs = context.getSharedPreferences("ubc", Context.MODE_PRIVATE);
	}

	/**
	 * Only the first caller's application context is used.
	 */
	public static synchronized UbcPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new UbcPreferences(context.getApplicationContext());
		}
		return instance;
	}

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	public void putInt(String key, int value) {
		// commit writes to disk before returning, so the new value is stored once this returns, at
		// the cost of blocking the calling thread.
		prefs.edit().putInt(key, value).commit();
	}

	public long getLong(String key) {
		return prefs.getLong(key, 0L);
	}

	public void putLong(String key, long value) {
		prefs.edit().putLong(key, value).commit();
	}

	public String getUploadUrl() {
		return prefs.getString("uu", DEFAULT_UPLOAD_URL);
	}

	public long getMaxStorageBytes() {
		return MAX_STORAGE_BYTES;
	}
}
