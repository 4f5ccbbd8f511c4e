package com.baidu.contacts.list;

import android.net.Uri;

/**
 * Receives the lookup {@link Uri} of a clicked favorite tile.
 */
public interface LookupUriListener {
    /**
     * Called with the tile's lookup URI.
     */
    public void onLookupUriSelected(Uri uri);
}
