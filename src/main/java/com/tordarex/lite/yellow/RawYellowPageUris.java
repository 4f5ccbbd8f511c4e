/*
 * Raw yellow-page content URI: BASE_URI plus segment raw_yellow_page.
 */
package com.tordarex.lite.yellow;

import android.net.Uri;

public final class RawYellowPageUris {

	public static final Uri RAW_YELLOW_PAGE_URI = Uri.withAppendedPath(YellowPageUris.BASE_URI, "raw_yellow_page");

}
