package com.android.contacts;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactShareUri;

/**
 * Saves changes made on the contact screens off the main thread: the default (primary) number
 * or address of a contact, and the contact's ringtone.
 */
public class ContactSaveService extends IntentService {
    private static final String ACTION_SET_SUPER_PRIMARY = "setSuperPrimary";
    private static final String ACTION_CLEAR_PRIMARY = "clearPrimary";
    private static final String ACTION_SET_RINGTONE = "setRingtone";

    public ContactSaveService() {
        super("ContactSaveService");
    }

    public static Intent createSetSuperPrimaryIntent(Context context, long dataId) {
        return new Intent(context, ContactSaveService.class).setAction(ACTION_SET_SUPER_PRIMARY)
                .putExtra("dataId", dataId);
    }

    public static Intent createClearPrimaryIntent(Context context, long dataId) {
        return new Intent(context, ContactSaveService.class).setAction(ACTION_CLEAR_PRIMARY)
                .putExtra("dataId", dataId);
    }

    public static Intent createSetRingtoneIntent(Context context, Uri contactUri, String ringtone) {
        return new Intent(context, ContactSaveService.class).setAction(ACTION_SET_RINGTONE)
                .putExtra("contactUri", contactUri).putExtra("customRingtone", ringtone);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        if (ACTION_SET_RINGTONE.equals(action)) {
            Uri contactUri = intent.getParcelableExtra("contactUri");
            ContentValues values = new ContentValues();
            values.put("custom_ringtone", intent.getStringExtra("customRingtone"));
            getContentResolver().update(ContactShareUri.CONTENT_URI, values, "_id = ?",
                    new String[] {contactUri.getLastPathSegment()});
            return;
        }
        String dataId = String.valueOf(intent.getLongExtra("dataId", -1));
        if (ACTION_CLEAR_PRIMARY.equals(action)) {
            ContentValues values = new ContentValues();
            values.put("is_primary", 0);
            values.put("is_super_primary", 0);
            getContentResolver().update(ContactDataUris.CONTENT_URI, values, "_id = ?", new String[] {dataId});
        } else if (ACTION_SET_SUPER_PRIMARY.equals(action)) {
            // The row becomes the one default among the rows of its kind in its raw contact.
            Cursor c = getContentResolver().query(ContactDataUris.CONTENT_URI,
                    new String[] {"raw_contact_id", "mimetype"}, "_id = ?", new String[] {dataId}, null);
            if (c == null) {
                return;
            }
            if (c.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put("is_primary", 0);
                values.put("is_super_primary", 0);
                getContentResolver().update(ContactDataUris.CONTENT_URI, values,
                        "raw_contact_id = ? AND mimetype = ?", new String[] {c.getString(0), c.getString(1)});
                values.put("is_primary", 1);
                values.put("is_super_primary", 1);
                getContentResolver().update(ContactDataUris.CONTENT_URI, values, "_id = ?", new String[] {dataId});
            }
            c.close();
        }
    }
}
