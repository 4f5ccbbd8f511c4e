package com.baidu.contacts.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.android.contacts.list.ContactBrowserActionListener;
import com.android.contacts.list.ContactListFilterController;
import com.baidu.contacts.list.ContactListFragment;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactShareUri;

/**
 * Picks the contact that a number or address goes to (INSERT_OR_EDIT from the dialer, the call log
 * and messages): the contact list under a "new contact" item. The picked contact opens for editing,
 * a new one for inserting, each with the intent's extras (phone, email, ...).
 */
public class ContactSelectionDialogActivity extends Activity
        implements ContactBrowserActionListener, View.OnClickListener {
    private ContactListFragment mListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_selection_dialog);
        findViewById(R.id.create_new_contact).setOnClickListener(this);
        mListFragment = (ContactListFragment) getFragmentManager().findFragmentById(R.id.list_container);
        if (mListFragment == null) {
            mListFragment = new ContactListFragment();
            getFragmentManager().beginTransaction().add(R.id.list_container, mListFragment).commit();
        }
        mListFragment.setHost(this);
        mListFragment.setFilter(ContactListFilterController.getInstance(this).getFilter());
    }

    private void startWithExtras(Intent intent) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        startWithExtras(new Intent(Intent.ACTION_INSERT, ContactShareUri.CONTENT_URI));
    }

    @Override
    public void onViewContact(Uri contactUri, int slotId) {
        onPickContact(contactUri);
    }

    @Override
    public void onPickContact(Uri contactUri) {
        startWithExtras(new Intent(Intent.ACTION_EDIT, contactUri));
    }

    @Override
    public void onShortcutCreated(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onUpPressed() {
        finish();
    }
}
