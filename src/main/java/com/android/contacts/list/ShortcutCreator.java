/*
 * Builds a launcher shortcut intent for a contact and passes it on with the contact uri. It first
 * queries the contact's display name, then wraps an intent with the given action on the contact
 * uri as the shortcut's target. The result goes to the fragment if one was given at construction,
 * otherwise to the listener. Each constructor sets exactly one of the two.
 */
package com.android.contacts.list;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

/**
 * Builds the home-screen shortcut to a contact that a list (or the contact's screen) was asked
 * for, and hands it to that list (or listener).
 */
public class ShortcutCreator {
    /** Takes the built shortcut, as a list does through forwardIntent. */
    public interface Listener {
        void forwardIntent(Uri uri, Intent shortcutIntent);
    }

    private final Context mContext;
    private final ContactEntryListFragment mFragment;
    private final Listener mListener;

    public ShortcutCreator(Context context, ContactEntryListFragment fragment) {
        mContext = context;
        mFragment = fragment;
        mListener = null;
    }

    public ShortcutCreator(Context context, Listener listener) {
        mContext = context;
        mFragment = null;
        mListener = listener;
    }

    /** A shortcut that opens the contact. */
    public void createContactShortcut(Uri contactUri) {
        // VIEW on the contact uri opens the contact's screen when the shortcut is tapped.
        createShortcut(contactUri, Intent.ACTION_VIEW);
    }

    /** The shortcut runs action on the contact and carries its name. */
    public void createShortcut(Uri contactUri, String action) {
        String name = null;
        // Only the display name is asked for. A null cursor or one with no rows leaves the
        // shortcut name null.
        Cursor c = mContext.getContentResolver().query(contactUri, new String[] { "display_name" }, null, null, null);
        if (c != null) {
            try {
                name = c.moveToFirst() ? c.getString(0) : null;
            } finally {
                c.close();
            }
        }
        Intent shortcut = new Intent(action, contactUri);
        // NEW_TASK lets the launcher start the intent outside an existing task. CLEAR_TOP drops
        // activities above an existing instance of the target.
        shortcut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        // The fragment, when present, takes priority over the listener.
        if (mFragment != null) {
            mFragment.forwardIntent(contactUri, intent);
        } else {
            mListener.forwardIntent(contactUri, intent);
        }
    }
}
