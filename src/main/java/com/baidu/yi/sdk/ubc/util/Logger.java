/*
 * Thin wrappers over Log. String.valueOf passes a null message on as the text "null".
 */
package com.baidu.yi.sdk.ubc.util;

import android.util.Log;

/**
 * The SDK's log output, over android.util.Log.
 */
public final class Logger {

	private Logger() {
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
