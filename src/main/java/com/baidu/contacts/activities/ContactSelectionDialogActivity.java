package com.baidu.contacts.activities;

import android.app.ListActivity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.ContactsUri;

import java.util.ArrayList;

/**
 * INSERT_OR_EDIT of a phone number or e-mail address: lists "new contact" and the stored
 * contacts; the one picked gets the number (extra "phone", with "phone_type") or address ("email").
 */
public class ContactSelectionDialogActivity extends ListActivity {
    private final ArrayList<Long> contactIds = new ArrayList<Long>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> names = new ArrayList<String>();
        names.add(getString(R.string.pickerNewContactText));
        contactIds.add(-1L);
        Cursor c = getContentResolver().query(ContactShareUri.CONTENT_URI,
                new String[] {"_id", "display_name"}, null, null, "sort_key");
        if (c != null) {
            while (c.moveToNext()) {
                contactIds.add(c.getLong(0));
                names.add(c.getString(1));
            }
            c.close();
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        long contactId = contactIds.get(position);
        long rawContactId = -1;
        if (contactId == -1) {
            rawContactId = ContentUris.parseId(getContentResolver().insert(ContactsUri.CONTENT_URI, new ContentValues()));
        } else {
            Cursor c = getContentResolver().query(ContactsUri.CONTENT_URI, new String[] {"_id"},
                    "contact_id = ?", new String[] {String.valueOf(contactId)}, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    rawContactId = c.getLong(0);
                }
                c.close();
            }
        }
        Intent intent = getIntent();
        String email = intent.getStringExtra("email");
        ContentValues values = new ContentValues();
        values.put("raw_contact_id", rawContactId);
        if (!TextUtils.isEmpty(email)) {
            values.put("mimetype", "vnd.android.cursor.item/email_v2");
            values.put("data1", email);
        } else {
            values.put("mimetype", "vnd.android.cursor.item/phone_v2");
            values.put("data1", intent.getStringExtra("phone"));
            values.put("data2", intent.getIntExtra("phone_type", 2));
        }
        if (rawContactId != -1) {
            getContentResolver().insert(ContactDataUris.CONTENT_URI, values);
        }
        finish();
    }
}
