/*
 * Toggles the loaded contact's favorite flag from the star menu item. It writes the opposite of
 * the current starred state, as 1 or 0, to the row whose _id is the last path segment of the
 * fragment's contact uri, then sets the menu item's check to match.
 */
package com.android.contacts.detail;

import android.content.ContentValues;
import android.view.MenuItem;

import com.tordarex.lite.provider.ContactShareUri;

/**
 * The star menu item adds the contact to the favorites or takes it off.
 */
class StarClickListener implements MenuItem.OnMenuItemClickListener {
    final ContactLoaderFragment fragment;
    final MenuItem item;

    StarClickListener(ContactLoaderFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (fragment.contact == null) {
            // Before the contact has loaded, the click is left unhandled.
            return false;
        }
        boolean starred = !fragment.contact.isStarred();
        ContentValues values = new ContentValues();
        values.put("starred", starred ? 1 : 0);
        fragment.hostActivity.getContentResolver().update(ContactShareUri.CONTENT_URI, values, "_id = ?",
                new String[] {fragment.contactUri.getLastPathSegment()});
        item.setChecked(starred);
        return true;
    }
}
