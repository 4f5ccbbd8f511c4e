/*
 * Encodes a string as URL-safe Base64: '-' and '_' replace '+' and '/', with no padding and no
 * line breaks, so the text fits in a URL unescaped. null gives an empty result.
 */
package com.baidu.yi.sdk.ubc.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the device ids the SDK puts into its request URLs: URL-safe Base64 of the UTF-8 bytes.
 */
public final class Encoder {

	private Encoder() {
	}

	public static String encode(String value) {
		if (value == null) {
			return "";
		}
		return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8),
				Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
	}
}
