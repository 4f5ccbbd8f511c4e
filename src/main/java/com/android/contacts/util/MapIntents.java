/*
 * Builds a map view intent for an address.
 */
package com.android.contacts.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens a postal address in a map.
 */
public final class MapIntents {
    private MapIntents() {
    }

    public static Intent getViewAddressIntent(String address) {
        // Uri.encode escapes the address, so "1 Main St" becomes q=1%20Main%20St.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
    }
}
