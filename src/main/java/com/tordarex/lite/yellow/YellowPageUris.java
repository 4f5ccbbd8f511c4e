/*
 * Builds the provider's base content URI from scheme and authority; the other URI classes append
 * path segments to BASE_URI.
 */
package com.tordarex.lite.yellow;

import android.net.Uri;

public class YellowPageUris {

	private static final String AUTHORITY = "com.baidu.lightos.providers.yellowpage";
	private static final String SCHEME = "content://";
	public static final Uri BASE_URI = Uri.parse(SCHEME + AUTHORITY);
	public static final Uri YELLOW_PAGES_URI = Uri.withAppendedPath(BASE_URI, "yellow_pages");

}
