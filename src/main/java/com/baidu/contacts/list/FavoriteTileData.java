/*
 * Holds one favorite tile's name, photo URI, lookup URI and ids.
 */
package com.baidu.contacts.list;

import android.net.Uri;

public class FavoriteTileData {
	public String name;

	public Uri photoUri;

	public Uri lookupUri;

	public long contactId;

	public long photoId;
}
