/*
 * Lists one row for each invitable account type of the contact, each shown as plain text in the
 * platform's single-line list item layout.
 */
package com.android.contacts.detail;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.android.contacts.model.ContactData;

/**
 * The accounts the contact can be added to, by type.
 */
class ConnectionsAdapter extends ArrayAdapter<String> {
    ConnectionsAdapter(Context context, ContactData contact) {
        super(context, android.R.layout.simple_list_item_1, contact.getInvitableAccountTypes());
    }
}
