/*
 * Adds a number or an address from the launching intent to a contact the user chooses. A tap on a
 * list row finds that contact's lowest raw contact id. The new-contact item first inserts an empty
 * row at ContactsUri and uses the id it returns. Both paths end in addToRawContact, which writes
 * one data row and closes the activity. The list fragment is either restored by the fragment
 * manager or created once; either way it gets this activity as host and the current filter.
 */
package com.baidu.contacts.activities;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.contacts.list.ContactBrowserActionListener;
import com.android.contacts.list.ContactListFilterController;
import com.baidu.contacts.list.ContactListFragment;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactsUri;

/**
 * Picks the contact that a number or address goes to (INSERT_OR_EDIT from the dialer, the call log
 * and messages): the contact list under a "new contact" item. The number or address is added to
 * the picked contact, or to a new one.
 */
public class ContactSelectionDialogActivity extends Activity
        implements ContactBrowserActionListener, View.OnClickListener {
    /**
     * Held so that setHost and setFilter reach the same fragment, whether it was restored or newly
     * added.
     */
    private ContactListFragment mListFragment;

    /**
     * The contact list as a picker: a tap picks the row's contact. Nothing is called, so no SIM is
     * chosen (the list's calling rows would show their SIM buttons first on a two-SIM phone).
     */
    public static class PickerListFragment extends ContactListFragment {
        @Override
        protected void onItemClick(int position, long id) {
            openUri(getAdapter().getContactUri(position), -1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_selection_dialog);
        findViewById(R.id.create_new_contact).setOnClickListener(this);
        // After a configuration change the fragment manager brings the fragment back into
        // list_container. A new fragment is therefore added only when none is found, so two lists
        // never stack.
        mListFragment = (ContactListFragment) getFragmentManager().findFragmentById(R.id.list_container);
        if (mListFragment == null) {
            mListFragment = new PickerListFragment();
            getFragmentManager().beginTransaction().add(R.id.list_container, mListFragment).commit();
        }
        // Runs for restored and new fragments alike, so clicks always reach this activity and the
        // list follows the filter the controller holds now.
        mListFragment.setHost(this);
        mListFragment.setFilter(ContactListFilterController.getInstance(this).getFilter());
    }

    /**
     * The intent's address (extra "email") or number (extra "phone", with "phone_type", mobile by
     * default) goes into the raw contact.
     */
    private void addToRawContact(long rawContactId) {
        // The email extra wins: when it is non-empty the phone extras are ignored, so each call
        // writes exactly one data row.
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
        // The activity closes right after this single insert, so each pick or creation adds one
        // row and then ends the screen.
        getContentResolver().insert(ContactDataUris.CONTENT_URI, values);
        finish();
    }

    @Override
    public void onClick(View v) {
        // ContentUris.parseId reads the id from the last path segment of the returned uri. For
        // example, a uri ending in /57 gives raw contact 57.
        addToRawContact(ContentUris.parseId(getContentResolver().insert(ContactsUri.CONTENT_URI, new ContentValues())));
    }

    @Override
    public void onViewContact(Uri contactUri, int slotId) {
        // The slot id is ignored: viewing a contact from this picker is treated as picking it.
        onPickContact(contactUri);
    }

    /** The number goes to the first raw contact of the picked contact. */
    @Override
    public void onPickContact(Uri contactUri) {
        // Sorted by _id, so moveToFirst lands on the lowest raw contact id. For example, raw
        // contacts 12 and 9 of one contact give 9.
        Cursor c = getContentResolver().query(ContactsUri.CONTENT_URI, new String[] { "_id" }, "contact_id = ?",
                new String[] { String.valueOf(ContentUris.parseId(contactUri)) }, "_id");
        if (c != null) {
            try {
                // A contact with no raw contact rows adds nothing and leaves the activity open.
                if (c.moveToFirst()) {
                    addToRawContact(c.getLong(0));
                }
            } finally {
                c.close();
            }
        }
    }

    @Override
    public void onShortcutCreated(Intent intent) {
        // Passes the shortcut intent back to the caller as an OK result and closes.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onUpPressed() {
        finish();
    }
}
