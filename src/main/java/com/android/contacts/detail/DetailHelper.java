/*
 * Static helpers for the detail screens: two build text from a loaded contact, two save and
 * restore a list's scroll position, and one sets up the star menu item.
 */
package com.android.contacts.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ListView;

import com.android.contacts.model.ContactData;
import com.android.contacts.model.DataItem;
import com.android.contacts.model.dataitem.BaseDataItem;
import com.tordarex.contacts.R;

/**
 * Texts and list state shared by the detail screen's fragments.
 */
class DetailHelper {
    /** The phonetic name of the contact's name row (given, middle, family: data7, data8, data9). */
    static String getPhoneticName(Context context, ContactData contact) {
        for (DataItem rawContact : contact.getRawContacts()) {
            for (BaseDataItem item : rawContact.getDataItems()) {
                if ("vnd.android.cursor.item/name".equals(item.getMimeType())) {
                    StringBuilder sb = new StringBuilder();
                    for (String key : new String[] {"data7", "data8", "data9"}) {
                        String part = item.getValues().getAsString(key);
                        if (!TextUtils.isEmpty(part)) {
                            sb.append(sb.length() > 0 ? " " : "").append(part);
                        }
                    }
                    // The first name row found wins, across all raw contacts. Given "Jo" and
                    // family "Li" with no middle part, the result is "Jo Li"; a name row with no
                    // phonetic parts gives an empty string, not null.
                    return sb.toString();
                }
            }
        }
        // Null only when no raw contact has a name row.
        return null;
    }

    /** The accounts the contact is kept in, when there is more than one. */
    static String getConnectionsSummary(Context context, ContactData contact) {
        if (contact.getRawContacts().size() < 2) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (DataItem rawContact : contact.getRawContacts()) {
            String name = rawContact.getValues().getAsString("account_name");
            // Empty names and names already in the text are skipped, so accounts a, b, a give "a,
            // b".
            if (!TextUtils.isEmpty(name) && sb.indexOf(name) < 0) {
                sb.append(sb.length() > 0 ? ", " : "").append(name);
            }
        }
        return sb.toString();
    }

    static void setSelectedPosition(ListView listView, int position) {
        if (listView != null && position != -1) {
            listView.setSelection(position);
        }
    }

    static int getSelectedPosition(ListView listView) {
        // The first visible row is what gets saved; -1 stands for no list, and setSelectedPosition
        // ignores it.
        return listView == null ? -1 : listView.getFirstVisiblePosition();
    }

    /** Profiles and directory entries cannot be starred; the title says what a tap will do. */
    static void configureStarredMenuItem(MenuItem item, boolean isDirectoryEntry,
            boolean isUserProfile, boolean isStarred) {
        // A hidden item keeps its old checked state and title.
        if (isDirectoryEntry || isUserProfile) {
            item.setVisible(false);
            return;
        }
        item.setChecked(isStarred);
        // A starred contact's item offers removal, an unstarred one offers adding.
        item.setTitle(isStarred ? R.string.menu_removeStar : R.string.menu_addStar);
    }
}
