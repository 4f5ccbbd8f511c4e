/*
 * Lookup URI; YellowInfoHelper appends a number's digits as a path segment.
 */
package com.tordarex.lite.yellow;

import android.net.Uri;

public final class T9LookupUris {

	public static final Uri T9_LOOKUP_URI = Uri.withAppendedPath(YellowPageUris.BASE_URI, "t9_lookup");

}
