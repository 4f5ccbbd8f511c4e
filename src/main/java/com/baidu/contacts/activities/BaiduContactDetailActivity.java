package com.baidu.contacts.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.contacts.detail.ContactDetailFragment;
import com.android.contacts.detail.ContactDetailListener;
import com.android.contacts.detail.ContactLoaderFragment;
import com.android.contacts.detail.DetailListener;
import com.android.contacts.model.ContactData;
import com.android.contacts.model.OrganizationInfo;
import com.android.contacts.model.account.AccountWithDataSet;
import com.baidu.antidisturbance.sms.ContactManager;
import com.baidu.contacts.quickcontact.AntiUtils;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactsUri;

import java.util.ArrayList;

/**
 * A contact's screen (VIEW of content://com.baidu.lightos.contacts/contacts/ID): the loader
 * fragment reads the contact and its menu, the detail fragment lists its numbers and other data.
 */
public class BaiduContactDetailActivity extends Activity implements ContactDetailListener, DetailListener {
    private ContactLoaderFragment loaderFragment;
    private ContactDetailFragment detailFragment;
    private Uri contactUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_detail_activity);
        loaderFragment = new ContactLoaderFragment();
        detailFragment = new ContactDetailFragment();
        getFragmentManager().beginTransaction()
                .add(R.id.loader_fragment, loaderFragment)
                .add(R.id.contact_detail_container, detailFragment)
                .commitNow();
        loaderFragment.setListener(this);
        detailFragment.setListener(this);
        contactUri = getIntent().getData();
        loaderFragment.setContactUri(contactUri);
    }

    @Override
    public void onDetailsLoaded(ContactData contact, boolean isLoading) {
        if (contact == null && !isLoading) {
            finish();
            return;
        }
        if (contact != null) {
            setTitle(contact.getDisplayName());
        }
        detailFragment.setContact(contactUri, contact);
    }

    @Override
    public void onEditRequested(Uri uri) {
        startActivity(new Intent(Intent.ACTION_EDIT, uri));
    }

    /** Marks the contact's raw contacts deleted and closes the screen. */
    @Override
    public void onDeleteRequested(Uri uri) {
        ContentValues values = new ContentValues();
        values.put("deleted", 1);
        getContentResolver().update(ContactsUri.CONTENT_URI, values, "contact_id = ?",
                new String[] {uri.getLastPathSegment()});
        finish();
    }

    @Override
    public void onItemClicked(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onCreateRawContactRequested(ArrayList<ContentValues> values, AccountWithDataSet account) {
        startActivity(new Intent(Intent.ACTION_INSERT, ContactsUri.CONTENT_URI)
                .putParcelableArrayListExtra("data", values));
    }

    /** Only a contact with a number can be put on a list. */
    public boolean isRestricted() {
        return detailFragment.mPhoneNumbers.isEmpty();
    }

    public void addToBlacklist() {
        for (String number : detailFragment.mPhoneNumbers) {
            AntiUtils.addToBlackList(this, number, String.valueOf(getTitle()));
        }
    }

    /** VIP numbers go on the blocker's white list (list 0), never blocked. */
    public void addToViplist() {
        for (String number : detailFragment.mPhoneNumbers) {
            ContactManager.getInstance(this).insertRecord(number, 0, String.valueOf(getTitle()), -1, -1);
        }
    }

    /** A number shown without a contact is added to one. */
    public void addToContact() {
        if (!detailFragment.mPhoneNumbers.isEmpty()) {
            startActivity(new Intent(Intent.ACTION_INSERT_OR_EDIT).setClass(this, ContactSelectionDialogActivity.class)
                    .setType("vnd.android.cursor.item/contact").putExtra("phone", detailFragment.mPhoneNumbers.get(0)));
        }
    }

    /** Company and job title, under the name. */
    public void setOrganization(OrganizationInfo organization) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(TextUtils.isEmpty(organization.title) ? organization.company : organization.title);
        }
    }

    public void clearOrganization() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(null);
        }
    }
}
