/*
 * Thumbnail URI; YellowInfoHelper adds a thumbnail query parameter to read image bytes.
 */
package com.tordarex.lite.yellow;

import android.net.Uri;

public final class ThumbnailUris {

	public static final Uri THUMBNAIL_URI = Uri.withAppendedPath(YellowPageUris.BASE_URI, "thumbnail");

}
