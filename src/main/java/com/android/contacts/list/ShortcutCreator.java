package com.android.contacts.list;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

/**
 * Builds the intent of a home-screen shortcut to a contact (CREATE_SHORTCUT: open the contact;
 * CALL or SENDTO: call or message its first number) and hands it to the listener.
 */
public class ShortcutCreator {
    public interface Listener {
        void forwardIntent(Uri uri, Intent shortcutIntent);
    }

    private final Activity mActivity;
    private final Listener mListener;

    public ShortcutCreator(Activity activity, Listener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void createContactShortcut(Uri contactUri) {
        createShortcut(contactUri, Intent.ACTION_CREATE_SHORTCUT);
    }

    public void createShortcut(Uri contactUri, String action) {
        String name = null;
        String number = null;
        Cursor c = mActivity.getContentResolver().query(
                com.tordarex.lite.provider.ContactShareUri.CONTENT_URI, new String[] {"display_name"},
                "_id = ?", new String[] {contactUri.getLastPathSegment()}, null);
        if (c != null) {
            if (c.moveToFirst()) {
                name = c.getString(0);
            }
            c.close();
        }
        Intent target;
        if (Intent.ACTION_CALL.equals(action) || Intent.ACTION_SENDTO.equals(action)) {
            Cursor d = mActivity.getContentResolver().query(
                    com.tordarex.lite.provider.ContactDataUris.CONTENT_URI, new String[] {"data1"},
                    "mimetype = ? AND raw_contact_id IN (SELECT _id FROM raw_contacts WHERE contact_id = ?)",
                    new String[] {"vnd.android.cursor.item/phone_v2", contactUri.getLastPathSegment()}, null);
            if (d != null) {
                if (d.moveToFirst()) {
                    number = d.getString(0);
                }
                d.close();
            }
            target = new Intent(action, Uri.fromParts(Intent.ACTION_CALL.equals(action) ? "tel" : "smsto", number, null));
        } else {
            target = new Intent(Intent.ACTION_VIEW, contactUri);
        }
        Intent shortcut = new Intent();
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        mListener.forwardIntent(contactUri, shortcut);
    }
}
