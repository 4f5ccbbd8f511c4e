/*
 * Builds one batch of provider operations from the VCardContact items of the activity's list
 * adapter and applies it in one call. Each contact adds three inserts: a raw contact, then a name
 * row and a phone row that point at it by back reference.
 */
package com.android.mms.ui;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;
import android.widget.ListAdapter;

import com.android.mms.data.VCardContact;

import java.util.ArrayList;

/** Saves every contact of the shown vCard to the phone's contacts, each with its name and number. */
class SaveVCardTask implements Runnable {
    final VCardListActivity activity;

    SaveVCardTask(VCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ListAdapter adapter = activity.getListAdapter();
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        for (int i = 0; i < adapter.getCount(); i++) {
            VCardContact contact = (VCardContact) adapter.getItem(i);
            // Index of this contact's raw contact insert in the batch. E.g. the second contact
            // gets 3, so its name and phone rows take the id made by operation 3.
            int raw = ops.size();
            // A null account type and name leave the raw contact under no account.
            ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, raw)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.name).build());
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, raw)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.number).build());
        }
        try {
            // A failure anywhere is only logged; an empty adapter still applies an empty batch.
            activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            android.util.Log.e("SaveVCardTask", "saving the vCard contacts failed", e);
        }
    }
}
