package com.android.contacts.list;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

/**
 * Builds the home-screen shortcut to a contact that a list was asked for, and hands it to the list.
 */
public class ShortcutCreator {
    private final Context mContext;
    private final ContactEntryListFragment mFragment;

    public ShortcutCreator(Context context, ContactEntryListFragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    /** The shortcut runs action on the contact and carries its name. */
    public void createShortcut(Uri contactUri, String action) {
        String name = null;
        Cursor c = mContext.getContentResolver().query(contactUri, new String[] { "display_name" }, null, null, null);
        if (c != null) {
            try {
                name = c.moveToFirst() ? c.getString(0) : null;
            } finally {
                c.close();
            }
        }
        Intent shortcut = new Intent(action, contactUri);
        shortcut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        mFragment.forwardIntent(contactUri, intent);
    }
}
