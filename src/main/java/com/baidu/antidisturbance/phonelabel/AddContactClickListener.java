/*
 * Starts the system's new-contact editor with the activity's phoneNumber, read at click time, as
 * the phone extra, then finishes the activity so that back does not return to the label screen.
 */
package com.baidu.antidisturbance.phonelabel;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the contact editor with the caller's number filled in, in place of the label screen.
 */
class AddContactClickListener implements View.OnClickListener {

    final PhoneLabelActivity activity;

    AddContactClickListener(PhoneLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, activity.phoneNumber);
        activity.startActivity(intent);
        activity.finish();
    }
}
